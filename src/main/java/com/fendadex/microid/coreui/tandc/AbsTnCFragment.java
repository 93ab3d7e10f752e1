/*
 * Points the inherited web page fragment at the terms and conditions path.
 */
package com.fendadex.microid.coreui.tandc;

import com.fendadex.microid.coreui.*;

public abstract class AbsTnCFragment extends WebPageFragment {
  @Override protected String page() { return "/terms-and-conditions"; }
}
