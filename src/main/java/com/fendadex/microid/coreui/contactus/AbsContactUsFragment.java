/*
 * Gives the inherited web page fragment a contact page path that carries the subclass's agent ID.
 */
package com.fendadex.microid.coreui.contactus;

import com.fendadex.microid.coreui.*;

public abstract class AbsContactUsFragment extends WebPageFragment {
  public abstract int getAgentID();

  @Override protected String page() { return "/contact-us?agentId=" + getAgentID(); }
}
