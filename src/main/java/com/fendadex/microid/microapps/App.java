/*
 * Creates the Dagger component once in onCreate. get(context) casts the application context to
 * App, so any screen can reach that component. Its one module provides a singleton Api built on
 * Retrofit, OkHttp and Gson.
 */
package com.fendadex.microid.microapps;

import android.app.*;
import android.content.*;
import android.os.*;
import com.fendadex.microid.coreapi.*;
import com.fendadex.microid.coreui.*;
import com.google.gson.*;
import com.google.gson.reflect.*;
import dagger.*;
import javax.inject.*;
import okhttp3.*;
import retrofit2.Retrofit;
import retrofit2.converter.gson.*;
import timber.log.*;

public class App extends Application implements Injector.Host {
  private AppComponent component;

  public static App get(Context context) {
    return (App) context.getApplicationContext();
  }

  public AppComponent getComponent() {
    return component;
  }

  @Override public void onCreate() {
    super.onCreate();
    Timber.plant(new Timber.DebugTree());
    component = DaggerApp_AppComponent.create();
  }

  @Singleton @Component(modules = ApiModule.class)
  public interface AppComponent extends Injector {
  }

  @dagger.Module public static class ApiModule {
    @Provides @Singleton public static Api api() {
      // api.url is read on every request, so it can be set after the Api is built. A call keeps
      // its path and query and takes only the scheme, host and port from that URL.
      OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        String target = System.getProperty("api.url");
        if (target == null) return chain.proceed(chain.request());
        HttpUrl to = HttpUrl.get(target);
        return chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder().scheme(to.scheme())
            .host(to.host()).port(to.port()).build()).build());
      }).build();
      Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
          String name = type.getRawType().getName();
          try {
            // For a model class such as model.City, the regex gives model.AutoValue_City and that
            // class's adapter is used. Names already containing AutoValue_ return null so the
            // lookup does not recurse, and null also lets Gson fall back when no such class
            // exists.
            return name.startsWith("com.fendadex.microid.coreapi.model") && !name.contains("AutoValue_")
                ? (TypeAdapter<T>) gson.getAdapter(Class.forName(name.replaceFirst("(\\w+)$", "AutoValue_$1"))) : null;
          } catch (ClassNotFoundException e) {
            return null;
          }
        }
      }).create();
      Handler main = new Handler(Looper.getMainLooper());
      // main::post makes Retrofit deliver every callback through a main-looper Handler, so
      // callbacks can touch views.
      return new Retrofit.Builder().baseUrl("https://www.travelco.example/").client(client).callbackExecutor(main::post)
          .addConverterFactory(GsonConverterFactory.create(gson)).build().create(Api.class);
    }
  }
}
