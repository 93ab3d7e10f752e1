package com.fendadex.microid.microapps.module.gallery;

import android.content.Context;
import android.content.Intent;

import com.fendadex.microid.coreui.gallery.AbsGalleryActivity;
import com.fendadex.microid.microapps.App;

import timber.log.Timber;

/**
 * Shows the gallery of the website.
 */

public class GalleryActivity extends AbsGalleryActivity {
  private static final String WEBSITE_URL_PARAMETER = "website_url_param";

  /**
   * Starts the gallery, passing the website domain without its first label
   * @param context current context
   */
  public static void start(Context context) {
    String[] urlSplitter = "http://www.travelco.example/".split("\\.", 2);
    // Drops the path, leaving "travelco.example" in urlData[0].
    String[] urlData = urlSplitter[1].split("/");
    Timber.d(urlData[0]);
    Intent starter = new Intent(context, GalleryActivity.class);
    starter.putExtra(WEBSITE_URL_PARAMETER, urlData[0]);
    context.startActivity(starter);
  }

  @Override
  protected void initDependencies() {
    App.get(getBaseContext()).getComponent().inject(this);
  }

}
