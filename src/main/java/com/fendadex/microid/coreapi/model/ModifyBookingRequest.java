package com.fendadex.microid.coreapi.model;

import android.os.*;
import androidx.annotation.*;
import com.google.auto.value.*;
import java.util.*;

@AutoValue public abstract class ModifyBookingRequest implements Parcelable {
  public abstract String pnr();
  public abstract Route route();
  public abstract List<Seat> selectedSeats();
  public abstract @Nullable Pickup pickup();
  public abstract @Nullable Dropoff dropoff();
  public abstract String passengerName();
  public abstract String passengerMobile();
  public abstract @Nullable String passengerEmail();
  public abstract List<PaxDetails> paxDetailsList();
  public abstract @Nullable String gstNumber();
  public abstract @Nullable String companyName();
  public abstract boolean travelInsurance();
  public abstract @Nullable String couponId();
  public abstract double couponDiscount();
  public abstract ModificationChargesResponse charges();

  public static ModifyBookingRequest create(BookingDetails d, ModificationChargesResponse response,
      Route route, List<Seat> seats) {
    return new AutoValue_ModifyBookingRequest(d.pnr(), route, seats, null, null, d.passengerName(),
        d.passengerMobile(), d.passengerEmail(), d.paxDetailsList(), d.gstNumber(),
        d.companyName(), d.travelInsurance(), d.couponId(), d.couponDiscount(), response);
  }

  public ModifyBookingRequest withStops(Pickup pickup, Dropoff dropoff) {
    return new AutoValue_ModifyBookingRequest(pnr(), route(), selectedSeats(), pickup, dropoff,
        passengerName(), passengerMobile(), passengerEmail(), paxDetailsList(), gstNumber(),
        companyName(), travelInsurance(), couponId(), couponDiscount(), charges());
  }
}
