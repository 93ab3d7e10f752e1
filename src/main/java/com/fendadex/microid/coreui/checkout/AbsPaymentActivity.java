package com.fendadex.microid.coreui.checkout;

import android.content.*;
import android.net.*;
import android.os.*;
import android.webkit.*;
import com.fendadex.microid.coreui.*;

/**
 * The gateway's page in a WebView; its redirect under getPgUrl() with a status ends the payment.
 */
public abstract class AbsPaymentActivity<T extends Parcelable> extends BaseActivity {
  protected T request;

  public abstract void gotoBookingResult(int transactionStatus, T request, String pnr);

  protected abstract String getPaymentUrl();

  protected abstract String getPgUrl();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    request = getIntent().getParcelableExtra("intent_booking_request");
    WebView web = web();
    web.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String status = uri.getQueryParameter("status");
        if (!url.startsWith(getPgUrl()) || status == null) return false;
        onStatus(status, uri);
        finish();
        return true;
      }
    });
    open(web);
  }

  protected String orderId() { return getIntent().getStringExtra("intent_order_id"); }

  protected void open(WebView web) {
    Intent intent = getIntent();
    web.postUrl(getPaymentUrl(), ("orderId=" + orderId() + "&gateway=" + intent.getStringExtra("intent_pg_details")
        + "&appVersion=" + intent.getStringExtra("intent_app_version")).getBytes());
  }

  protected void onStatus(String status, Uri uri) {
    gotoBookingResult("success".equals(status) ? RESULT_OK : RESULT_CANCELED, request, uri.getQueryParameter("pnr"));
  }
}
