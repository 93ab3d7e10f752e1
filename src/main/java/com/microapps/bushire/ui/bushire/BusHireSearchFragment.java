package com.microapps.bushire.ui.bushire;

import android.widget.*;
import com.fendadex.microid.coreui.*;

public class BusHireSearchFragment extends BaseFragment {
  public static BusHireSearchFragment newInstance() {
    return new BusHireSearchFragment();
  }

  protected String type() {
    return "bus";
  }

  @Override protected void build(LinearLayout layout) {
    EditText name = Ui.field(layout, "Name");
    EditText mobile = Ui.field(layout, "Mobile");
    EditText details = Ui.field(layout, "Trip details");
    TextView result = Ui.text(layout, "");
    Ui.button(layout, "Send enquiry", v -> {
      if (Ui.filled(getContext(), name, mobile, details)) {
        api.enquiry(type(), Ui.value(name), Ui.value(mobile), Ui.value(details)).enqueue(Done.ok(getContext(),
            r -> result.setText("Enquiry " + r.get("number").getAsString() + " " + r.get("lr").getAsString())));
      }
    });
  }
}
