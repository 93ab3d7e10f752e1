package com.fendadex.microid.coreapi.model;

import android.os.*;
import com.google.auto.value.*;

@AutoValue public abstract class ModificationChargesResponse implements Parcelable {
  public abstract double charges();
  public abstract String gateway();
  public abstract boolean canMerchant();

  public static ModificationChargesResponse create(double charges, String gateway, boolean canMerchant) {
    return new AutoValue_ModificationChargesResponse(charges, gateway, canMerchant);
  }
}
