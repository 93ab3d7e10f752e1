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
  private final List<TextView[]> rows = new ArrayList<>();
  private final List<Spinner> passes = new ArrayList<>();
  private List<Seat> seats;
  private EditText mobile;
  private EditText email;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout layout = Ui.column(getContext());
    seats = getArguments().getParcelableArrayList("seats");
    List<Object> choices = new ArrayList<>(Arrays.asList("No pass"));
    choices.addAll(getArguments().getParcelableArrayList("passes"));
    for (Seat seat : seats) {
      Ui.text(layout, "Seat " + seat.number() + (seat.ladies() ? ", ladies" : ""));
      rows.add(new TextView[] {Ui.field(layout, "Name"), Ui.field(layout, "Age"), Ui.field(layout, "Gender (M/F)")});
      Spinner pass = new Spinner(getContext());
      pass.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, choices));
      if (choices.size() > 1) layout.addView(pass);
      passes.add(pass);
    }
    List<PastPassengerHistory> past = getArguments().getParcelableArrayList("past");
    for (int i = 0; i < Math.min(past.size(), rows.size()); i++) {
      rows.get(i)[0].setText(past.get(i).name());
      rows.get(i)[1].setText("" + past.get(i).age());
      rows.get(i)[2].setText(past.get(i).gender());
    }
    mobile = Ui.field(layout, "Mobile");
    email = Ui.field(layout, "Email");
    return layout;
  }

  public String missing() {
    for (int i = 0; i < seats.size(); i++) {
      TextView[] row = rows.get(i);
      if (Ui.value(row[0]).isEmpty() || !Ui.value(row[1]).matches("\\d+") || !Ui.value(row[2]).matches("[MF]")) {
        return "Enter name, age and gender (M/F) for seat " + seats.get(i).number();
      }
    }
    return null;
  }

  public List<PaxDetails> pax() {
    List<PaxDetails> pax = new ArrayList<>();
    for (int i = 0; i < seats.size(); i++) {
      TextView[] row = rows.get(i);
      pax.add(PaxDetails.create(seats.get(i).number(), Ui.value(row[0]), Integer.parseInt(Ui.value(row[1])),
          Ui.value(row[2]), seats.get(i).fare()));
    }
    return pax;
  }

  public List<ConcessionPassWithSeat> passes() {
    List<ConcessionPassWithSeat> chosen = new ArrayList<>();
    for (int i = 0; i < seats.size(); i++) {
      if (passes.get(i).getSelectedItem() instanceof ConcessionPassDetails) {
        chosen.add(ConcessionPassWithSeat.create(seats.get(i).number(), (ConcessionPassDetails) passes.get(i).getSelectedItem()));
      }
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
