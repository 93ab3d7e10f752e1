/*
 * Runs payment in a web view. It posts the order to the payment URL, then watches navigation for a
 * redirect to the gateway URL that carries a status. When one arrives it reports the outcome and
 * closes the screen. Subclasses supply both URLs and the result screen.
 */
package com.fendadex.microid.coreui.checkout;

import android.content.*;
import android.net.*;
import android.webkit.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;

public abstract class AbsCheckoutActivity extends BaseActivity {
  protected BookingRequest request;

  public abstract void gotoBookingResult(int transactionStatus, BookingRequest request, String pnr);

  protected abstract String getPaymentUrl();

  protected abstract String getPgUrl();

  @Override protected void build() {
    request = getIntent().getParcelableExtra("intent_booking_request");
    WebView web = web();
    web.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Other URLs load normally; only a gateway URL with a status parameter ends the page.
        if (!url.startsWith(getPgUrl()) || uri.getQueryParameter("status") == null) return false;
        onStatus(uri.getQueryParameter("status"), uri);
        finish();
        return true;
      }
    });
    open(web);
  }

  protected void open(WebView web) {
    Intent intent = getIntent();
    web.postUrl(getPaymentUrl(), ("orderId=" + intent.getStringExtra("intent_order_id") + "&gateway="
        + intent.getStringExtra("intent_pg_details") + "&appVersion=" + intent.getStringExtra("intent_app_version")).getBytes());
  }

  protected void onStatus(String status, Uri uri) {
    // Only "success" maps to RESULT_OK; any other status counts as cancelled. The pnr is null when
    // the URL has no pnr parameter.
    gotoBookingResult("success".equals(status) ? RESULT_OK : RESULT_CANCELED, request, uri.getQueryParameter("pnr"));
  }
}
