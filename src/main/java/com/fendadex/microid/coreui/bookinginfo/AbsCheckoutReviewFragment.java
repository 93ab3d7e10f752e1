package com.fendadex.microid.coreui.bookinginfo;

import android.os.*;
import android.view.*;
import android.widget.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import java.util.*;
import java.util.stream.*;

public abstract class AbsCheckoutReviewFragment extends BaseFragment {
  public abstract String getWebsiteURL();

  @Override protected void initDependencies() {
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle args = getArguments();
    Route route = args.getParcelable("arg_route");
    BookingRequest request = args.getParcelable("booking_request");
    BookingRequest failed = args.getParcelable("holdfail_booking_request");
    List<ConcessionPassWithSeat> passes = args.getParcelableArrayList("arg_concession_pass_on_seat");
    String text = route.name() + " " + route.departure();
    double total = 0;
    for (Seat seat : args.<Seat>getParcelableArrayList("arg_selected_seats")) {
      text += "\nSeat " + seat.number() + ": " + seat.fare();
      total += seat.fare();
      for (ConcessionPassWithSeat pass : passes == null ? new ArrayList<ConcessionPassWithSeat>() : passes) {
        if (pass.seatNumber().equals(seat.number())) {
          text += ", " + pass.pass().name();
          total -= seat.fare() * pass.pass().discountPercent() / 100;
        }
      }
    }
    if (request != null) {
      text += "\nOn " + request.journeyDate() + " from " + request.pickup() + " to " + request.dropoff();
      for (PaxDetails pax : request.paxDetailsList()) text += "\n" + pax.seatNumber() + ": " + pax.name();
      if (request.couponId() != null) text += "\nOffer " + request.couponId() + ": -" + request.couponDiscount();
      total -= request.couponDiscount();
    }
    if (failed != null) {
      text += "\nFailed before: seats " + failed.selectedSeats().stream().map(Seat::number).collect(Collectors.joining(","));
    }
    LinearLayout layout = Ui.column(getContext());
    Ui.text(layout, text + "\nTotal: " + total + "\nTerms: " + getWebsiteURL() + "/terms-and-conditions");
    if (args.getBoolean("arg_enable_insurance")) Ui.add(layout, new CheckBox(getContext()), "Travel insurance");
    return layout;
  }
}
