package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.*;
import com.fendadex.microid.coreapi.local.entity.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.*;
import java.util.*;

public class PassengerDetailsFragment extends PassengerDetailFragment {
  public static PassengerDetailsFragment get(List<Seat> seatList,
      ReturnBookingRequest returnBookingRequest, BookingRequest bookingRequest,
      BookingRequest bookingRequestHoldFailure, List<PastPassengerHistory> pastPassengerHistories,
      List<ConcessionPassDetails> concessionPassDetails) {
    PassengerDetailsFragment fragment = new PassengerDetailsFragment();
    Bundle args = new Bundle();
    args.putParcelableArrayList("seats", new ArrayList<>(seatList));
    args.putParcelableArrayList("past", new ArrayList<>(pastPassengerHistories));
    args.putParcelableArrayList("passes", new ArrayList<>(concessionPassDetails));
    fragment.setArguments(args);
    return fragment;
  }
}
