/*
 * Account-deletion screen that plugs app specifics into the shared base: start launches it
 * plainly, it injects itself from the App component, and gotoHomeActivity returns to HomeActivity.
 * getBaseUrl hands over the site root directly, without the WebSiteURLParser step that the
 * fragments use.
 */
package com.fendadex.microid.microapps.module.deleteaccount;

import android.content.Context;
import android.content.Intent;

import com.fendadex.microid.coreui.deleteaccount.AbsDeleteAccountActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.home.HomeActivity;

public class DeleteAccountActivity extends AbsDeleteAccountActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DeleteAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void gotoHomeActivity() {
        HomeActivity.start(this);
    }

    @Override
    protected String getBaseUrl() {
        return "https://www.travelco.example/";
    }
}
