/*
 * Static helpers that build simple vertical forms in code: a column, text, fields with hints and
 * buttons. They also read trimmed values and show long toasts.
 */
package com.fendadex.microid.coreui;

import android.content.*;
import android.view.*;
import android.widget.*;

public final class Ui {
  public static LinearLayout column(Context context) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    return layout;
  }

  public static <V extends TextView> V add(LinearLayout layout, V view, CharSequence text) {
    view.setText(text);
    layout.addView(view);
    return view;
  }

  public static TextView text(LinearLayout layout, CharSequence text) {
    return add(layout, new TextView(layout.getContext()), text);
  }

  public static EditText field(LinearLayout layout, String hint) {
    EditText field = add(layout, new EditText(layout.getContext()), "");
    field.setHint(hint);
    return field;
  }

  public static void button(LinearLayout layout, String text, View.OnClickListener click) {
    add(layout, new Button(layout.getContext()), text).setOnClickListener(click);
  }

  /**
   * Trimmed, so a field holding only spaces reads as empty.
   */
  public static String value(TextView view) { return view.getText().toString().trim(); }

  /**
   * Checks fields in order and stops at the first blank one, toasting its hint, e.g. "Fill in
   * Mobile". Returns true when no field is blank or when no fields are passed.
   */
  public static boolean filled(Context context, TextView... fields) {
    for (TextView field : fields) {
      if (value(field).isEmpty()) {
        toast(context, "Fill in " + field.getHint());
        return false;
      }
    }
    return true;
  }

  public static void toast(Context context, String text) { Toast.makeText(context, text, Toast.LENGTH_LONG).show(); }
}
