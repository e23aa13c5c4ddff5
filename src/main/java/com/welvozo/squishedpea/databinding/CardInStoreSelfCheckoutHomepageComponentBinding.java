/*
 * Gives typed access to the inflated card_in_store_self_checkout_homepage_component layout, whose
 * root is a ConstraintLayout. bind does no descendant lookups, so it never reports a missing view.
 * Its only failure is a ClassCastException when the given view is not a ConstraintLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Self-checkout tile on home (layout card_in_store_self_checkout_homepage_component).
 */
public final class CardInStoreSelfCheckoutHomepageComponentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout layoutInStoreSelfCheckoutComponent;

  public CardInStoreSelfCheckoutHomepageComponentBinding(ConstraintLayout rootView, ConstraintLayout layoutInStoreSelfCheckoutComponent) {
    this.rootView = rootView;
    this.layoutInStoreSelfCheckoutComponent = layoutInStoreSelfCheckoutComponent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardInStoreSelfCheckoutHomepageComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardInStoreSelfCheckoutHomepageComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only provides layout params. The addView
    // below attaches when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.card_in_store_self_checkout_homepage_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardInStoreSelfCheckoutHomepageComponentBinding bind(View rootView) {
    ConstraintLayout layoutInStoreSelfCheckoutComponent = (ConstraintLayout) rootView;

    // Both constructor arguments are the same cast root, so layoutInStoreSelfCheckoutComponent and
    // getRoot() are one object.
    return new CardInStoreSelfCheckoutHomepageComponentBinding((ConstraintLayout) rootView, layoutInStoreSelfCheckoutComponent);
  }
}
