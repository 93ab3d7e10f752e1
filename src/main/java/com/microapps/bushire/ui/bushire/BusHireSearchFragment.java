package com.microapps.bushire.ui.bushire;

import android.os.*;
import android.view.*;
import android.widget.*;
import com.fendadex.microid.coreapi.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.microapps.*;

public class BusHireSearchFragment extends BaseFragment {
  public static BusHireSearchFragment newInstance() { return new BusHireSearchFragment(); }

  protected String type() { return "bus"; }

  @Override protected void initDependencies() { App.get(getContext()).getComponent().inject(this); }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    LinearLayout layout = Ui.column(getContext());
    EditText name = Ui.field(layout, "Name");
    EditText mobile = Ui.field(layout, "Mobile");
    EditText details = Ui.field(layout, "From, to, date and load or passengers");
    TextView result = Ui.text(layout, "");
    Ui.button(layout, "Send enquiry", v -> {
      if (!Ui.filled(getContext(), name, mobile, details)) return;
      api.enquiry(type(), Ui.value(name), Ui.value(mobile), Ui.value(details))
          .enqueue(Done.ok(getContext(), r -> result.setText("Enquiry number: " + r.get("number").getAsString()
              + (r.has("lr") ? ", LR number: " + r.get("lr").getAsString() : ""))));
    });
    return layout;
  }
}
