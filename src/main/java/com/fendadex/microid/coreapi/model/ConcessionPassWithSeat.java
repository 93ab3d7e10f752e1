/*
 * Pairs a seat number with the concession pass chosen for it, so the review can discount that
 * seat.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class ConcessionPassWithSeat implements Parcelable {
  public abstract String seatNumber();
  public abstract ConcessionPassDetails pass();

  public static ConcessionPassWithSeat create(String seatNumber, ConcessionPassDetails pass) {
    return new AutoValue_ConcessionPassWithSeat(seatNumber, pass);
  }
}
