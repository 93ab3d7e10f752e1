/*
 * Immutable, parcelable booking state carried between screens in intents. The route and chosen
 * seats are set first, then stops, passengers and coupon once the form is filled in. An instance
 * is never changed: each step builds a new one through create. The AutoValue-generated class
 * rejects null for any property not marked @Nullable.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import androidx.annotation.*;
import com.google.auto.value.*;
import java.util.*;

@AutoValue public abstract class BookingRequest implements Parcelable {
  public abstract Route route();
  public abstract String appVersion();
  public abstract List<Seat> selectedSeats();
  public abstract @Nullable City fromCity();
  public abstract @Nullable City toCity();
  public abstract @Nullable String journeyDate();
  public abstract boolean onward();
  public abstract @Nullable ReturnBookingRequest returnBookingRequest();
  /**
   * Carried through unchanged by AbsBookingInfoActivity and handed on to the review and passenger
   * fragments.
   */
  public abstract @Nullable BookingRequest bookingRequestFailure();
  public abstract @Nullable Pickup pickup();
  public abstract @Nullable Dropoff dropoff();
  public abstract @Nullable String passengerName();
  public abstract @Nullable String passengerMobile();
  public abstract @Nullable String passengerEmail();
  public abstract @Nullable List<PaxDetails> paxDetailsList();
  public abstract @Nullable String gstNumber();
  public abstract @Nullable String companyName();
  public abstract boolean travelInsurance();
  public abstract @Nullable String couponId();
  /**
   * Discount from the applied offer, or 0 when there is none; the review total subtracts it.
   */
  public abstract double couponDiscount();

  /**
   * Starts a request before stops and passengers are known: every property after
   * bookingRequestFailure is null, except travelInsurance (false) and couponDiscount (0).
   */
  public static BookingRequest create(Route route, String appVersion, List<Seat> selectedSeats,
      City fromCity, City toCity, String journeyDate, boolean onward,
      ReturnBookingRequest returnBookingRequest, BookingRequest bookingRequestFailure) {
    return create(route, appVersion, selectedSeats, fromCity, toCity, journeyDate, onward,
        returnBookingRequest, bookingRequestFailure, null, null, null, null, null, null, null, null,
        false, null, 0);
  }

  /**
   * Full factory. Arguments go positionally to the generated constructor in property order, so two
   * Strings swapped here would compile without error.
   */
  public static BookingRequest create(Route route, String appVersion, List<Seat> selectedSeats,
      City fromCity, City toCity, String journeyDate, boolean onward,
      ReturnBookingRequest returnBookingRequest, BookingRequest bookingRequestFailure,
      Pickup pickup, Dropoff dropoff, String passengerName, String passengerMobile,
      String passengerEmail, List<PaxDetails> paxDetailsList, String gstNumber,
      String companyName, boolean travelInsurance, String couponId, double couponDiscount) {
    return new AutoValue_BookingRequest(route, appVersion, selectedSeats, fromCity, toCity,
        journeyDate, onward, returnBookingRequest, bookingRequestFailure, pickup, dropoff,
        passengerName, passengerMobile, passengerEmail, paxDetailsList, gstNumber, companyName,
        travelInsurance, couponId, couponDiscount);
  }
}
