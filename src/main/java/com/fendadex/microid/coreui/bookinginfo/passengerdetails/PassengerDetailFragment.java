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
  private final List<Seat> seats = new ArrayList<>();
  private final List<TextView[]> rows = new ArrayList<>();
  private final List<Spinner[]> choices = new ArrayList<>();
  private EditText mobile;
  private EditText email;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout layout = Ui.column(getContext());
    List<Object> passes = new ArrayList<>(Arrays.asList("No pass"));
    passes.addAll(getArguments().getParcelableArrayList("passes"));
    seats.addAll(getArguments().getParcelableArrayList("seats"));
    for (Seat seat : seats) {
      Ui.text(layout, "Seat " + seat.number() + (seat.ladies() ? " (ladies)" : ""));
      rows.add(new TextView[] {Ui.field(layout, "Name"), Ui.field(layout, "Age")});
      choices.add(new Spinner[] {spinner(layout, Arrays.asList("M", "F")), passes.size() > 1 ? spinner(layout, passes) : null});
    }
    for (PastPassengerHistory past : getArguments().<PastPassengerHistory>getParcelableArrayList("past")) {
      Ui.button(layout, "Add " + past.name(), v -> {
        for (int i = 0; i < rows.size(); i++) {
          if (Ui.value(rows.get(i)[0]).isEmpty()) {
            rows.get(i)[0].setText(past.name());
            rows.get(i)[1].setText("" + past.age());
            choices.get(i)[0].setSelection("F".equals(past.gender()) ? 1 : 0);
            return;
          }
        }
      });
    }
    mobile = Ui.field(layout, "Mobile");
    email = Ui.field(layout, "Email");
    return layout;
  }

  private Spinner spinner(LinearLayout layout, List<?> items) {
    Spinner spinner = new Spinner(getContext());
    spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items));
    layout.addView(spinner);
    return spinner;
  }

  public String missing() {
    for (int i = 0; i < rows.size(); i++) {
      if (Ui.value(rows.get(i)[0]).isEmpty()) return "Enter the name for seat " + seats.get(i).number();
      if (!Ui.value(rows.get(i)[1]).matches("\\d+")) return "Enter the age for seat " + seats.get(i).number();
    }
    return null;
  }

  public List<PaxDetails> pax() {
    List<PaxDetails> pax = new ArrayList<>();
    for (int i = 0; i < rows.size(); i++) {
      pax.add(PaxDetails.create(seats.get(i).number(), Ui.value(rows.get(i)[0]),
          Integer.parseInt(Ui.value(rows.get(i)[1])), (String) choices.get(i)[0].getSelectedItem(), seats.get(i).fare()));
    }
    return pax;
  }

  public List<ConcessionPassWithSeat> passes() {
    List<ConcessionPassWithSeat> chosen = new ArrayList<>();
    for (int i = 0; i < rows.size(); i++) {
      Object pass = choices.get(i)[1] == null ? null : choices.get(i)[1].getSelectedItem();
      if (pass instanceof ConcessionPassDetails) {
        chosen.add(ConcessionPassWithSeat.create(seats.get(i).number(), (ConcessionPassDetails) pass));
      }
    }
    return chosen;
  }

  public String mobile() { return Ui.value(mobile); }

  public String email() { return Ui.value(email); }
}
