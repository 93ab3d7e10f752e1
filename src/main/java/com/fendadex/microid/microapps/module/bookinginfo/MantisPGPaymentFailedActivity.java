/*
 * Reuses the PRBF message screen for a failed payment and opens it for a result with "Payment
 * failed: " plus the error; for example, error Y gives "Payment failed: Y".
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.*;
import android.content.*;

public class MantisPGPaymentFailedActivity extends MantisPgPRBFActivity {
  public static void start(Activity activity, int requestCode, String error) {
    activity.startActivityForResult(new Intent(activity, MantisPGPaymentFailedActivity.class)
        .putExtra("message", "Payment failed: " + error), requestCode);
  }
}
