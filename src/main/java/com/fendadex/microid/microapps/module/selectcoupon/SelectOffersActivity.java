/*
 * Lists as buttons the offers that api.offers returns for the request's route, journey date and
 * fare. A tap finishes with RESULT_OK, carrying that offer and the whole reply as offer_data.
 * Buttons appear only once the Done.ok callback runs.
 */
package com.fendadex.microid.microapps.module.selectcoupon;

import android.app.*;
import android.content.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;

public class SelectOffersActivity extends BaseActivity {
  public static void start(Activity activity, CouponRequest request, int requestCode) {
    activity.startActivityForResult(new Intent(activity, SelectOffersActivity.class).putExtra("request", request),
        requestCode);
  }

  @Override protected void build() {
    CouponRequest request = getIntent().getParcelableExtra("request");
    api.offers(request.routeId(), request.journeyDate(), request.fare()).enqueue(Done.ok(this, data -> {
      for (Offer offer : data.offers()) {
        Ui.button(root, offer.couponId() + ": " + offer.description(), v -> {
          setResult(RESULT_OK, new Intent().putExtra("offer", offer).putExtra("offer_data", data));
          finish();
        });
      }
    }));
  }
}
