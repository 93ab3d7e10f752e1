package com.fendadex.microid.microapps.module.modifybooking;

import android.os.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview.*;
import java.util.*;

public class ModifyCheckoutReviewFragment extends AbsModifyCheckoutReviewFragment {
  public static ModifyCheckoutReviewFragment get(Route route, List<Seat> seats) {
    ModifyCheckoutReviewFragment fragment = new ModifyCheckoutReviewFragment();
    Bundle args = new Bundle();
    args.putParcelable("arg_route", route);
    args.putParcelableArrayList("arg_selected_seats", new ArrayList<>(seats));
    fragment.setArguments(args);
    return fragment;
  }
}
