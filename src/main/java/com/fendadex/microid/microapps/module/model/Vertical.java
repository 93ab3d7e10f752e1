/*
 * Lists the product areas the app offers and converts each one between an enum value, an integer
 * id, a display name and the search fragment shown for it. getVerticalId and getVerticalFromID are
 * inverses over 0 to 4, so an id stored or passed as an int comes back as the same constant, and
 * anything outside that range falls back to BUS_BOOKING. A new constant needs a case in all four
 * switches; without one it quietly takes the bus-booking id, name and fragment.
 */
package com.fendadex.microid.microapps.module.model;

import androidx.fragment.app.Fragment;

import com.fendadex.microid.corecommon.constants.CompanyAgentId;
import com.fendadex.microid.microapps.module.cargo.CargoSearchFragmentV3;
import com.fendadex.microid.microapps.module.search.SearchFragment;
import com.fendadex.microid.microapps.module.searchjaintravels.JainCargoSearchFragmentV3;
import com.fendadex.microid.microapps.module.searchjaintravels.SearchFragmentV3;
import com.microapps.bushire.ui.bushire.BusHireSearchFragment;
import com.microapps.bushire.ui.carhire.CarHireSearchFragment;
import com.microapps.cargo.ui.fulltruck.FullTruckSearchFragment;

public enum Vertical {
    BUS_BOOKING,
    BUS_HIRE,
    LR_STATUS,
    FULL_TRUCK,
    CAR_HIRE;

    /**
     * BUS_BOOKING has no case of its own and keeps the initial 0. For example, FULL_TRUCK gives 3,
     * which getVerticalFromID maps back to FULL_TRUCK. A null argument throws NullPointerException
     * at the switch.
     */
    public static int getVerticalId(Vertical vertical) {
        int verticalId = 0;
        switch (vertical) {
            case BUS_HIRE:
                verticalId = 1;
                break;
            case LR_STATUS:
                verticalId = 2;
                break;
            case FULL_TRUCK:
                verticalId = 3;
                break;
            case CAR_HIRE:
                verticalId = 4;
                break;
            case BUS_BOOKING:
            default:
                break;
        }

        return verticalId;
    }

    /**
     * Ids such as -1 or 5 reach the default case and yield BUS_BOOKING rather than an error, so a
     * bad id quietly opens bus booking.
     */
    public static Vertical getVerticalFromID(int verticalID) {
        switch (verticalID) {
            case 1:
                return BUS_HIRE;
            case 2:
                return LR_STATUS;
            case 3:
                return FULL_TRUCK;
            case 4:
                return CAR_HIRE;
            case 0:
            default:
                return BUS_BOOKING;
        }
    }

    /**
     * The initial empty string is always overwritten, because the default case sets "Bus Booking"
     * for any value not matched above.
     */
    public static String getVerticalName(Vertical vertical) {
        String verticalName = "";
        switch (vertical) {
            case BUS_HIRE:
                verticalName = "Bus Hire";
                break;

            case LR_STATUS:
                verticalName = "LR Status";
                break;

            case FULL_TRUCK:
                verticalName = "Full Truck";
                break;

            case CAR_HIRE:
                verticalName = "Car Hire";
                break;

            case BUS_BOOKING:
            default:
                verticalName = "Bus Booking";
                break;
        }

        return verticalName;
    }

    public static Fragment getVerticalFragment(Vertical vertical) {
        Fragment fragment;

        switch (vertical) {
            case BUS_BOOKING:
                // Picks the V3 search fragment only when the CompanyAgentId constant equals 52693,
                // the value this app uses as its agent id; otherwise it picks the plain
                // SearchFragment. The LR_STATUS case makes the same test when choosing its cargo
                // fragment.
                if (CompanyAgentId.JAIN_TRAVELS == 52693) {
                    //Bus booking
                    fragment = SearchFragmentV3.newInstance();
                } else {
                    //Bus booking
                    fragment = SearchFragment.newInstance();
                }
                break;

            case BUS_HIRE:
                //Bus Hire
                fragment = BusHireSearchFragment.newInstance();
                break;

            case LR_STATUS:
                if (CompanyAgentId.JAIN_TRAVELS == 52693) {
                    //Cargo search
                    fragment = JainCargoSearchFragmentV3.newInstance();
                } else {
                    //Cargo search
                    fragment = CargoSearchFragmentV3.newInstance();
                }
                break;

            case FULL_TRUCK:
                //Full Truck search
                fragment = FullTruckSearchFragment.newInstance();
                break;

            case CAR_HIRE:
                //Car Hire search
                fragment = CarHireSearchFragment.newInstance();
                break;

            default:
                //Bus booking
                fragment = SearchFragment.newInstance();
        }

        return fragment;
    }
}
