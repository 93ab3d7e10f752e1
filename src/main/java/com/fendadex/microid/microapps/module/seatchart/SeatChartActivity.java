/*
 * Seat picker for one route: each seat the route marks available and that is not in the failed
 * request gets a check box. Continue sends the ticked seats to BookingInfoActivity with the
 * cities, date, return request and failed request from the intent. A notice comes first when
 * hold_failed is set.
 */
package com.fendadex.microid.microapps.module.seatchart;

import android.app.*;
import android.content.*;
import android.widget.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.microapps.module.bookinginfo.*;
import java.util.*;

public class SeatChartActivity extends BaseActivity {
  public static void start(Activity activity, BookingRequest failedRequest, Route route, City fromCity, City toCity,
      String journeyDate, ReturnBookingRequest returnBookingRequest, boolean holdFailed) {
    activity.startActivity(new Intent(activity, SeatChartActivity.class).putExtra("failed", failedRequest)
        .putExtra("route", route).putExtra("from", fromCity).putExtra("to", toCity).putExtra("date", journeyDate)
        .putExtra("return", returnBookingRequest).putExtra("hold_failed", holdFailed));
  }

  @Override protected void build() {
    Intent intent = getIntent();
    BookingRequest failed = intent.getParcelableExtra("failed");
    Route route = intent.getParcelableExtra("route");
    if (intent.getBooleanExtra("hold_failed", false)) Ui.text(root, "Some seats are no longer available");
    // LinkedHashMap keeps insertion order, so ticked seats reach the next screen in the route's
    // seat order.
    Map<CheckBox, Seat> boxes = new LinkedHashMap<>();
    for (Seat s : route.seats()) {
      // contains compares by Seat equals, and a null failed request excludes no seat.
      if (s.available() && (failed == null || !failed.selectedSeats().contains(s))) {
        boxes.put(Ui.add(root, new CheckBox(this), "Seat " + s.number() + ", " + s.fare() + (s.ladies() ? ", ladies" : "")), s);
      }
    }
    Ui.button(root, "Continue", v -> {
      ArrayList<Seat> ticked = new ArrayList<>();
      boxes.forEach((box, seat) -> {
        if (box.isChecked()) ticked.add(seat);
      });
      if (ticked.isEmpty()) Ui.toast(this, "Tick at least one seat");
      else BookingInfoActivity.start(this, 1, route, ticked, intent.getParcelableExtra("from"),
          intent.getParcelableExtra("to"), intent.getStringExtra("date"), intent.getParcelableExtra("return"), failed);
    });
  }
}
