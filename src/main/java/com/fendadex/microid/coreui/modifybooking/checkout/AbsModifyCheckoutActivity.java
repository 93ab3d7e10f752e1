package com.fendadex.microid.coreui.modifybooking.checkout;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.checkout.*;

public abstract class AbsModifyCheckoutActivity extends AbsPaymentActivity<ModifyBookingRequest> {
  @Override protected String orderId() { return request.pnr(); }
}
