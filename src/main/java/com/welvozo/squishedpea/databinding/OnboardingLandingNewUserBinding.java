/*
 * Inflates the landing section for a new user and finds three required views under a
 * ConstraintLayout root: create-account and login buttons and a shop-as-guest text. Both inflate
 * overloads end in bind, which checks the ids in that order and throws on the first one that is
 * missing. The public constructor lets a caller build an instance from views it supplies, without
 * these checks.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * The onboarding landing section for a new user (layout onboarding_landing_new_user).
 */
public final class OnboardingLandingNewUserBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton createAccountButton;

  public final MaterialButton loginButton;

  /**
   * Typed as a TextView, whereas the shop-as-guest control in the other landing layouts is a
   * MaterialButton.
   */
  public final TextView shopAsGuestText;

  public OnboardingLandingNewUserBinding(ConstraintLayout rootView, MaterialButton createAccountButton, MaterialButton loginButton, TextView shopAsGuestText) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.loginButton = loginButton;
    this.shopAsGuestText = shopAsGuestText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OnboardingLandingNewUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingLandingNewUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. It is added to parent
    // afterwards only when attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.onboarding_landing_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingLandingNewUserBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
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

      id = R.id.shopAsGuestText;
      TextView shopAsGuestText = ViewBindings.findChildViewById(rootView, id);
      if (shopAsGuestText == null) {
        break missingId;
      }

      return new OnboardingLandingNewUserBinding((ConstraintLayout) rootView, createAccountButton, loginButton, shopAsGuestText);
    }
    // If loginButton were the missing view, id still holds its value here, and the message ends
    // with the resource name for id/loginButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
