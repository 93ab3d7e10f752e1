/*
 * Checkout screen for a modified booking: start puts the modify request, the gateway, an
 * app-capability flag and a version string into the intent and opens it for a result.
 * gotoBookingResult rebuilds a plain BookingRequest from the modify request and opens
 * BookingResultActivity with the modified flag set. getPaymentUrl and getPgUrl supply fixed
 * payment endpoints to the base class.
 */
package com.fendadex.microid.microapps.module.modifybooking;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.ModifyBookingRequest;
import com.fendadex.microid.coreui.modifybooking.checkout.AbsModifyCheckoutActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;

public class ModifyCheckoutActivity extends AbsModifyCheckoutActivity {

  public static void start(Activity context,
      int requestCode, ModifyBookingRequest bookingRequestData, String selectedGateway, boolean canPaytmApp) {
    Intent intent = new Intent(context, ModifyCheckoutActivity.class);
    intent.putExtra("intent_booking_request", bookingRequestData);
    intent.putExtra("intent_pg_details", selectedGateway);
    intent.putExtra("intent_can_paytm_app", canPaytmApp);
    intent.putExtra("intent_app_version", "24.02.29");
    context.startActivityForResult(intent,requestCode);
  }

  @Override
  protected void initDependencies() {
    App.get(this).getComponent().inject(this);
  }

  @Override public void gotoBookingResult(int transactionStatus, ModifyBookingRequest modifyBookingRequest, String pnrNumber) {
    // Fields the modify request does not hold are passed as null or false, and the rest are copied
    // across in the order BookingRequest.create takes them. The version string matches the one
    // start puts in the intent.
    BookingRequest bookingRequest =  BookingRequest.create(modifyBookingRequest.route(),
      "24.02.29", modifyBookingRequest.selectedSeats(), null, null, null,
      false, null, null,
      modifyBookingRequest.pickup(), modifyBookingRequest.dropoff(), modifyBookingRequest.passengerName(),
      modifyBookingRequest.passengerMobile(), modifyBookingRequest.passengerEmail(),
      modifyBookingRequest.paxDetailsList(),modifyBookingRequest.gstNumber(),
      modifyBookingRequest.companyName(),modifyBookingRequest.travelInsurance(),
      modifyBookingRequest.couponId(),modifyBookingRequest.couponDiscount());
    BookingResultActivity.start(this,bookingRequest,transactionStatus,pnrNumber, true);
  }

  @Override protected String getPaymentUrl() {
    return "https://www.travelco.example/api/payment/makePaymentAPPV4";
  }

  @Override
  protected String getPgUrl() {
    return "https://www.travelco.example/";
  }
}
