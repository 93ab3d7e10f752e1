package com.fendadex.microid.coreui.covid19;

import android.os.*;
import com.fendadex.microid.coreui.*;

public abstract class AbsCovid19SafeActivity extends BaseActivity {
  protected abstract String getPgUrl();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    web().loadUrl(getPgUrl());
  }
}
