/*
 * Base fragment that gets its Api injected in onAttach, before onCreateView, and gives subclasses
 * a fresh vertical column to fill in build. The application must implement Injector.Host, or the
 * cast throws.
 */
package com.fendadex.microid.coreui;

import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import com.fendadex.microid.coreapi.*;
import javax.inject.*;

public abstract class BaseFragment extends Fragment {
  @Inject protected Api api;

  protected void initDependencies() {
    ((Injector.Host) getContext().getApplicationContext()).getComponent().inject(this);
  }

  protected void build(LinearLayout layout) {
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    initDependencies();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout layout = Ui.column(getContext());
    build(layout);
    return layout;
  }
}
