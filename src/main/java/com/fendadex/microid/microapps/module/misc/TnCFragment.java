/*
 * Terms-and-conditions fragment created through newInstance; it feeds the shared terms screen the
 * WebSiteURLParser-processed site URL and injects itself from the App component via getContext.
 */
package com.fendadex.microid.microapps.module.misc;

import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.tandc.AbsTnCFragment;
import com.fendadex.microid.microapps.App;

public class TnCFragment extends AbsTnCFragment {
  public static TnCFragment newInstance() {
    return new TnCFragment();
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
