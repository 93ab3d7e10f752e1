/*
 * Step in modifying an existing booking. start bundles the booking details, the charge response,
 * the chosen route and the seats into one ModifyBookingRequest and opens this screen for a result.
 * The base class drives pickup, dropoff and review, asking this subclass for the concrete
 * fragments. When the user proceeds, callCheckoutActivity hands the request to
 * ModifyCheckoutActivity.
 */
package com.fendadex.microid.microapps.module.modifybooking;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingDetails;
import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreapi.model.ModificationChargesResponse;
import com.fendadex.microid.coreapi.model.ModifyBookingRequest;
import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.AbsModifyBookingInfoActivity;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview.AbsModifyCheckoutReviewFragment;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.dropoff.ChooseDropoffFragment;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.pickup.ChoosePickupFragment;
import com.fendadex.microid.microapps.App;

import java.util.List;

public class ModifyBookingInfoActivity extends AbsModifyBookingInfoActivity {

    public static void start(Activity context, Route route,
                             List<Seat> selectedSeats,
                             BookingDetails bookingDetails,
                             ModificationChargesResponse response,
                             int requestCode) {
        Intent intent = new Intent(context, ModifyBookingInfoActivity.class);
        // Only the combined request travels in the intent, under booking_request_data, so the four
        // inputs are not available here as separate extras.
        intent.putExtra("booking_request_data",
                ModifyBookingRequest.create(bookingDetails, response,
                        route, selectedSeats));
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    public String getWebSiteURL() {
        return WebSiteURLParser.getWebsiteURL("http://www.travelco.example/");
    }

    @Override
    protected ChoosePickupFragment callPickupFragment(List<Pickup> pickups) {
        return ChoosePickupFragment.get(pickups);
    }

    @Override
    protected ChooseDropoffFragment callDropOffFragment(List<Dropoff> dropOffs) {
        return ChooseDropoffFragment.get(dropOffs);
    }

    @Override
    protected AbsModifyCheckoutReviewFragment getCheckoutReviewFragment(Route selectedRoute, List<Seat> seats) {
        return ModifyCheckoutReviewFragment.get(selectedRoute, seats);
    }

    @Override
    protected void callCheckoutActivity(ModifyBookingRequest bookingRequest,
                                        String selectedGateway, boolean canMerchant) {
        // Setting the result here, before checkout is launched, means the caller that used start's
        // requestCode receives RESULT_OK once this activity finishes, unless the result is set
        // again later.
        setResult(Activity.RESULT_OK);
        // Checkout is started for a result with the literal request code 201, and canMerchant is
        // forwarded as the canPaytmApp flag.
        ModifyCheckoutActivity.start(this, 201, bookingRequest, selectedGateway, canMerchant);
    }
}
