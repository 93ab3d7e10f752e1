/*
 * Points the inherited web page fragment at the privacy policy path.
 */
package com.fendadex.microid.coreui.privacypolicy;

import com.fendadex.microid.coreui.*;

public abstract class AbsPrivacyFragment extends WebPageFragment {
  @Override protected String page() { return "/privacy-policy"; }
}
