/*
 * BusHireSearchFragment's enquiry form, sending truck as the enquiry type.
 */
package com.microapps.cargo.ui.fulltruck;

import com.microapps.bushire.ui.bushire.*;

public class FullTruckSearchFragment extends BusHireSearchFragment {
  public static FullTruckSearchFragment newInstance() { return new FullTruckSearchFragment(); }

  @Override protected String type() { return "truck"; }
}
