package com.fendadex.microid.coreui.cancel;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class AbsCancelBookingActivity extends BaseActivity {
  protected abstract void gotoHomeActivity();

  protected abstract void startConfirmCancelActivity(String pnrNo, String cancelResponse, double cancelAmount,
      List<PaxDetails> allPax, List<PaxDetails> checkedItems, List<CancellationPolicy> policies);

  @Override protected void build() {
    String pnr = getIntent().getStringExtra("intent_pnr_no");
    BookingDetails details = getIntent().getParcelableExtra("intent_booking_details");
    List<PaxDetails> pax = details.paxDetailsList();
    Supplier<List<PaxDetails>> ticked = Ui.checks(root, pax, p -> "Seat " + p.seatNumber() + ": " + p);
    Ui.text(root, details.route().name() + " on " + details.journeyDate() + "\n" + details.cancellationPolicies());
    Ui.button(root, "Cancel tickets", v -> {
      List<PaxDetails> checked = ticked.get();
      if (checked.isEmpty()) Ui.toast(this, "Tick the passengers to cancel");
      else api.refund(pnr, checked.stream().map(PaxDetails::seatNumber).collect(Collectors.joining(",")),
          getIntent().getIntExtra("intent_agent_id", 0)).enqueue(Done.ok(this, r -> startConfirmCancelActivity(pnr,
          r.get("message").getAsString(), r.get("refund").getAsDouble(), pax, checked, details.cancellationPolicies())));
    });
    Ui.button(root, "Home", v -> gotoHomeActivity());
  }
}
