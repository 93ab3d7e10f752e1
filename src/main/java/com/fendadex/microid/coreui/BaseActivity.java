/*
 * Base screen that injects the Api, builds a scrolling vertical column and lets subclasses fill
 * that column in build() with fragment containers and web views. onCreate injects before calling
 * build, so api is already set in any build override. session() gives every screen the same
 * private preferences file.
 */
package com.fendadex.microid.coreui;

import android.content.*;
import android.os.*;
import android.webkit.*;
import android.widget.*;
import androidx.fragment.app.*;
import com.fendadex.microid.coreapi.*;
import javax.inject.*;

public abstract class BaseActivity extends FragmentActivity {
  @Inject protected Api api;
  protected LinearLayout root;

  protected void initDependencies() {
    ((Injector.Host) getApplication()).getComponent().inject(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDependencies();
    root = Ui.column(this);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(root);
    setContentView(scroll);
    build();
  }

  protected void build() {
  }

  protected void frame(int id, Fragment fragment) {
    FrameLayout frame = new FrameLayout(this);
    frame.setId(id);
    root.addView(frame);
    // commitNow attaches the fragment synchronously, so findFragmentById(id) finds it straight
    // away. A null fragment leaves an empty container to fill later.
    if (fragment != null) getSupportFragmentManager().beginTransaction().replace(id, fragment).commitNow();
  }

  protected WebView web() {
    WebView web = new WebView(this);
    web.getSettings().setJavaScriptEnabled(true);
    root.addView(web);
    return web;
  }

  protected SharedPreferences session() { return getSharedPreferences("session", MODE_PRIVATE); }
}
