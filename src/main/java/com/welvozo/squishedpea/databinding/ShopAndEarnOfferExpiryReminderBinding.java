/*
 * Binds the offer expiry reminder layout, which exposes only its root ConstraintLayout, so bind
 * needs no child lookups and just wraps the given root.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welvozo.squishedpea.R;

/** View binding for layout shop_and_earn_offer_expiry_reminder. */
public final class ShopAndEarnOfferExpiryReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShopAndEarnOfferExpiryReminderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopAndEarnOfferExpiryReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopAndEarnOfferExpiryReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.shop_and_earn_offer_expiry_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopAndEarnOfferExpiryReminderBinding bind(@NonNull View rootView) {
    // With no child views to look up, this explicit check is the only validation, and a null root
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ShopAndEarnOfferExpiryReminderBinding((ConstraintLayout) rootView);
  }
}
