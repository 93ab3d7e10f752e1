/*
 * Opens the inherited checkout on the gateway's checkout URL through loadUrl, with the token taken
 * from the intent_payment_token extra. Redirect status pdbf goes to the subclass with the
 * redirect's pnr and the request's journey date. Status failed goes there with the redirect's
 * error, and any other status goes to the inherited handling.
 */
package com.fendadex.microid.coreui.mantispgcheckout;

import android.net.*;
import android.webkit.*;
import com.fendadex.microid.coreui.checkout.*;

public abstract class AbsMantisPgCheckoutActivity extends AbsCheckoutActivity {
  protected abstract void callMantisPgPDBFPage(String pnr, String journeyDate);

  protected abstract void callMantisPGPaymentFailedPage(String error);

  @Override protected String getPgUrl() {
    return "https://pay.gateway.example/";
  }

  @Override protected String getPaymentUrl() {
    return getPgUrl() + "checkout?token=" + getIntent().getStringExtra("intent_payment_token");
  }

  @Override protected void open(WebView web) {
    web.loadUrl(getPaymentUrl());
  }

  @Override protected void onStatus(String status, Uri uri) {
    if (status.equals("pdbf")) callMantisPgPDBFPage(uri.getQueryParameter("pnr"), request.journeyDate());
    else if (status.equals("failed")) callMantisPGPaymentFailedPage(uri.getQueryParameter("error"));
    else super.onStatus(status, uri);
  }
}
