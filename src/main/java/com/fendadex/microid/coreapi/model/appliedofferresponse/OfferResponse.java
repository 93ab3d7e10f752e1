/*
 * Result of applying a coupon: the discount taken off the total, and a message.
 */
package com.fendadex.microid.coreapi.model.appliedofferresponse;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class OfferResponse implements Parcelable {
  public abstract String couponId();
  public abstract double discount();
  public abstract String message();
}
