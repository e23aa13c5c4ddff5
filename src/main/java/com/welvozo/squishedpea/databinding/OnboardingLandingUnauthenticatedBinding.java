/*
 * Inflates the landing section for a returning signed-out user and finds three required
 * MaterialButtons under a ConstraintLayout root: create account, log in and shop as guest. Both
 * inflate overloads lead to bind. bind checks the ids in that order and stops with a
 * NullPointerException at the first one that is missing. The public constructor accepts views as
 * given, without the lookup.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * The onboarding landing section for a returning signed-out user (layout
 * onboarding_landing_unauthenticated).
 */
public final class OnboardingLandingUnauthenticatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton createAccountButton;

  public final MaterialButton loginButton;

  public final MaterialButton shopAsGuestButton;

  public OnboardingLandingUnauthenticatedBinding(ConstraintLayout rootView, MaterialButton createAccountButton, MaterialButton loginButton, MaterialButton shopAsGuestButton) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.loginButton = loginButton;
    this.shopAsGuestButton = shopAsGuestButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OnboardingLandingUnauthenticatedBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout attributes are not applied and the
    // caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  public static OnboardingLandingUnauthenticatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_landing_unauthenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingLandingUnauthenticatedBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // For example, if only createAccountButton is present, the loginButton search fails. id is
    // still loginButton, and shopAsGuestButton is never searched.
    missingId: {
      id = R.id.createAccountButton;
      MaterialButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.shopAsGuestButton;
      MaterialButton shopAsGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (shopAsGuestButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all three
      // buttons were found.
      return new OnboardingLandingUnauthenticatedBinding((ConstraintLayout) rootView, createAccountButton, loginButton, shopAsGuestButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
