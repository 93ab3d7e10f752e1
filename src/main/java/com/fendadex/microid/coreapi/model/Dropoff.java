/*
 * Immutable drop-off stop; toString joins name and time with a space, the label on its radio
 * button.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class Dropoff implements Parcelable {
  public abstract int id();
  public abstract String name();
  public abstract String time();

  @Override public String toString() { return name() + " " + time(); }
}
