package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class CancellationPolicy implements Parcelable {
  public abstract int hoursBeforeDeparture();
  public abstract double chargePercent();

  public static CancellationPolicy create(int hoursBeforeDeparture, double chargePercent) {
    return new AutoValue_CancellationPolicy(hoursBeforeDeparture, chargePercent);
  }

  @Override public String toString() {
    return hoursBeforeDeparture() + "+ hours before departure: " + chargePercent() + "% charge";
  }
}
