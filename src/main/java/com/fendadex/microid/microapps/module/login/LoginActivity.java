/*
 * Signs in by one-time code: Send code calls api.otp with the mobile and a null code, and Verify
 * calls it with the typed code. Verify's Done.ok callback stores the mobile in the session and
 * returns RESULT_OK with new_user taken from the reply's newUser flag. The mobile extra prefills
 * the field.
 */
package com.fendadex.microid.microapps.module.login;

import android.app.*;
import android.content.*;
import android.widget.*;
import com.fendadex.microid.coreui.*;

public class LoginActivity extends BaseActivity {
  public static void start(Activity activity, int requestCode, String mobile) {
    activity.startActivityForResult(new Intent(activity, LoginActivity.class).putExtra("mobile", mobile), requestCode);
  }

  @Override protected void build() {
    EditText mobile = Ui.field(root, "Mobile");
    mobile.setText(getIntent().getStringExtra("mobile"));
    EditText code = Ui.field(root, "Code");
    Ui.button(root, "Send code", v -> api.otp(Ui.value(mobile), null).enqueue(Done.ok(this, r -> Ui.toast(this, "Sent"))));
    Ui.button(root, "Verify", v -> api.otp(Ui.value(mobile), Ui.value(code)).enqueue(Done.ok(this, r -> {
      session().edit().putString("mobile", Ui.value(mobile)).apply();
      setResult(RESULT_OK, new Intent().putExtra("new_user", r.get("newUser").getAsBoolean()));
      finish();
    })));
  }
}
