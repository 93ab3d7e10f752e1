/*
 * Builds a text summary of a booking from its argument bundle: route, each seat's fare with any
 * concession pass, journey date and stops, passengers and the total. An insurance checkbox is
 * added when enabled. The bundle must hold the booking and the route, since both are read without
 * a null check.
 */
package com.fendadex.microid.coreui.bookinginfo;

import android.os.*;
import android.widget.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import java.util.*;

public abstract class AbsCheckoutReviewFragment extends BaseFragment {
  public abstract String getWebsiteURL();

  @Override protected void build(LinearLayout layout) {
    Bundle args = getArguments();
    BookingRequest request = args.getParcelable("booking_request");
    BookingRequest failed = args.getParcelable("holdfail_booking_request");
    List<ConcessionPassWithSeat> passes = args.getParcelableArrayList("arg_concession_pass_on_seat");
    String text = args.<Route>getParcelable("arg_route").name();
    double total = 0;
    for (Seat seat : args.<Seat>getParcelableArrayList("arg_selected_seats")) {
      text += "\nSeat " + seat.number() + ": " + seat.fare();
      total += seat.fare();
      // Each pass on this seat takes its percentage off that seat's fare, e.g. 500 at 50% leaves
      // 250. A missing pass list counts as no passes.
      for (ConcessionPassWithSeat pass : passes == null ? new ArrayList<ConcessionPassWithSeat>() : passes) {
        if (pass.seatNumber().equals(seat.number())) {
          text += " " + pass.pass().name();
          total -= seat.fare() * pass.pass().discountPercent() / 100;
        }
      }
    }
    if (failed != null) text += "\nFailed before: " + failed.selectedSeats().size() + " seats";
    // The coupon discount is subtracted last, so 250 with a discount of 20 shows 230.
    Ui.text(layout, text + "\n" + request.journeyDate() + ", " + request.pickup() + " to " + request.dropoff() + "\n"
        + request.paxDetailsList() + "\nTotal: " + (total - request.couponDiscount()) + "\nTerms: " + getWebsiteURL() + "/terms-and-conditions");
    if (args.getBoolean("arg_enable_insurance")) Ui.add(layout, new CheckBox(getContext()), "Travel insurance");
  }
}
