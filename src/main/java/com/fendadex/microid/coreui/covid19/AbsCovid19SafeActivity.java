/*
 * Loads the URL supplied by the subclass into the inherited web view when the screen is built.
 */
package com.fendadex.microid.coreui.covid19;

import com.fendadex.microid.coreui.*;

public abstract class AbsCovid19SafeActivity extends BaseActivity {
  protected abstract String getPgUrl();

  @Override protected void build() {
    web().loadUrl(getPgUrl());
  }
}
