/*
 * Loads the gallery path of the domain passed in the website_url_param intent extra.
 */
package com.fendadex.microid.coreui.gallery;

import com.fendadex.microid.coreui.*;

public abstract class AbsGalleryActivity extends BaseActivity {
  @Override protected void build() {
    web().loadUrl("https://www." + getIntent().getStringExtra("website_url_param") + "/gallery");
  }
}
