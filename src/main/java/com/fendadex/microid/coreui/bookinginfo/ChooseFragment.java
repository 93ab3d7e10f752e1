package com.fendadex.microid.coreui.bookinginfo;

import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import java.util.*;

public class ChooseFragment<T extends Parcelable> extends Fragment {
  private RadioGroup group;

  public static <F extends Fragment> F with(F fragment, List<? extends Parcelable> items) {
    Bundle args = new Bundle();
    args.putParcelableArrayList("items", new ArrayList<Parcelable>(items));
    fragment.setArguments(args);
    return fragment;
  }

  @SuppressWarnings("unchecked")
  public static <T extends Parcelable> T chosen(FragmentActivity activity, int id) {
    return ((ChooseFragment<T>) activity.getSupportFragmentManager().findFragmentById(id)).chosen();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    group = new RadioGroup(getContext());
    List<T> items = items();
    for (int i = 0; i < items.size(); i++) {
      RadioButton button = new RadioButton(getContext());
      button.setId(1000 + i);
      button.setText(items.get(i).toString());
      group.addView(button);
    }
    return group;
  }

  private List<T> items() { return getArguments().getParcelableArrayList("items"); }

  public T chosen() {
    int id = group.getCheckedRadioButtonId();
    return id < 1000 ? null : items().get(id - 1000);
  }
}
