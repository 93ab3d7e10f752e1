/*
 * Passenger form with one text row per seat, typed as "name, age, M/F" with an optional pass name,
 * plus mobile and email fields. Rows are prefilled in order from past passengers. The parent calls
 * missing first, then pax and passes, which parse the same rows.
 */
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
  /**
   * One row per seat in seat order, so index i links a row to its seat.
   */
  private final List<EditText> rows = new ArrayList<>();
  private List<Seat> seats;
  private EditText mobile;
  private EditText email;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout layout = Ui.column(getContext());
    seats = getArguments().getParcelableArrayList("seats");
    List<PastPassengerHistory> past = getArguments().getParcelableArrayList("past");
    // List toString uses each pass's name, e.g. "[Student]"; "[]" means no passes, so the hint
    // leaves them out.
    String passes = getArguments().getParcelableArrayList("passes").toString();
    for (Seat seat : seats) {
      EditText row = Ui.field(layout, "Seat " + seat.number() + (seat.ladies() ? " (ladies)" : "") + ": name, age, M/F"
          + (passes.equals("[]") ? "" : ", pass " + passes));
      // Prefills row n from past entry n while entries remain.
      if (rows.size() < past.size()) {
        PastPassengerHistory earlier = past.get(rows.size());
        row.setText(earlier.name() + ", " + earlier.age() + ", " + earlier.gender());
      }
      rows.add(row);
    }
    mobile = Ui.field(layout, "Mobile");
    email = Ui.field(layout, "Email");
    return layout;
  }

  public String missing() {
    for (int i = 0; i < seats.size(); i++) {
      // Accepts e.g. "Sam, 30, M" or "Sam, 30, M, Student": a name without commas, digits, M or F,
      // then an optional suffix.
      if (!Ui.value(rows.get(i)).matches("[^,]+, *\\d+, *[MF](, *.+)?")) return "Enter name, age and M/F for seat " + seats.get(i).number();
    }
    return null;
  }

  public List<PaxDetails> pax() {
    List<PaxDetails> pax = new ArrayList<>();
    for (int i = 0; i < seats.size(); i++) {
      // Call only after missing() returns null, or the age may not parse. ", *" also splits
      // "Sam,30,F" into three fields.
      String[] fields = Ui.value(rows.get(i)).split(", *");
      pax.add(PaxDetails.create(seats.get(i).number(), fields[0], Integer.parseInt(fields[1]), fields[2], seats.get(i).fare()));
    }
    return pax;
  }

  public List<ConcessionPassWithSeat> passes() {
    List<ConcessionPassWithSeat> chosen = new ArrayList<>();
    for (int i = 0; i < seats.size(); i++) {
      for (ConcessionPassDetails pass : getArguments().<ConcessionPassDetails>getParcelableArrayList("passes")) {
        // A pass counts only when the row ends with a comma, one space and the pass's exact name.
        if (Ui.value(rows.get(i)).endsWith(", " + pass.name())) chosen.add(ConcessionPassWithSeat.create(seats.get(i).number(), pass));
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
