/*
 * Contact-us fragment that gives the shared contact screen the site URL, run through
 * WebSiteURLParser, and the same literal agent id used by the booking and cancel screens; it
 * injects itself through the activity's App component.
 */
package com.fendadex.microid.microapps.module.contactus;

import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.contactus.AbsContactUsFragment;
import com.fendadex.microid.microapps.App;

public class ContactUsFragment extends AbsContactUsFragment {
    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    protected void initDependencies() {
        App.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public String getWebsiteURL() {
        return WebSiteURLParser.getWebsiteURL("http://www.travelco.example/");
    }

    @Override
    public int getAgentID() {
        return 52693;
    }
}
