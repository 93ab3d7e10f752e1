package com.fendadex.microid.coreui.modifybooking.bookinginfo.dropoff;

import com.fendadex.microid.coreapi.model.*;
import java.util.*;

public class ChooseDropoffFragment extends com.fendadex.microid.coreui.bookinginfo.dropoff.ChooseDropoffFragment {
  public static ChooseDropoffFragment get(List<Dropoff> dropoffs) {
    return with(new ChooseDropoffFragment(), dropoffs);
  }
}
