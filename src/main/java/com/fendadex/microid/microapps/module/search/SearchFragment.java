/*
 * Bus search form: once Ui.filled accepts all three fields, the whole city list is fetched and
 * each city's name is compared case-insensitively with From and To. If both are found,
 * SearchResultActivity opens with the two cities and the typed date; otherwise only a toast shows.
 */
package com.fendadex.microid.microapps.module.search;

import android.widget.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.microapps.module.srp.*;

public class SearchFragment extends BaseFragment {
  public static SearchFragment newInstance() {
    return new SearchFragment();
  }

  @Override protected void build(LinearLayout layout) {
    EditText[] fields = {Ui.field(layout, "From"), Ui.field(layout, "To"), Ui.field(layout, "Date (yyyy-MM-dd)")};
    Ui.button(layout, "Search buses", v -> {
      if (Ui.filled(getContext(), fields)) api.cities().enqueue(Done.ok(getContext(), cities -> {
        City[] found = new City[2];
        for (City city : cities) {
          // Each match overwrites its slot, so if two cities share a name the later one wins.
          for (int i = 0; i < 2; i++) if (city.name().equalsIgnoreCase(Ui.value(fields[i]))) found[i] = city;
        }
        if (found[0] == null || found[1] == null) Ui.toast(getContext(), "No such city");
        else SearchResultActivity.startWithFlag(getActivity(), found[0], found[1], Ui.value(fields[2]), null);
      }));
    });
  }
}
