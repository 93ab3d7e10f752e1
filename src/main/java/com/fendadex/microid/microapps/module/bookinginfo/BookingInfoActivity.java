/*
 * Fills in the hooks its base activity calls for the booking details step between seat selection
 * and payment. The start method builds a BookingRequest from the trip and seats and launches this
 * screen for a result. The base class then calls back here to get the review, pickup, drop-off and
 * passenger fragments, and to open the login, profile, coupon, checkout or seat chart screens.
 * Most of those screens are started with a fixed request code, and several hooks have empty
 * bodies.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.City;
import com.fendadex.microid.coreapi.model.ConcessionPassDetails;
import com.fendadex.microid.coreapi.model.ConcessionPassWithSeat;
import com.fendadex.microid.coreapi.model.CouponRequest;
import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreapi.model.Offer;
import com.fendadex.microid.coreapi.model.OfferData;
import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.coreapi.model.appliedofferresponse.OfferResponse;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.bookinginfo.AbsBookingInfoActivity;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragment;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragmentV2;
import com.fendadex.microid.coreui.bookinginfo.dropoff.ChooseDropoffFragment;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.PassengerDetailFragment;
import com.fendadex.microid.coreui.bookinginfo.pickup.ChoosePickupFragment;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.booking.CheckoutActivity;
import com.fendadex.microid.microapps.module.login.LoginActivity;
import com.fendadex.microid.microapps.module.newusercompleteprofile.NewUserCompleteProfileActivity;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;
import com.fendadex.microid.microapps.module.selectcoupon.SelectOffersActivity;

import java.util.ArrayList;
import java.util.List;

public class BookingInfoActivity extends AbsBookingInfoActivity {

  public static void start(Activity activity,
      int requestCode,
      Route route,
      List<Seat> selectedSeats,
      City fromCity,
      City toCity,
      String journeyDate,
      ReturnBookingRequest returnBookingRequest,
      BookingRequest bookingRequestFailure) {

    Intent intent = new Intent(activity, BookingInfoActivity.class);
    // The four branches cover every null combination of the two optional requests and differ only
    // in the last three arguments. With no return request the seventh argument is true and the
    // eighth null; otherwise they are false and the return request. The failed request is the
    // ninth argument and is null when absent. For example, a return request with no failure gives
    // create(..., false, returnBookingRequest, null).
    BookingRequest
        bookingRequest =
        bookingRequestFailure == null && returnBookingRequest == null
            ? BookingRequest.create(route, "24.02.29", selectedSeats, fromCity, toCity,
            journeyDate, true, null, null)
            : bookingRequestFailure == null && returnBookingRequest != null
                ? BookingRequest.create(route, "24.02.29", selectedSeats, fromCity, toCity,
                journeyDate, false, returnBookingRequest, null)
                : bookingRequestFailure != null && returnBookingRequest == null
                    ? BookingRequest.create(route, "24.02.29", selectedSeats, fromCity, toCity,
                    journeyDate, true, null, bookingRequestFailure)
                    : BookingRequest.create(route, "24.02.29", selectedSeats, fromCity, toCity,
                        journeyDate, false, returnBookingRequest, bookingRequestFailure);
    intent.putExtra("intent_booking_request", bookingRequest);
    // The failed request is also stored under its own key, so on a normal first attempt this extra
    // holds null.
    intent.putExtra("intent_holdfail_booking_request", bookingRequestFailure);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override protected void initDependencies() {
    App.get(this)
        .getComponent()
        .inject(this);
  }

  @Override protected AbsCheckoutReviewFragment getCheckoutReviewFragment(Route route,
      List<Seat> selectedSeats,
      List<ConcessionPassWithSeat> concessionPassWithSeat,
      BookingRequest bookingRequest,
      BookingRequest bookingRequestFailure) {
    // Passes false, so insurance is always off here. The concession list must really be an
    // ArrayList because the fragment casts it.
    return CheckoutReviewFragment.get(route,
        selectedSeats,
        concessionPassWithSeat,
        bookingRequest,
        false,
        bookingRequestFailure);
  }

  @Override protected AbsCheckoutReviewFragmentV2 getCheckoutReviewFragmentV2(Route route,
      List<Seat> selectedSeats,
      BookingRequest bookingRequest,
      BookingRequest bookingRequestFailure) {
    // Same inputs as the first review fragment minus the concession passes, again with insurance
    // off.
    return CheckoutReviewFragmentV2.get(route,
        selectedSeats,
        bookingRequest,
        false,
        bookingRequestFailure);
  }

  @Override protected void onCompleted(BookingRequest bookingRequest, String pgDetails,
      String orderId) {
    // Sets this screen's result to OK before handing off, so the screen that started it sees
    // success whenever this activity finishes.
    setResult(Activity.RESULT_OK);
    // Uses request code 201, the same code as the gateway checkout below. The code alone therefore
    // does not show which payment path returned.
    CheckoutActivity.start(this, 201, bookingRequest, pgDetails, orderId);
  }

  @Override public ChooseDropoffFragment callAbsDropOffFragment(List<Dropoff> dropoffs) {
    return DropoffFragment.get(dropoffs);
  }

  @Override protected ChoosePickupFragment callPickupFragment(List<Pickup> pickups) {
    return PickupFragment.get(pickups);
  }

  @Override public void loadCouponActivity(CouponRequest request) {
    // As in onCompleted, the result is marked OK before leaving for coupon selection under code
    // 1040.
    setResult(Activity.RESULT_OK);
    SelectOffersActivity.start(this, request, 1040);
  }

  @Override protected void callOTPLoginActivity() {
    // Both login entry points share code 1031. This one passes null where callOtpVerifyFragment
    // passes the entered number, so a result arrives under one code whichever path opened the
    // login screen.
    LoginActivity.start(this, 1031, null);
  }

  @Override public void callCompleteProfileActivity() {
    NewUserCompleteProfileActivity.start(this, 1036);
  }

  @Override public void callOtpVerifyFragment(String num) {
    LoginActivity.start(this, 1031, num);
  }

  @Override public String getWebsiteURL() {
    return WebSiteURLParser.getWebsiteURL("http://www.busoperator.example/");
  }

  @Override public String getWebUrl() {
    return "http://www.busoperator.example/".split("//", 2)[1].split("/")[0];
  }

  @Override public PassengerDetailFragment getPassengerDetailsFragment(List<Seat> seatList,
      ReturnBookingRequest returnBookingRequest,
      BookingRequest bookingRequest,
      BookingRequest bookingRequestHoldFailure,
      List<PastPassengerHistory> pastPassengerHistories,
      List<ConcessionPassDetails> concessionPassDetails) {
    return PassengerDetailsFragment.get(seatList,
        returnBookingRequest,
        bookingRequest,
        bookingRequestHoldFailure, pastPassengerHistories, concessionPassDetails);
  }

  @Override protected void callMantisPgCheckoutActivity(BookingRequest bookingRequest,
      String authToken) {
    // Shares request code 201 with the checkout screen started in onCompleted.
    MantisPgCheckoutActivity.start(this, 201, bookingRequest, authToken);
  }

  @Override public int agentID() {
    return 52693;
  }

  @Override public void setCouponList(ArrayList<Offer> applicable, ArrayList<Offer> others,
      ArrayList<Offer> all, OfferData offerData) {
    //Nothing to do
  }

  @Override public void updateFareAfterDiscount(OfferResponse offerResponse) {
    //Nothing to do
  }

  @Override public void callSeatChartOnHoldFailure(ReturnBookingRequest returnBookingRequest,
      BookingRequest onHoldTimeFailedBookingRequest) {
    // Reopens the seat chart using the failed request's route, cities and date, and passes it and
    // the return request through with a trailing true. The failed request must be non-null because
    // its accessors are called directly.
    SeatChartActivity.start(this, onHoldTimeFailedBookingRequest,
        onHoldTimeFailedBookingRequest.route(),
        onHoldTimeFailedBookingRequest.fromCity(), onHoldTimeFailedBookingRequest.toCity(),
        onHoldTimeFailedBookingRequest.journeyDate(), returnBookingRequest, true);
  }

  @Override public void showGenderValidationStats(boolean genderValidation, String genderError) {
    //Nothing to do
  }

  @Override public void showGenderError() {
    //Nothing to do
  }
}
