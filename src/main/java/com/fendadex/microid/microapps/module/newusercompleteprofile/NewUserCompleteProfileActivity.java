/*
 * Collects a name and email, saves both in the session and finishes with RESULT_OK.
 */
package com.fendadex.microid.microapps.module.newusercompleteprofile;

import android.app.*;
import android.content.*;
import android.widget.*;
import com.fendadex.microid.coreui.*;

public class NewUserCompleteProfileActivity extends BaseActivity {
  public static void start(Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, NewUserCompleteProfileActivity.class), requestCode);
  }

  @Override protected void build() {
    EditText name = Ui.field(root, "Name");
    EditText email = Ui.field(root, "Email");
    Ui.button(root, "Save", v -> {
      // Only the name is passed to Ui.filled, so the email is not checked here before saving.
      if (!Ui.filled(this, name)) return;
      session().edit().putString("name", Ui.value(name)).putString("email", Ui.value(email)).apply();
      setResult(RESULT_OK);
      finish();
    });
  }
}
