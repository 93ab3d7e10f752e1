/*
 * Turns Retrofit's two callbacks into one done(body, error). error is null on success; otherwise
 * it holds the error body text or the exception text, and body is null. ok() runs a consumer only
 * on success and toasts the error otherwise.
 */
package com.fendadex.microid.coreui;

import android.content.*;
import java.io.*;
import java.util.function.*;
import retrofit2.*;

public interface Done<T> extends Callback<T> {
  void done(T body, String error);

  @Override default void onResponse(Call<T> call, Response<T> response) {
    String error = null;
    try {
      if (!response.isSuccessful()) error = response.errorBody().string();
    } catch (IOException e) { error = e.toString(); }
    done(response.body(), error);
  }

  @Override default void onFailure(Call<T> call, Throwable t) { done(null, t.toString()); }

  static <T> Done<T> ok(Context context, Consumer<T> then) {
    return (body, error) -> {
      if (error == null) then.accept(body);
      else Ui.toast(context, error);
    };
  }
}
