/*
 * Lists as buttons, labelled by name and departure, the routes between the two cities on the date.
 * A tap opens SeatChartActivity with no failed request and hold_failed false. An empty list shows
 * a toast instead.
 */
package com.fendadex.microid.microapps.module.srp;

import android.app.*;
import android.content.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.microapps.module.seatchart.*;

public class SearchResultActivity extends BaseActivity {
  public static void startWithFlag(Activity activity, City fromCity, City toCity, String journeyDate,
      ReturnBookingRequest returnBookingRequest) {
    activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra("from", fromCity)
        .putExtra("to", toCity).putExtra("date", journeyDate).putExtra("return", returnBookingRequest));
  }

  @Override protected void build() {
    Intent intent = getIntent();
    City from = intent.getParcelableExtra("from");
    City to = intent.getParcelableExtra("to");
    String date = intent.getStringExtra("date");
    api.routes(from.id(), to.id(), date).enqueue(Done.ok(this, routes -> {
      if (routes.isEmpty()) Ui.toast(this, "No buses");
      for (Route route : routes) {
        // The return extra is read from the intent at tap time and passed unchanged, so every
        // route hands on the same value.
        Ui.button(root, route.name() + " " + route.departure(), v -> SeatChartActivity.start(this, null, route, from, to,
            date, intent.getParcelableExtra("return"), false));
      }
    }));
  }
}
