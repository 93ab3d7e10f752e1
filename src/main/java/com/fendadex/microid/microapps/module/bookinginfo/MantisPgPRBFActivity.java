/*
 * Shows the text of the message extra and an OK button that just finishes. start builds that text
 * from the PNR and journey date and opens the screen for a result.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.*;
import android.content.*;
import com.fendadex.microid.coreui.*;

public class MantisPgPRBFActivity extends BaseActivity {
  public static void start(Activity activity, int requestCode, String pnr, String journeyDate) {
    activity.startActivityForResult(new Intent(activity, MantisPgPRBFActivity.class)
        .putExtra("message", "Paid, but booking " + pnr + " for " + journeyDate + " failed; it will be refunded."), requestCode);
  }

  @Override protected void build() {
    Ui.text(root, getIntent().getStringExtra("message"));
    Ui.button(root, "OK", v -> finish());
  }
}
