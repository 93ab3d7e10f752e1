/*
 * Shows one site page in a WebView by loading the site URL with page() appended, e.g. "/about-us"
 * after the base.
 */
package com.fendadex.microid.coreui;

import android.webkit.*;
import android.widget.*;

public abstract class WebPageFragment extends BaseFragment {
  public abstract String getWebsiteURL();

  protected abstract String page();

  @Override protected void build(LinearLayout layout) {
    WebView web = new WebView(getContext());
    web.loadUrl(getWebsiteURL() + page());
    layout.addView(web);
  }
}
