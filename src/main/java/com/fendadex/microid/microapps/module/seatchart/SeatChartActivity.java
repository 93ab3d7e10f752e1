package com.fendadex.microid.microapps.module.seatchart;

import android.app.*;
import android.content.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.microapps.module.bookinginfo.*;
import java.util.*;
import java.util.function.*;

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
    List<Seat> free = new ArrayList<>();
    for (Seat seat : route.seats()) if (seat.available() && (failed == null || !failed.selectedSeats().contains(seat))) free.add(seat);
    if (intent.getBooleanExtra("hold_failed", false)) Ui.text(root, "Some seats are no longer available");
    Supplier<List<Seat>> ticked = Ui.checks(root, free, s -> "Seat " + s.number() + ", " + s.fare() + (s.ladies() ? ", ladies" : ""));
    Ui.button(root, "Continue", v -> {
      if (ticked.get().isEmpty()) Ui.toast(this, "Tick at least one seat");
      else BookingInfoActivity.start(this, 1, route, ticked.get(), intent.getParcelableExtra("from"),
          intent.getParcelableExtra("to"), intent.getStringExtra("date"), intent.getParcelableExtra("return"), failed);
    });
  }
}
