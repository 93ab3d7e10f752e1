/*
 * Immutable route as served by the api. Its seats, boarding and drop-off stops and concession
 * passes feed the booking screens.
 */
package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;
import java.util.*;

@AutoValue public abstract class Route implements Parcelable {
  public abstract int id();
  public abstract String name();
  public abstract String departure();
  public abstract List<Seat> seats();
  public abstract List<Pickup> pickups();
  public abstract List<Dropoff> dropoffs();
  public abstract List<ConcessionPassDetails> concessionPasses();
}
