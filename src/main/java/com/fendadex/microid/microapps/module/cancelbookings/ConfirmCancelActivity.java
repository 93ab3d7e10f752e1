package com.fendadex.microid.microapps.module.cancelbookings;

import android.app.*;
import android.content.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.microapps.module.home.*;
import java.util.*;
import java.util.stream.*;

public class ConfirmCancelActivity extends BaseActivity {
  public static void start(Activity activity, String pnrNo, String cancelResponse, double cancelAmount,
      List<PaxDetails> allPax, List<PaxDetails> checkedItems, List<CancellationPolicy> policies) {
    activity.startActivity(new Intent(activity, ConfirmCancelActivity.class).putExtra("pnr", pnrNo)
        .putExtra("seats", checkedItems.stream().map(PaxDetails::seatNumber).collect(Collectors.joining(",")))
        .putExtra("summary", "Refund: " + cancelAmount + "\n" + cancelResponse + "\n" + checkedItems + " of " + allPax
            + "\n" + policies));
  }

  @Override protected void build() {
    Intent intent = getIntent();
    Ui.text(root, intent.getStringExtra("summary"));
    Ui.button(root, "Confirm cancellation", v -> api.cancel(intent.getStringExtra("pnr"), intent.getStringExtra("seats"))
        .enqueue(Done.ok(this, r -> {
          HomeActivity.start(this);
          finish();
        })));
  }
}
