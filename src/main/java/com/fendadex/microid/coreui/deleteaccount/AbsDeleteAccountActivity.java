/*
 * Deletes the account of the mobile stored in the session. The Done.ok callback clears the whole
 * session, opens the subclass's home screen and closes this one.
 */
package com.fendadex.microid.coreui.deleteaccount;

import com.fendadex.microid.coreui.*;

public abstract class AbsDeleteAccountActivity extends BaseActivity {
  protected abstract void gotoHomeActivity();

  protected abstract String getBaseUrl();

  @Override protected void build() {
    String mobile = session().getString("mobile", null);
    Ui.button(root, "Delete account " + (mobile == null ? "" : mobile), v -> {
      // Without a stored mobile, a tap shows a toast and sends nothing.
      if (mobile == null) Ui.toast(this, "Not signed in");
      else api.deleteAccount(getBaseUrl() + "api/account/delete", mobile).enqueue(Done.ok(this, r -> {
        session().edit().clear().apply();
        gotoHomeActivity();
        finish();
      }));
    });
  }
}
