package com.fendadex.microid.coreui;

import android.os.*;
import android.view.*;
import android.webkit.*;

public abstract class WebPageFragment extends BaseFragment {
  public abstract String getWebsiteURL();

  protected abstract String page();

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    WebView web = new WebView(getContext());
    web.loadUrl(getWebsiteURL() + page());
    return web;
  }
}
