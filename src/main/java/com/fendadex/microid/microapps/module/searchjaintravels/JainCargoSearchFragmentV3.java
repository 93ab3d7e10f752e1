/*
 * Same LR tracking form as CargoSearchFragmentV3, with only its own factory method added.
 */
package com.fendadex.microid.microapps.module.searchjaintravels;

import com.fendadex.microid.microapps.module.cargo.*;

public class JainCargoSearchFragmentV3 extends CargoSearchFragmentV3 {
  public static JainCargoSearchFragmentV3 newInstance() { return new JainCargoSearchFragmentV3(); }
}
