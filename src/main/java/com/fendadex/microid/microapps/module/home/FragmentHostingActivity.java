/*
 * Shows the info page chosen by the HomeContent extra from start and hands it to frame(1, ...).
 */
package com.fendadex.microid.microapps.module.home;

import android.content.*;
import androidx.fragment.app.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.microapps.module.contactus.*;
import com.fendadex.microid.microapps.module.misc.*;

public class FragmentHostingActivity extends BaseActivity {
  public static void start(Context context, HomeContent content) {
    context.startActivity(new Intent(context, FragmentHostingActivity.class).putExtra("home_content", content));
  }

  @Override protected void build() {
    Fragment[] pages = {TnCFragment.newInstance(), PrivacyFragment.newInstance(), AboutUsFragment.newInstance(),
        ContactUsFragment.newInstance()};
    // The array must follow HomeContent's declaration order; for example, Privacy has ordinal 1
    // and gets PrivacyFragment. All four fragments are created on each build, though only one is
    // used.
    frame(1, pages[((HomeContent) getIntent().getSerializableExtra("home_content")).ordinal()]);
  }
}
