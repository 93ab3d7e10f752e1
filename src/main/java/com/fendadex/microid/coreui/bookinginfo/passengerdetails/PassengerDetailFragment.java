package com.fendadex.microid.coreui.bookinginfo.passengerdetails;

import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import com.fendadex.microid.coreapi.local.entity.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.*;
import java.util.*;

public class PassengerDetailFragment extends Fragment {
  private final List<EditText> rows = new ArrayList<>();
  private final List<Spinner> passes = new ArrayList<>();
  private List<Seat> seats;
  private EditText mobile;
  private EditText email;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout layout = Ui.column(getContext());
    seats = getArguments().getParcelableArrayList("seats");
    List<PastPassengerHistory> past = getArguments().getParcelableArrayList("past");
    List<Object> choices = new ArrayList<>(Arrays.asList("No pass"));
    choices.addAll(getArguments().getParcelableArrayList("passes"));
    for (Seat seat : seats) {
      EditText row = Ui.field(layout, "Seat " + seat.number() + (seat.ladies() ? " (ladies)" : "") + ": name, age, M/F");
      if (rows.size() < past.size()) {
        PastPassengerHistory earlier = past.get(rows.size());
        row.setText(earlier.name() + ", " + earlier.age() + ", " + earlier.gender());
      }
      rows.add(row);
      Spinner pass = new Spinner(getContext());
      pass.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, choices));
      if (choices.size() > 1) layout.addView(pass);
      passes.add(pass);
    }
    mobile = Ui.field(layout, "Mobile");
    email = Ui.field(layout, "Email");
    return layout;
  }

  public String missing() {
    for (int i = 0; i < seats.size(); i++) {
      if (!Ui.value(rows.get(i)).matches("[^,]+, *\\d+, *[MF]")) return "Enter name, age and M/F for seat " + seats.get(i).number();
    }
    return null;
  }

  public List<PaxDetails> pax() {
    List<PaxDetails> pax = new ArrayList<>();
    for (int i = 0; i < seats.size(); i++) {
      String[] fields = Ui.value(rows.get(i)).split(", *");
      pax.add(PaxDetails.create(seats.get(i).number(), fields[0], Integer.parseInt(fields[1]), fields[2], seats.get(i).fare()));
    }
    return pax;
  }

  public List<ConcessionPassWithSeat> passes() {
    List<ConcessionPassWithSeat> chosen = new ArrayList<>();
    for (int i = 0; i < seats.size(); i++) {
      Object pass = passes.get(i).getSelectedItem();
      if (pass instanceof ConcessionPassDetails) chosen.add(ConcessionPassWithSeat.create(seats.get(i).number(), (ConcessionPassDetails) pass));
    }
    return chosen;
  }

  public String mobile() {
    return Ui.value(mobile);
  }

  public String email() {
    return Ui.value(email);
  }
}
