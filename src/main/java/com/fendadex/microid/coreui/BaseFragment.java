package com.fendadex.microid.coreui;

import android.content.*;
import androidx.fragment.app.*;
import com.fendadex.microid.coreapi.*;
import javax.inject.*;

public abstract class BaseFragment extends Fragment {
  @Inject protected Api api;

  protected abstract void initDependencies();

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    initDependencies();
  }
}
