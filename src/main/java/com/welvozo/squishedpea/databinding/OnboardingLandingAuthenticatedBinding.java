/*
 * Inflates the landing section for a signed-in user and finds its one required view, a
 * shop-as-guest MaterialButton, under a ConstraintLayout root. Both inflate overloads end in bind,
 * which throws a NullPointerException naming shopAsGuestButton if the layout lacks it.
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
 * The onboarding landing section for a signed-in user (layout onboarding_landing_authenticated).
 */
public final class OnboardingLandingAuthenticatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton shopAsGuestButton;

  public OnboardingLandingAuthenticatedBinding(ConstraintLayout rootView, MaterialButton shopAsGuestButton) {
    this.rootView = rootView;
    this.shopAsGuestButton = shopAsGuestButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OnboardingLandingAuthenticatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingLandingAuthenticatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_landing_authenticated, parent, false);
    // parent is used directly here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingLandingAuthenticatedBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // With one view the labeled block has a single exit. id is still set before the search so that
    // the message after the block can name the button.
    missingId: {
      id = R.id.shopAsGuestButton;
      MaterialButton shopAsGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (shopAsGuestButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new OnboardingLandingAuthenticatedBinding((ConstraintLayout) rootView, shopAsGuestButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
