/*
 * Opens the payment checkout screen for a booking and, when the base checkout flow reports an
 * outcome, moves on to the booking result screen. The static start method puts the booking
 * request, gateway details, order id and a fixed app version string into the intent and launches
 * for a result. The two URL overrides hand fixed endpoints to the base class.
 */
package com.fendadex.microid.microapps.module.booking;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.checkout.AbsCheckoutActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;

public class CheckoutActivity extends AbsCheckoutActivity {

  public static void start(
      Activity activity,
      int requestCode, BookingRequest bookingRequest,
      String pgDetails,
      String orderId) {
    Intent intent = new Intent(activity, CheckoutActivity.class);
    intent.putExtra("intent_booking_request", bookingRequest);
    intent.putExtra("intent_pg_details", pgDetails);
    intent.putExtra("intent_app_version", "24.02.29");
    intent.putExtra("intent_order_id", orderId);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override protected void initDependencies() {
    App.get(this)
        .getComponent()
        .inject(this);
  }

  /**
   * Passes false as the last flag, the same value the gateway checkout screen passes.
   */
  @Override public void gotoBookingResult(int transactionStatus, BookingRequest bookingRequest, String pnrNumber) {
    BookingResultActivity.start(this, bookingRequest, transactionStatus, pnrNumber,false);
  }

  @Override protected String getPaymentUrl() {
    return "https://www.busoperator.example/api/payment/makePaymentAPPV4";
  }

  @Override protected String getPgUrl() {
    return "https://www.busoperator.example/";
  }
}
