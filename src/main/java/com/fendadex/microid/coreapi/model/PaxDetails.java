/*
 * Immutable passenger booked on one seat, carrying that seat's fare. toString gives name, age and
 * gender, e.g. "Sam, 30 F", which is the form printed in the review and result screens.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class PaxDetails implements Parcelable {
  public abstract String seatNumber();
  public abstract String name();
  public abstract int age();
  public abstract String gender();
  public abstract double fare();

  @Override public String toString() {
    return name() + ", " + age() + " " + gender();
  }

  public static PaxDetails create(String seatNumber, String name, int age, String gender, double fare) {
    return new AutoValue_PaxDetails(seatNumber, name, age, gender, fare);
  }
}
