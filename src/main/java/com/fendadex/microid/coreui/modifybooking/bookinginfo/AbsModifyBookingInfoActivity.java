package com.fendadex.microid.coreui.modifybooking.bookinginfo;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import com.fendadex.microid.coreui.bookinginfo.*;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview.*;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.dropoff.*;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.pickup.*;
import java.util.*;

public abstract class AbsModifyBookingInfoActivity extends BaseActivity {
  public abstract String getWebSiteURL();

  protected abstract ChoosePickupFragment callPickupFragment(List<Pickup> pickups);

  protected abstract ChooseDropoffFragment callDropOffFragment(List<Dropoff> dropOffs);

  protected abstract AbsModifyCheckoutReviewFragment getCheckoutReviewFragment(Route selectedRoute, List<Seat> seats);

  protected abstract void callCheckoutActivity(ModifyBookingRequest bookingRequest, String selectedGateway,
      boolean canMerchant);

  @Override protected void build() {
    ModifyBookingRequest request = getIntent().getParcelableExtra("booking_request_data");
    ModificationChargesResponse charges = request.charges();
    Ui.text(root, "Modify " + request.pnr() + ", charges " + charges.charges());
    frame(1, callPickupFragment(request.route().pickups()));
    frame(2, callDropOffFragment(request.route().dropoffs()));
    frame(3, getCheckoutReviewFragment(request.route(), request.selectedSeats()));
    Ui.text(root, "Terms: " + getWebSiteURL() + "/terms-and-conditions");
    Ui.button(root, "Pay", v -> {
      Pickup pickup = ChooseFragment.chosen(this, 1);
      Dropoff dropoff = ChooseFragment.chosen(this, 2);
      if (pickup == null || dropoff == null) Ui.toast(this, "Choose the pickup and drop-off points");
      else callCheckoutActivity(request.withStops(pickup, dropoff), charges.gateway(), charges.canMerchant());
    });
  }
}
