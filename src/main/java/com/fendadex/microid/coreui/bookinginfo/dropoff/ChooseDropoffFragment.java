/*
 * ChooseFragment type returned for the drop-off list, shown in container 2.
 */
package com.fendadex.microid.coreui.bookinginfo.dropoff;

import com.fendadex.microid.coreui.bookinginfo.*;

public class ChooseDropoffFragment extends ChooseFragment {
}
