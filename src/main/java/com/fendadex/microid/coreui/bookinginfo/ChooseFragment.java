/*
 * Radio list of parcelable items, one button per item labelled by its toString, with button ids
 * that encode the item's index. A parent reads the selection through chosen once the view exists.
 */
package com.fendadex.microid.coreui.bookinginfo;

import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import com.fendadex.microid.coreui.*;
import java.util.*;

public class ChooseFragment extends Fragment {
  private RadioGroup group;

  public static <F extends Fragment> F with(F fragment, String key, List<? extends Parcelable> items) {
    if (fragment.getArguments() == null) fragment.setArguments(new Bundle());
    // Stores a copy of the items; onCreateView and chosen read them back only under the key
    // "items".
    fragment.getArguments().putParcelableArrayList(key, new ArrayList<Parcelable>(items));
    return fragment;
  }

  public static <T extends Parcelable> T chosen(FragmentActivity activity, int id) {
    ChooseFragment fragment = (ChooseFragment) activity.getSupportFragmentManager().findFragmentById(id);
    int checked = fragment.group.getCheckedRadioButtonId();
    // Ids start at 1000, so id 1002 maps to item 2. With nothing checked the id is -1, which gives
    // null.
    return checked < 1000 ? null : fragment.getArguments().<T>getParcelableArrayList("items").get(checked - 1000);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    group = new RadioGroup(getContext());
    List<Parcelable> items = getArguments().getParcelableArrayList("items");
    for (int i = 0; i < items.size(); i++) Ui.add(group, new RadioButton(getContext()), items.get(i).toString()).setId(1000 + i);
    return group;
  }
}
