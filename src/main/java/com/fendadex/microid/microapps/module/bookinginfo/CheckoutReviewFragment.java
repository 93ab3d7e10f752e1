/*
 * Builds the review fragment shown before payment. It stores the route, seats, insurance flag,
 * both booking requests and the concession passes as fragment arguments, so Android restores them
 * if the fragment is re-created. Injection from the app component runs after the base
 * initialisation. getWebsiteURL runs the fixed site address through the shared parser.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.Bundle;
import android.os.Parcelable;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.ConcessionPassWithSeat;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragment;
import com.fendadex.microid.microapps.App;

import java.util.ArrayList;
import java.util.List;

public class CheckoutReviewFragment extends AbsCheckoutReviewFragment {

  public static CheckoutReviewFragment get(Route route, List<Seat> selectedSeats,
      List<ConcessionPassWithSeat> concessionPassWithSeat,
      BookingRequest bookingRequest,
      boolean enableInsurance,
      BookingRequest bookingRequestFailure) {
    CheckoutReviewFragment fragment = new CheckoutReviewFragment();
    Bundle args = new Bundle();
    args.putParcelable("arg_route", route);
    // Both list casts require real ArrayList instances. Any other List implementation fails here
    // with a ClassCastException before the fragment is created.
    args.putParcelableArrayList("arg_selected_seats", (ArrayList<? extends Parcelable>)selectedSeats);
    args.putBoolean("arg_enable_insurance", enableInsurance);
    args.putParcelable("booking_request",bookingRequest);
    args.putParcelable("holdfail_booking_request",bookingRequestFailure);
    args.putParcelableArrayList("arg_concession_pass_on_seat", (ArrayList<?  extends Parcelable>)concessionPassWithSeat);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void initDependencies() {
    super.initDependencies();
    App.get(getContext())
        .getComponent()
        .inject(this);
  }

  @Override public String getWebsiteURL() {
    return WebSiteURLParser.getWebsiteURL("http://www.busoperator.example/");
  }
}
