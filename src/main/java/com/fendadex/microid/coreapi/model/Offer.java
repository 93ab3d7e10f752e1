/*
 * Immutable coupon offer; it counts as applicable once the fare reaches minFare.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class Offer implements Parcelable {
  public abstract String couponId();
  public abstract String description();
  public abstract double minFare();
}
