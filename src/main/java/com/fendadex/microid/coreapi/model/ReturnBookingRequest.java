/*
 * Immutable, parcelable pair of a booking request and its modifiedSuccessCalled flag. It is
 * carried inside BookingRequest and passed back to the seat chart when a hold fails.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class ReturnBookingRequest implements Parcelable {
  public abstract BookingRequest bookingRequest();
  public abstract boolean modifiedSuccessCalled();

  public static ReturnBookingRequest create(BookingRequest bookingRequest, boolean modifiedSuccessCalled) {
    return new AutoValue_ReturnBookingRequest(bookingRequest, modifiedSuccessCalled);
  }
}
