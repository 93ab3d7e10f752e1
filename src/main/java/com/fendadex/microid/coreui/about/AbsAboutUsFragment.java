/*
 * Web page fragment fixed to the site's about-us page.
 */
package com.fendadex.microid.coreui.about;

import com.fendadex.microid.coreui.*;

public abstract class AbsAboutUsFragment extends WebPageFragment {
  @Override protected String page() { return "/about-us"; }
}
