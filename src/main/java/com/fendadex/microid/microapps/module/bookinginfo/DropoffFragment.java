/*
 * Creates the fragment through the inherited with helper, which receives the dropoff list under
 * the key items.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.bookinginfo.dropoff.*;
import java.util.*;

public class DropoffFragment extends ChooseDropoffFragment {
  public static DropoffFragment get(List<Dropoff> dropoffs) { return with(new DropoffFragment(), "items", dropoffs); }
}
