/*
 * Launches the payment gateway checkout with the booking request, a payment auth token and a fixed
 * app version string, and routes the outcomes that the base flow reports. A finished transaction
 * goes to the booking result screen. The two other hooks open a follow-up page for a PNR and
 * journey date, or a payment-failed page with the error text. Each of those two pages has its own
 * request code.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.mantispgcheckout.AbsMantisPgCheckoutActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;

public class MantisPgCheckoutActivity extends AbsMantisPgCheckoutActivity{

  public static void start(
      Activity activity,
      int requestCode, BookingRequest bookingRequest,
      String authToken) {

    Intent intent = new Intent(activity, MantisPgCheckoutActivity.class);
    intent.putExtra("intent_booking_request", bookingRequest);
    intent.putExtra("intent_payment_token", authToken);
    intent.putExtra("intent_app_version","24.02.29");
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void initDependencies() {
    App.get(this)
        .getComponent()
        .inject(this);
  }

  @Override
  public void gotoBookingResult(int transactionStatus, BookingRequest bookingRequest, String pnrNumber) {
    BookingResultActivity.start(this, bookingRequest, transactionStatus, pnrNumber,false);
  }

  @Override
  protected void callMantisPgPDBFPage(String pnr, String journeyDate) {
    MantisPgPRBFActivity.start(this, 2010, pnr, journeyDate);
  }

  @Override
  protected void callMantisPGPaymentFailedPage(String error) {
    MantisPGPaymentFailedActivity.start(this, 2000, error);
  }
}
