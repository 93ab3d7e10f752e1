package com.fendadex.microid.coreapi.model;

import android.os.*;
import androidx.annotation.*;
import com.google.auto.value.*;
import java.util.*;

@AutoValue public abstract class BookingDetails implements Parcelable {
  public abstract String pnr();
  public abstract Route route();
  public abstract String journeyDate();
  public abstract String passengerName();
  public abstract String passengerMobile();
  public abstract @Nullable String passengerEmail();
  public abstract List<PaxDetails> paxDetailsList();
  public abstract @Nullable String gstNumber();
  public abstract @Nullable String companyName();
  public abstract boolean travelInsurance();
  public abstract @Nullable String couponId();
  public abstract double couponDiscount();
  public abstract List<CancellationPolicy> cancellationPolicies();

  public static BookingDetails create(String pnr, Route route, String journeyDate, String passengerName, String passengerMobile, String passengerEmail, List<PaxDetails> paxDetailsList, String gstNumber, String companyName, boolean travelInsurance, String couponId, double couponDiscount, List<CancellationPolicy> cancellationPolicies) {
    return new AutoValue_BookingDetails(pnr, route, journeyDate, passengerName, passengerMobile, passengerEmail, paxDetailsList, gstNumber, companyName, travelInsurance, couponId, couponDiscount, cancellationPolicies);
  }
}
