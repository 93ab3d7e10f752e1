/*
 * Runs the booking details step. It shows pickup, drop-off and passenger fragments in containers 1
 * to 3. Continue validates them into a new BookingRequest and shows a review in container 4. Pay
 * validates again, makes sure a mobile is known through the OTP screens, then holds the seats and
 * hands the reply to the chosen gateway. Coupon and login screens report back through
 * onActivityResult.
 */
package com.fendadex.microid.coreui.bookinginfo;

import android.content.*;
import com.fendadex.microid.coreapi.local.entity.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreapi.model.appliedofferresponse.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.coreui.bookinginfo.dropoff.*;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.*;
import com.fendadex.microid.coreui.bookinginfo.pickup.*;
import com.google.gson.*;
import java.util.*;
import java.util.stream.*;

public abstract class AbsBookingInfoActivity extends BaseActivity {
  private BookingRequest request;
  /**
   * Null until a coupon is applied; after that its discount goes into every later review.
   */
  private OfferResponse offer;
  /**
   * Gateway choice from the last pay call, kept so a login result can retry with the same one.
   */
  private boolean mantis;

  protected abstract AbsCheckoutReviewFragment getCheckoutReviewFragment(Route route, List<Seat> selectedSeats,
      List<ConcessionPassWithSeat> concessionPassWithSeat, BookingRequest bookingRequest,
      BookingRequest bookingRequestFailure);

  protected abstract AbsCheckoutReviewFragmentV2 getCheckoutReviewFragmentV2(Route route, List<Seat> selectedSeats,
      BookingRequest bookingRequest, BookingRequest bookingRequestFailure);

  protected abstract void onCompleted(BookingRequest bookingRequest, String pgDetails, String orderId);

  public abstract ChooseDropoffFragment callAbsDropOffFragment(List<Dropoff> dropoffs);

  protected abstract ChoosePickupFragment callPickupFragment(List<Pickup> pickups);

  public abstract void loadCouponActivity(CouponRequest request);

  protected abstract void callOTPLoginActivity();

  public abstract void callCompleteProfileActivity();

  public abstract void callOtpVerifyFragment(String mobile);

  public abstract String getWebsiteURL();

  public abstract String getWebUrl();

  public abstract PassengerDetailFragment getPassengerDetailsFragment(List<Seat> seatList,
      ReturnBookingRequest returnBookingRequest, BookingRequest bookingRequest,
      BookingRequest bookingRequestHoldFailure, List<PastPassengerHistory> pastPassengerHistories,
      List<ConcessionPassDetails> concessionPassDetails);

  protected abstract void callMantisPgCheckoutActivity(BookingRequest bookingRequest, String authToken);

  public abstract int agentID();

  public abstract void setCouponList(ArrayList<Offer> applicable, ArrayList<Offer> others, ArrayList<Offer> all,
      OfferData offerData);

  public abstract void updateFareAfterDiscount(OfferResponse offerResponse);

  public abstract void callSeatChartOnHoldFailure(ReturnBookingRequest returnBookingRequest,
      BookingRequest onHoldTimeFailedBookingRequest);

  public abstract void showGenderValidationStats(boolean genderValidation, String genderError);

  public abstract void showGenderError();

  @Override protected void build() {
    request = getIntent().getParcelableExtra("intent_booking_request");
    List<PastPassengerHistory> past = new ArrayList<>();
    // pay stores each entry as "name,age,gender". The name rule in PassengerDetailFragment bars
    // commas, so split yields three fields. HashSet leaves the prefill order undefined.
    for (String p : session().getStringSet("past", new HashSet<>())) {
      String[] fields = p.split(",");
      past.add(PastPassengerHistory.create(fields[0], Integer.parseInt(fields[1]), fields[2]));
    }
    // review finds these fragments again by container ids 1 to 4, so the two places must stay in
    // step.
    frame(1, callPickupFragment(request.route().pickups()));
    frame(2, callAbsDropOffFragment(request.route().dropoffs()));
    frame(3, getPassengerDetailsFragment(request.selectedSeats(), request.returnBookingRequest(), request,
        request.bookingRequestFailure(), past, request.route().concessionPasses()));
    Ui.text(root, "Terms: " + getWebsiteURL() + "/terms-and-conditions");
    Ui.button(root, "Continue", v -> review());
    Ui.button(root, "Apply offer", v -> loadCouponActivity(CouponRequest.create(request.route().id(), request.journeyDate(), fare())));
    Ui.button(root, "Pay", v -> pay(false));
    Ui.button(root, "Pay with Mantis", v -> pay(true));
    frame(4, null);
  }

  /**
   * Sum of the selected seat fares before passes or coupon, e.g. 450 + 550 = 1000; 0 with no
   * seats.
   */
  private double fare() {
    return request.selectedSeats().stream().mapToDouble(Seat::fare).sum();
  }

  /**
   * Returns null on any error so pay can stop. Otherwise it builds the booking and shows its
   * review. A missing stop outranks form errors, and the gender check sees only parsed rows.
   */
  private BookingRequest review() {
    Pickup pickup = ChooseFragment.chosen(this, 1);
    Dropoff dropoff = ChooseFragment.chosen(this, 2);
    PassengerDetailFragment form = (PassengerDetailFragment) getSupportFragmentManager().findFragmentById(3);
    String error = pickup == null || dropoff == null ? "Choose both stops" : form.missing();
    List<PaxDetails> pax = error == null ? form.pax() : new ArrayList<>();
    String gender = null;
    for (int i = 0; i < pax.size(); i++) {
      // A seat flagged ladies with passenger gender exactly "M" fails the check. Index i pairs
      // seats and rows because both keep seat order.
      if (request.selectedSeats().get(i).ladies() && pax.get(i).gender().equals("M")) gender = "Ladies' seat";
    }
    // Gender status is reported only for valid rows. The toast shows a stop or form error before a
    // gender error.
    if (error == null) showGenderValidationStats(gender == null, gender);
    if (gender != null) showGenderError();
    if (error != null || gender != null) {
      Ui.toast(this, error != null ? error : gender);
      return null;
    }
    // The name comes from the first row, so at least one seat is needed. A blank form mobile falls
    // back to the saved mobile or "". Without an offer, the coupon fields are null and 0.
    BookingRequest booking = BookingRequest.create(request.route(), request.appVersion(), request.selectedSeats(),
        request.fromCity(), request.toCity(), request.journeyDate(), request.onward(), request.returnBookingRequest(),
        request.bookingRequestFailure(), pickup, dropoff, pax.get(0).name(),
        form.mobile().isEmpty() ? session().getString("mobile", "") : form.mobile(), form.email(), pax, null, null, false,
        offer == null ? null : offer.couponId(), offer == null ? 0 : offer.discount());
    List<ConcessionPassWithSeat> passes = form.passes();
    // With no concession passes the V2 review is shown; otherwise the review that discounts each
    // pass's seat.
    getSupportFragmentManager().beginTransaction().replace(4, passes.isEmpty()
        ? getCheckoutReviewFragmentV2(request.route(), request.selectedSeats(), booking, request.bookingRequestFailure())
        : getCheckoutReviewFragment(request.route(), request.selectedSeats(), passes, booking, request.bookingRequestFailure()))
        .commitNow();
    return booking;
  }

  /**
   * Reviews first, then routes by login state. With no saved mobile it opens OTP login if none was
   * typed, else OTP verify of the typed one. Only a saved mobile reaches the seat hold.
   */
  private void pay(boolean mantis) {
    this.mantis = mantis;
    BookingRequest booking = review();
    String mobile = session().getString("mobile", null);
    if (booking == null) return;
    if (mobile == null && booking.passengerMobile().isEmpty()) callOTPLoginActivity();
    else if (mobile == null) callOtpVerifyFragment(booking.passengerMobile());
    else api.hold(request.route().id(), booking.journeyDate(), booking.selectedSeats().stream().map(Seat::number)
        .collect(Collectors.joining(",")), mobile, agentID(), getWebUrl(), mantis ? "mantis" : "pg")
        .enqueue((Done<JsonObject>) (response, error) -> {
          // A failed hold sends the user back to the seat chart, passing this booking as the
          // failed one.
          if (error != null) {
            Ui.toast(this, error);
            callSeatChartOnHoldFailure(booking.returnBookingRequest(), booking);
            return;
          }
          // Copied because the set returned by getStringSet must not be changed in place. Each
          // passenger is then added for future prefill.
          Set<String> past = new HashSet<>(session().getStringSet("past", new HashSet<>()));
          for (PaxDetails p : booking.paxDetailsList()) past.add(p.name() + "," + p.age() + "," + p.gender());
          session().edit().putStringSet("past", past).apply();
          // The mantis path needs only the hold token; the other path passes gateway and order id
          // on.
          if (mantis) callMantisPgCheckoutActivity(booking, response.get("token").getAsString());
          else onCompleted(booking, response.get("gateway").getAsString(), response.get("orderId").getAsString());
        });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 1040 returns the chosen offer and all offers. An offer is applicable when minFare ≤
    // fare: with fare 1000, minFare 800 goes to applicable and 1200 to others.
    if (resultCode == RESULT_OK && requestCode == 1040) {
      OfferData offers = data.getParcelableExtra("offer_data");
      double fare = fare();
      ArrayList<Offer> applicable = new ArrayList<>();
      ArrayList<Offer> others = new ArrayList<>();
      for (Offer o : offers.offers()) (o.minFare() <= fare ? applicable : others).add(o);
      setCouponList(applicable, others, new ArrayList<>(offers.offers()), offers);
      // Once the server accepts the coupon, review runs again so the summary shows the discounted
      // total.
      api.applyOffer(data.<Offer>getParcelableExtra("offer").couponId(), fare).enqueue(Done.ok(this, response -> {
        offer = response;
        updateFareAfterDiscount(response);
        review();
      }));
    } else if (resultCode == RESULT_OK && requestCode == 1031 && data.getBooleanExtra("new_user", false)) {
      callCompleteProfileActivity();
    } else if (resultCode == RESULT_OK) {
      // Any other successful result, including 1031 without new_user, retries payment with the
      // remembered gateway flag.
      pay(mantis);
    }
  }
}
