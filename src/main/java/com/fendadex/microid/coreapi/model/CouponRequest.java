/*
 * Parcelable input for the coupon screen: route id, journey date and the summed seat fare that
 * offers are checked against.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class CouponRequest implements Parcelable {
  public abstract int routeId();
  public abstract String journeyDate();
  public abstract double fare();

  public static CouponRequest create(int routeId, String journeyDate, double fare) {
    return new AutoValue_CouponRequest(routeId, journeyDate, fare);
  }
}
