/*
 * Inflates the find-a-store section shown after an account is created, and finds a title text and
 * three MaterialButtons under a LinearLayout root. bind checks the four ids in the order written
 * and reports only the first one that is missing. The constructor is public, so a caller can also
 * assemble an instance from views it found itself, which skips those checks.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * The find-a-store section shown right after creating an account (layout
 * onboarding_find_store_created_account).
 */
public final class OnboardingFindStoreCreatedAccountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnFindNearMe;

  public final MaterialButton btnPickYourStore;

  public final MaterialButton btnStartShopping;

  public final TextView textTitle;

  /**
   * Any caller may build an instance directly. Nothing here checks that the views are non-null or
   * that they sit under rootView.
   */
  public OnboardingFindStoreCreatedAccountBinding(LinearLayout rootView, MaterialButton btnFindNearMe, MaterialButton btnPickYourStore, MaterialButton btnStartShopping, TextView textTitle) {
    this.rootView = rootView;
    this.btnFindNearMe = btnFindNearMe;
    this.btnPickYourStore = btnPickYourStore;
    this.btnStartShopping = btnStartShopping;
    this.textTitle = textTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingFindStoreCreatedAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes inflate return the layout root rather than parent, which is what bind
   * needs. The root is added to parent afterwards only when asked, and parent must be non-null in
   * that case.
   */
  public static OnboardingFindStoreCreatedAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_find_store_created_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingFindStoreCreatedAccountBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.btnFindNearMe;
      MaterialButton btnFindNearMe = ViewBindings.findChildViewById(rootView, id);
      if (btnFindNearMe == null) {
        break missingId;
      }

      id = R.id.btnPickYourStore;
      MaterialButton btnPickYourStore = ViewBindings.findChildViewById(rootView, id);
      if (btnPickYourStore == null) {
        break missingId;
      }

      id = R.id.btnStartShopping;
      MaterialButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException after all four
      // children were already found.
      return new OnboardingFindStoreCreatedAccountBinding((LinearLayout) rootView, btnFindNearMe, btnPickYourStore, btnStartShopping, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
