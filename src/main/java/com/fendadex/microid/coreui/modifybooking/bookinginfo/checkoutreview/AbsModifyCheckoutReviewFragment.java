package com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview;

import com.fendadex.microid.coreui.bookinginfo.*;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.*;

public abstract class AbsModifyCheckoutReviewFragment extends AbsCheckoutReviewFragment {
  @Override public String getWebsiteURL() { return ((AbsModifyBookingInfoActivity) getActivity()).getWebSiteURL(); }
}
