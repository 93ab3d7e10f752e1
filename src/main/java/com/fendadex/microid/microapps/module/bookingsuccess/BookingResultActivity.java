/*
 * Concrete booking-result screen that fills in the hooks of the shared result activity: where
 * home, terms and privacy navigation go, the agent id and brand logo, and how a return-trip search
 * is launched. Callers open it through start, which packs the booking request, PNR, transaction
 * status and a modified flag into the intent. ModifyCheckoutActivity calls start with the flag set
 * to true after a modified booking.
 */
package com.fendadex.microid.microapps.module.bookingsuccess;

import android.content.Context;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreui.bookingresult.AbsBookingResultActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.R;
import com.fendadex.microid.microapps.module.home.FragmentHostingActivity;
import com.fendadex.microid.microapps.module.home.HomeActivity;
import com.fendadex.microid.microapps.module.home.HomeContent;
import com.fendadex.microid.microapps.module.srp.SearchResultActivity;

public class BookingResultActivity extends AbsBookingResultActivity {

  public static void start(Context context, BookingRequest bookingRequest, int transactionStatus, String pnrNumber, boolean modifiedSuccessCalled) {
    Intent starter = new Intent(context, BookingResultActivity.class);
    starter.putExtra("intent_booking_request", bookingRequest);
    starter.putExtra("intent_pnr_number", pnrNumber);
    starter.putExtra("intent_transaction_status", transactionStatus);
    starter.putExtra("intent_modified_success_called", modifiedSuccessCalled);
    context.startActivity(starter);
  }

  @Override protected void initDependencies() {
    App.get(this).getComponent().inject(this);
  }

  @Override protected void gotoHomeActivity() {
    HomeActivity.start(this);
  }

  @Override public void openTnC() {
    FragmentHostingActivity.start(this, HomeContent.TnC);
  }

  @Override public void openPrivacy() {
    FragmentHostingActivity.start(this, HomeContent.Privacy);
  }

  @Override protected void passReturnBookingParams(BookingRequest bookingRequest, boolean modifiedSuccessCalled) {
    // Wraps the onward request together with the modified flag, so the search screen receives
    // both. The search is seeded from the onward request with the cities reversed and the same
    // journey date. For example, an onward trip from A to B opens a search for B to A.
    ReturnBookingRequest flagRequest = ReturnBookingRequest.create(bookingRequest, modifiedSuccessCalled);
    // Return journey: origin and destination are swapped
    SearchResultActivity.startWithFlag(this,
        flagRequest.bookingRequest().toCity(),
        flagRequest.bookingRequest().fromCity(),
        flagRequest.bookingRequest().journeyDate(),
        flagRequest);
  }

  /**
   * Returns the same literal agent id that CancelBookingActivity and ContactUsFragment hard-code,
   * so changing it here alone leaves them out of step.
   */
  @Override public int agentId() {
    return 52693;
  }

  @Override public int getBrandLogo() {
    return R.drawable.brand_logo;
  }
}
