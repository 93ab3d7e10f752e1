/*
 * About-us fragment created through newInstance; it gives the shared about screen the site URL
 * after WebSiteURLParser processing and injects itself from the App component found through
 * getContext.
 */
package com.fendadex.microid.microapps.module.misc;

import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.about.AbsAboutUsFragment;
import com.fendadex.microid.microapps.App;

public class AboutUsFragment extends AbsAboutUsFragment {
  public static AboutUsFragment newInstance() {
    return new AboutUsFragment();
  }

  @Override
  public String getWebsiteURL() {
    return WebSiteURLParser.getWebsiteURL("http://www.travelco.example/");
  }

  @Override
  protected void initDependencies() {
    App.get(getContext()).getComponent().inject(this);
  }

}
