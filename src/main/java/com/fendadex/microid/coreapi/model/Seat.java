/*
 * Immutable seat with a fare, an availability flag and a ladies flag; at review the ladies flag
 * blocks a male passenger.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class Seat implements Parcelable {
  public abstract String number();
  public abstract double fare();
  public abstract boolean available();
  public abstract boolean ladies();
}
