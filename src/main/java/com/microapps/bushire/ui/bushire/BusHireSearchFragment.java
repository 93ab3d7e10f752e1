/*
 * Hire enquiry form: once Ui.filled accepts name, mobile and trip details, api.enquiry is sent
 * with the kind from type(). The reply's number and lr fields are then shown after "Enquiry ".
 */
package com.microapps.bushire.ui.bushire;

import android.widget.*;
import com.fendadex.microid.coreui.*;

public class BusHireSearchFragment extends BaseFragment {
  public static BusHireSearchFragment newInstance() {
    return new BusHireSearchFragment();
  }

  /**
   * Subclasses override only this, so the same form serves car and truck.
   */
  protected String type() {
    return "bus";
  }

  @Override protected void build(LinearLayout layout) {
    EditText[] fields = {Ui.field(layout, "Name"), Ui.field(layout, "Mobile"), Ui.field(layout, "Trip details")};
    TextView result = Ui.text(layout, "");
    Ui.button(layout, "Send enquiry", v -> {
      if (Ui.filled(getContext(), fields)) api.enquiry(type(), Ui.value(fields[0]), Ui.value(fields[1]), Ui.value(fields[2]))
          .enqueue(Done.ok(getContext(), r -> result.setText("Enquiry " + r.get("number").getAsString() + " " + r.get("lr").getAsString())));
    });
  }
}
