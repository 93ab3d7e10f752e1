/*
 * Concrete cancellation screen that binds the shared cancel flow to this app. starter packs the
 * PNR data, the booking details and a fixed agent id into the intent, and the base class runs the
 * flow. Its hooks route back to HomeActivity, or on to ConfirmCancelActivity with the chosen
 * passengers and refund data.
 */
package com.fendadex.microid.microapps.module.cancelbookings;

import android.content.Context;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingDetails;
import com.fendadex.microid.coreapi.model.CancellationPolicy;
import com.fendadex.microid.coreapi.model.PaxDetails;
import com.fendadex.microid.coreui.cancel.AbsCancelBookingActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.home.HomeActivity;

import java.util.List;

/**
 * Cancel Bookings Activity
 */

public class CancelBookingActivity extends AbsCancelBookingActivity {

  /**
   * Starts Cancel Booking Activity
   */
  public static void starter(Context context, String jsonData, BookingDetails bookingDetails) {

    Intent intent = new Intent(context, CancelBookingActivity.class);
    // The jsonData argument is stored under the PNR key as-is, whatever form it has.
    intent.putExtra("intent_pnr_no", jsonData);
    intent.putExtra("intent_booking_details", bookingDetails);
    intent.putExtra("intent_agent_id", 52693);
    context.startActivity(intent);
  }


  @Override protected void initDependencies() {
    App.get(this).getComponent().inject(this);
  }

  @Override protected void gotoHomeActivity() {
    HomeActivity.start(this);
  }

  @Override protected void startConfirmCancelActivity(String pnrNo, String cancelResponse,
      double cancelAmount, List<PaxDetails> allPax, List<PaxDetails> checkedItems,
      List<CancellationPolicy> policies) {
    // Passes every argument through unchanged; allPax and checkedItems are separate lists so the
    // confirm screen gets both the full passenger list and the selected subset.
    ConfirmCancelActivity.start(this,pnrNo, cancelResponse, cancelAmount, allPax, checkedItems, policies);
  }
}
