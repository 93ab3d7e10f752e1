package com.fendadex.microid.microapps.module.search;

import android.os.*;
import android.view.*;
import android.widget.*;
import com.fendadex.microid.coreapi.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.microapps.*;
import com.fendadex.microid.microapps.module.srp.*;
import java.util.*;

public class SearchFragment extends BaseFragment {
  public static SearchFragment newInstance() { return new SearchFragment(); }

  @Override protected void initDependencies() { App.get(getContext()).getComponent().inject(this); }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    LinearLayout layout = Ui.column(getContext());
    EditText from = Ui.field(layout, "From");
    EditText to = Ui.field(layout, "To");
    EditText date = Ui.field(layout, "Date (yyyy-MM-dd)");
    Ui.button(layout, "Search buses", v -> {
      if (!Ui.filled(getContext(), from, to, date)) return;
      api.cities().enqueue(Done.ok(getContext(), cities -> {
        City fromCity = find(cities, Ui.value(from));
        City toCity = find(cities, Ui.value(to));
        if (fromCity == null || toCity == null) {
          Ui.toast(getContext(), "No such city");
        } else { SearchResultActivity.startWithFlag(getActivity(), fromCity, toCity, Ui.value(date), null); }
      }));
    });
    return layout;
  }

  private static City find(List<City> cities, String name) {
    return cities.stream().filter(c -> c.name().equalsIgnoreCase(name)).findFirst().orElse(null);
  }
}
