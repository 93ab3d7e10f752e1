/*
 * Shows a booking's outcome from intent extras: logo, status (confirmed, modified or failed), PNR,
 * route, journey and passengers. Buttons lead home, to terms and to privacy. A confirmed onward
 * trip also gets a button to book the return. Subclasses handle all navigation.
 */
package com.fendadex.microid.coreui.bookingresult;

import android.widget.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;

public abstract class AbsBookingResultActivity extends BaseActivity {
  protected abstract void gotoHomeActivity();

  public abstract void openTnC();

  public abstract void openPrivacy();

  protected abstract void passReturnBookingParams(BookingRequest bookingRequest, boolean modifiedSuccessCalled);

  public abstract int agentId();

  public abstract int getBrandLogo();

  @Override protected void build() {
    BookingRequest request = getIntent().getParcelableExtra("intent_booking_request");
    // A missing status defaults to RESULT_CANCELED, so only an explicit RESULT_OK counts as
    // confirmed.
    boolean confirmed = getIntent().getIntExtra("intent_transaction_status", RESULT_CANCELED) == RESULT_OK;
    boolean modified = getIntent().getBooleanExtra("intent_modified_success_called", false);
    ImageView logo = new ImageView(this);
    logo.setImageResource(getBrandLogo());
    root.addView(logo);
    // Cities and date are shown only when fromCity is set, and toCity is then read without a null
    // check.
    Ui.text(root, (confirmed ? modified ? "Booking modified" : "Booking confirmed" : "Booking failed") + "\nPNR: "
        + getIntent().getStringExtra("intent_pnr_number") + "\n" + request.route().name() + (request.fromCity() == null ? "" : " from "
        + request.fromCity().name() + " to " + request.toCity().name() + " on " + request.journeyDate()) + "\n"
        + request.paxDetailsList() + "\nAgent " + agentId());
    Ui.button(root, "Home", v -> gotoHomeActivity());
    Ui.button(root, "Terms", v -> openTnC());
    Ui.button(root, "Privacy", v -> openPrivacy());
    if (confirmed && request.onward()) Ui.button(root, "Book return", v -> passReturnBookingParams(request, modified));
  }
}
