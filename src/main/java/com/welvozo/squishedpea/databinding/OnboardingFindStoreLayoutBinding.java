/*
 * Inflates the generic find-a-store section and finds four MaterialButtons under a LinearLayout
 * root: delivery, in-store, pick-up and start shopping. Both inflate overloads lead to bind. bind
 * looks the buttons up in that order, and a missing one ends the search with a
 * NullPointerException that names it. The constructor is public, so instances can also be made
 * from views found elsewhere, without the lookup.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * The generic find-a-store section (layout onboarding_find_store_layout): one button per way
 * to shop and one to start shopping.
 */
public final class OnboardingFindStoreLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnStartDelivery;

  public final MaterialButton btnStartInstore;

  public final MaterialButton btnStartPickUp;

  public final MaterialButton btnStartShopping;

  public OnboardingFindStoreLayoutBinding(LinearLayout rootView, MaterialButton btnStartDelivery, MaterialButton btnStartInstore, MaterialButton btnStartPickUp, MaterialButton btnStartShopping) {
    this.rootView = rootView;
    this.btnStartDelivery = btnStartDelivery;
    this.btnStartInstore = btnStartInstore;
    this.btnStartPickUp = btnStartPickUp;
    this.btnStartShopping = btnStartShopping;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingFindStoreLayoutBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's own layout
    // attributes are not applied, since there is no parent to read them against.
    return inflate(inflater, null, false);
  }

  public static OnboardingFindStoreLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root; true would return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.onboarding_find_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingFindStoreLayoutBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // If btnStartInstore is missing, the block exits with id still set to btnStartInstore.
    // btnStartPickUp and btnStartShopping are then never searched, and the message names
    // btnStartInstore.
    missingId: {
      id = R.id.btnStartDelivery;
      MaterialButton btnStartDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDelivery == null) {
        break missingId;
      }

      id = R.id.btnStartInstore;
      MaterialButton btnStartInstore = ViewBindings.findChildViewById(rootView, id);
      if (btnStartInstore == null) {
        break missingId;
      }

      id = R.id.btnStartPickUp;
      MaterialButton btnStartPickUp = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPickUp == null) {
        break missingId;
      }

      id = R.id.btnStartShopping;
      MaterialButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      return new OnboardingFindStoreLayoutBinding((LinearLayout) rootView, btnStartDelivery, btnStartInstore, btnStartPickUp, btnStartShopping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
