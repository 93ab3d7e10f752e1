package com.fendadex.microid.coreui.bookinginfo.dropoff;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.bookinginfo.*;

public class ChooseDropoffFragment extends ChooseFragment<Dropoff> {
}
