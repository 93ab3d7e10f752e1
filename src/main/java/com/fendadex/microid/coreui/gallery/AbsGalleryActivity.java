package com.fendadex.microid.coreui.gallery;

import android.os.*;
import com.fendadex.microid.coreui.*;

public abstract class AbsGalleryActivity extends BaseActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    web().loadUrl("https://www." + getIntent().getStringExtra("website_url_param") + "/gallery");
  }
}
