/*
 * Wraps the root of item_view_all_shop_and_earn_offers, exposing no child views. Inflate builds
 * the tree, and bind just checks for null and casts the root to ConstraintLayout, so getRoot is
 * the binding's only content.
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

/** View binding for layout item_view_all_shop_and_earn_offers. */
public final class ItemViewAllShopAndEarnOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemViewAllShopAndEarnOffersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllShopAndEarnOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllShopAndEarnOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_all_shop_and_earn_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllShopAndEarnOffersBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is bind's only explicit validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemViewAllShopAndEarnOffersBinding((ConstraintLayout) rootView);
  }
}
