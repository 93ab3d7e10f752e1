/*
 * BusHireSearchFragment's enquiry form, sending car as the enquiry type.
 */
package com.microapps.bushire.ui.carhire;

import com.microapps.bushire.ui.bushire.*;

public class CarHireSearchFragment extends BusHireSearchFragment {
  public static CarHireSearchFragment newInstance() { return new CarHireSearchFragment(); }

  @Override protected String type() { return "car"; }
}
