package com.fendadex.microid.coreui.modifybooking.bookinginfo.pickup;

import com.fendadex.microid.coreapi.model.*;
import java.util.*;

public class ChoosePickupFragment extends com.fendadex.microid.coreui.bookinginfo.pickup.ChoosePickupFragment {
  public static ChoosePickupFragment get(List<Pickup> pickups) { return with(new ChoosePickupFragment(), pickups); }
}
