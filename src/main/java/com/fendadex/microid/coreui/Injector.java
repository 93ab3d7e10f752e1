/*
 * Injects the base screens and is reached through an Application that implements Host.
 */
package com.fendadex.microid.coreui;

public interface Injector {
  void inject(BaseActivity activity);

  void inject(BaseFragment fragment);

  interface Host {
    Injector getComponent();
  }
}
