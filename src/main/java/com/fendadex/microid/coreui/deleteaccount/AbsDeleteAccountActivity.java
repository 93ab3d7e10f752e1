package com.fendadex.microid.coreui.deleteaccount;

import android.os.*;
import com.fendadex.microid.coreapi.*;
import com.fendadex.microid.coreui.*;

public abstract class AbsDeleteAccountActivity extends BaseActivity {
  protected abstract void gotoHomeActivity();

  protected abstract String getBaseUrl();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String mobile = session().getString("mobile", null);
    Ui.text(root, mobile == null ? "Not signed in" : "Signed in as " + mobile);
    Ui.button(root, "Delete account", v -> {
      if (mobile == null) {
        Ui.toast(this, "Sign in to delete your account");
        return;
      }
      api.deleteAccount(getBaseUrl() + "api/account/delete", mobile).enqueue(Done.ok(this, r -> {
        session().edit().clear().apply();
        gotoHomeActivity();
        finish();
      }));
    });
  }
}
