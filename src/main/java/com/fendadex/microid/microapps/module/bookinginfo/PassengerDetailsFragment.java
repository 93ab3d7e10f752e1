/*
 * Creates the fragment by nesting three ChooseFragment.with calls, which attach the seats, past
 * passenger histories and concession passes under the keys seats, past and passes. Each call
 * returns the fragment for the next one.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import com.fendadex.microid.coreapi.local.entity.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.bookinginfo.*;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.*;
import java.util.*;

public class PassengerDetailsFragment extends PassengerDetailFragment {
  public static PassengerDetailsFragment get(List<Seat> seatList,
      ReturnBookingRequest returnBookingRequest, BookingRequest bookingRequest,
      BookingRequest bookingRequestHoldFailure, List<PastPassengerHistory> pastPassengerHistories,
      List<ConcessionPassDetails> concessionPassDetails) {
    return ChooseFragment.with(ChooseFragment.with(ChooseFragment.with(new PassengerDetailsFragment(), "seats", seatList),
        "past", pastPassengerHistories), "passes", concessionPassDetails);
  }
}
