/*
 * Parcelable wrapper around the list of offers the server returns.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;
import java.util.*;

@AutoValue public abstract class OfferData implements Parcelable {
  public abstract List<Offer> offers();
}
