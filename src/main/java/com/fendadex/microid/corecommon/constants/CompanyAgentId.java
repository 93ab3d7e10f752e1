/*
 * Holds one fixed agent id as a compile-time int constant.
 */
package com.fendadex.microid.corecommon.constants;

public final class CompanyAgentId {
  public static final int JAIN_TRAVELS = 52693;
}
