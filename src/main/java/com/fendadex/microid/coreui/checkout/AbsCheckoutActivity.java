package com.fendadex.microid.coreui.checkout;

import com.fendadex.microid.coreapi.model.*;

public abstract class AbsCheckoutActivity extends AbsPaymentActivity<BookingRequest> {
}
