/*
 * Home screen with one button per Vertical, each swapping the fragment in container 1, and an
 * options menu of seven entries. The chosen Vertical's ID is saved in onSaveInstanceState and
 * restored in onCreate, with ID 0 on a fresh start.
 */
package com.fendadex.microid.microapps.module.home;

import android.content.*;
import android.os.*;
import android.view.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.microapps.module.covid19safe.*;
import com.fendadex.microid.microapps.module.deleteaccount.*;
import com.fendadex.microid.microapps.module.gallery.*;
import com.fendadex.microid.microapps.module.model.*;

public class HomeActivity extends BaseActivity {
  private static final String[] MENU = {"Terms", "Privacy", "About", "Contact", "Gallery", "Covid-19", "Delete account"};
  private Vertical vertical;

  public static void start(Context context) {
    context.startActivity(new Intent(context, HomeActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    for (Vertical each : Vertical.values()) Ui.button(root, Vertical.getVerticalName(each), v -> show(each));
    vertical = Vertical.getVerticalFromID(savedInstanceState == null ? 0 : savedInstanceState.getInt("vertical_id"));
    frame(1, Vertical.getVerticalFragment(vertical));
  }

  private void show(Vertical chosen) {
    vertical = chosen;
    // commitNow applies the replace immediately instead of queuing it.
    getSupportFragmentManager().beginTransaction().replace(1, Vertical.getVerticalFragment(chosen)).commitNow();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("vertical_id", Vertical.getVerticalId(vertical));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    for (int i = 0; i < MENU.length; i++) menu.add(0, i, i, MENU[i]);
    return true;
  }

  /**
   * Item IDs equal MENU indexes, and the first four MENU entries follow HomeContent's order, so
   * IDs 0 to 3 map by ordinal; for example, Contact is 3 and opens ContactUs. ID 4 opens the
   * gallery, 5 the Covid-19 page, and any other ID account deletion.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id < 4) FragmentHostingActivity.start(this, HomeContent.values()[id]);
    else if (id == 4) GalleryActivity.start(this);
    else if (id == 5) Covid19SafeActivity.start(this, 1);
    else DeleteAccountActivity.start(this);
    return true;
  }
}
