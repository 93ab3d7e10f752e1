/*
 * ChooseFragment type returned for the pickup list, shown in container 1.
 */
package com.fendadex.microid.coreui.bookinginfo.pickup;

import com.fendadex.microid.coreui.bookinginfo.*;

public class ChoosePickupFragment extends ChooseFragment {
}
