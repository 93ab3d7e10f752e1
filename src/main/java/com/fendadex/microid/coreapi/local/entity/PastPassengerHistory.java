/*
 * Immutable, parcelable record of a passenger from an earlier booking, used to prefill passenger
 * rows on the next booking.
 */
package com.fendadex.microid.coreapi.local.entity;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class PastPassengerHistory implements Parcelable {
  public abstract String name();
  public abstract int age();
  public abstract String gender();

  public static PastPassengerHistory create(String name, int age, String gender) {
    return new AutoValue_PastPassengerHistory(name, age, gender);
  }
}
