/*
 * Activity opened for a result: start uses startActivityForResult so the caller's onActivityResult
 * receives the given requestCode, and getPgUrl gives the base class a fixed page address carrying
 * an app source query parameter.
 */
package com.fendadex.microid.microapps.module.covid19safe;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreui.covid19.AbsCovid19SafeActivity;
import com.fendadex.microid.microapps.App;

public class Covid19SafeActivity extends AbsCovid19SafeActivity {
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, Covid19SafeActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected String getPgUrl() {
        return "https://www.travelco.example/covidsafe?_src=app";
    }
}
