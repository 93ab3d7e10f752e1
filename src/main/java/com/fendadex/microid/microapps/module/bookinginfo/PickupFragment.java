/*
 * Creates the fragment through the inherited with helper, which receives the pickup list under the
 * key items.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.bookinginfo.pickup.*;
import java.util.*;

public class PickupFragment extends ChoosePickupFragment {
  public static PickupFragment get(List<Pickup> pickups) { return with(new PickupFragment(), "items", pickups); }
}
