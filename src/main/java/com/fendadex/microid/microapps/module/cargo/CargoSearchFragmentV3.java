/*
 * Tracks by LR number: Track sends the typed number to api.lrStatus, and the Done.ok callback
 * writes the reply's status field into the blank text line as "Status: ...".
 */
package com.fendadex.microid.microapps.module.cargo;

import android.widget.*;
import com.fendadex.microid.coreui.*;

public class CargoSearchFragmentV3 extends BaseFragment {
  public static CargoSearchFragmentV3 newInstance() {
    return new CargoSearchFragmentV3();
  }

  @Override protected void build(LinearLayout layout) {
    EditText number = Ui.field(layout, "LR number");
    TextView status = Ui.text(layout, "");
    Ui.button(layout, "Track", v -> api.lrStatus(Ui.value(number))
        .enqueue(Done.ok(getContext(), r -> status.setText("Status: " + r.get("status").getAsString()))));
  }
}
