/*
 * Builds the second review fragment in the same way as the first, but without concession passes.
 * The route, seats, insurance flag and both booking requests go into the arguments, so they
 * survive re-creation. The base initialisation runs before the app component injects. The site
 * address goes through the shared parser.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.Bundle;
import android.os.Parcelable;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragmentV2;
import com.fendadex.microid.microapps.App;

import java.util.ArrayList;
import java.util.List;

public class CheckoutReviewFragmentV2 extends AbsCheckoutReviewFragmentV2 {

  public static CheckoutReviewFragmentV2 get(Route route, List<Seat> selectedSeats,
      BookingRequest bookingRequest,
      boolean enableInsurance,
      BookingRequest bookingRequestFailure) {
    CheckoutReviewFragmentV2 fragment = new CheckoutReviewFragmentV2();
    Bundle args = new Bundle();
    args.putParcelable("arg_route", route);
    // The cast needs an actual ArrayList and throws ClassCastException for any other List.
    args.putParcelableArrayList("arg_selected_seats", (ArrayList<? extends Parcelable>)selectedSeats);
    args.putBoolean("arg_enable_insurance", enableInsurance);
    args.putParcelable("holdfail_booking_request",bookingRequestFailure);
    args.putParcelable("booking_request",bookingRequest);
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
