package com.fendadex.microid.coreui.bookinginfo;

import android.content.*;
import android.os.*;
import com.fendadex.microid.coreapi.*;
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
  private BookingRequest booking;
  private OfferResponse offer;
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

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    request = getIntent().getParcelableExtra("intent_booking_request");
    Route route = request.route();
    List<PastPassengerHistory> past = new ArrayList<>();
    for (String line : session().getString("past", "").split("\n")) {
      String[] fields = line.split(";");
      if (fields.length == 3) past.add(PastPassengerHistory.create(fields[0], Integer.parseInt(fields[1]), fields[2]));
    }
    frame(1, callPickupFragment(route.pickups()));
    frame(2, callAbsDropOffFragment(route.dropoffs()));
    frame(3, getPassengerDetailsFragment(request.selectedSeats(), request.returnBookingRequest(), request,
        request.bookingRequestFailure(), past, route.concessionPasses()));
    Ui.text(root, "Terms: " + getWebsiteURL() + "/terms-and-conditions");
    Ui.button(root, "Continue", v -> review());
    Ui.button(root, "Apply offer", v -> loadCouponActivity(CouponRequest.create(route.id(), request.journeyDate(), fare())));
    Ui.button(root, "Pay", v -> pay(false));
    Ui.button(root, "Pay with Mantis", v -> pay(true));
    frame(4, null);
  }

  private double fare() { return request.selectedSeats().stream().mapToDouble(Seat::fare).sum(); }

  private boolean review() {
    Pickup pickup = ChooseFragment.chosen(this, 1);
    Dropoff dropoff = ChooseFragment.chosen(this, 2);
    PassengerDetailFragment form = (PassengerDetailFragment) getSupportFragmentManager().findFragmentById(3);
    String error = pickup == null ? "Choose a pickup point" : dropoff == null ? "Choose a drop-off point" : form.missing();
    if (error != null) {
      Ui.toast(this, error);
      return false;
    }
    List<PaxDetails> pax = form.pax();
    for (int i = 0; i < pax.size(); i++) {
      Seat seat = request.selectedSeats().get(i);
      if (seat.ladies() && !"F".equals(pax.get(i).gender())) error = "Seat " + seat.number() + " is for ladies";
    }
    showGenderValidationStats(error == null, error);
    if (error != null) {
      showGenderError();
      Ui.toast(this, error);
      return false;
    }
    String mobile = form.mobile().isEmpty() ? session().getString("mobile", "") : form.mobile();
    booking = BookingRequest.create(request.route(), request.appVersion(), request.selectedSeats(), request.fromCity(),
        request.toCity(), request.journeyDate(), request.onward(), request.returnBookingRequest(),
        request.bookingRequestFailure(), pickup, dropoff, pax.get(0).name(), mobile, form.email(), pax, null, null,
        false, offer == null ? null : offer.couponId(), offer == null ? 0 : offer.discount());
    List<ConcessionPassWithSeat> passes = form.passes();
    getSupportFragmentManager().beginTransaction().replace(4, passes.isEmpty()
        ? getCheckoutReviewFragmentV2(request.route(), request.selectedSeats(), booking, request.bookingRequestFailure())
        : getCheckoutReviewFragment(request.route(), request.selectedSeats(), passes, booking,
            request.bookingRequestFailure())).commitNow();
    return true;
  }

  private void pay(boolean mantis) {
    this.mantis = mantis;
    if (!review()) return;
    String mobile = session().getString("mobile", null);
    BookingRequest held = booking;
    if (mobile == null && held.passengerMobile().isEmpty()) callOTPLoginActivity();
    else if (mobile == null) callOtpVerifyFragment(held.passengerMobile());
    else api.hold(held.route().id(), held.journeyDate(), held.selectedSeats().stream().map(Seat::number)
        .collect(Collectors.joining(",")), mobile, agentID(), getWebUrl(), mantis ? "mantis" : "pg")
        .enqueue((Done<JsonObject>) (response, error) -> {
          if (error != null) {
            Ui.toast(this, error);
            callSeatChartOnHoldFailure(held.returnBookingRequest(), held);
            return;
          }
          String past = session().getString("past", "");
          for (PaxDetails p : held.paxDetailsList()) {
            String line = p.name() + ";" + p.age() + ";" + p.gender() + "\n";
            if (!past.contains(line)) past += line;
          }
          session().edit().putString("past", past).apply();
          if (mantis) callMantisPgCheckoutActivity(held, response.get("token").getAsString());
          else onCompleted(held, response.get("gateway").getAsString(), response.get("orderId").getAsString());
        });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) return;
    if (requestCode == 1040) {
      OfferData offers = data.getParcelableExtra("offer_data");
      ArrayList<Offer> applicable = new ArrayList<>();
      ArrayList<Offer> others = new ArrayList<>();
      for (Offer o : offers.offers()) (o.minFare() <= fare() ? applicable : others).add(o);
      setCouponList(applicable, others, new ArrayList<>(offers.offers()), offers);
      Offer chosen = data.getParcelableExtra("offer");
      api.applyOffer(chosen.couponId(), fare()).enqueue(Done.ok(this, response -> {
        offer = response;
        updateFareAfterDiscount(response);
        review();
      }));
    } else if (requestCode == 1031 && data.getBooleanExtra("new_user", false)) {
      callCompleteProfileActivity();
    } else if (requestCode == 1031 || requestCode == 1036) { pay(mantis); }
  }
}
