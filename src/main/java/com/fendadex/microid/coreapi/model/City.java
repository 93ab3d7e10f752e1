/*
 * Immutable, parcelable city pairing a numeric id with its name.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class City implements Parcelable {
  public abstract int id();
  public abstract String name();
}
