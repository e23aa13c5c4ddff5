/*
 * Gives typed access to the views of layout fragment_create_account_success, whose root is a
 * FrameLayout. The layout holds two ConstraintLayout containers, two animation views, two titles
 * and a continue button. bind resolves all seven by id in that order and builds the binding only
 * when none is missing; otherwise it throws, naming the first absent id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_create_account_success. */
public final class FragmentCreateAccountSuccessBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the other bindings here it is a FrameLayout, and bind casts
   * to that type unchecked.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Container found by its own id; bind does not check that avCheck or createAccountSuccessTitle
   * are inside it, only that each exists somewhere below the root.
   */
  @NonNull
  public final ConstraintLayout layoutCreateAccountSuccess;

  /**
   * Lottie animation view; the lookup casts to this type, so a plain view with this id would throw
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView avCheck;

  @NonNull
  public final TextView createAccountSuccessTitle;

  /**
   * Second container of the same class, kept apart from layoutCreateAccountSuccess only by its id;
   * bind requires both to be present.
   */
  @NonNull
  public final ConstraintLayout layoutOnboardingLandingNewUser;

  @NonNull
  public final LottieAnimationView onboardingLandingNewUserAvCheck;

  @NonNull
  public final TextView onboardingLandingNewUserTitle;

  /**
   * Last lookup in bind, so it is only reached after every other view was found.
   */
  @NonNull
  public final MaterialButton continueButton;

  private FragmentCreateAccountSuccessBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layoutCreateAccountSuccess, @NonNull LottieAnimationView avCheck, @NonNull TextView createAccountSuccessTitle, @NonNull ConstraintLayout layoutOnboardingLandingNewUser, @NonNull LottieAnimationView onboardingLandingNewUserAvCheck, @NonNull TextView onboardingLandingNewUserTitle, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.layoutCreateAccountSuccess = layoutCreateAccountSuccess;
    this.avCheck = avCheck;
    this.createAccountSuccessTitle = createAccountSuccessTitle;
    this.layoutOnboardingLandingNewUser = layoutOnboardingLandingNewUser;
    this.onboardingLandingNewUserAvCheck = onboardingLandingNewUserAvCheck;
    this.onboardingLandingNewUserTitle = onboardingLandingNewUserTitle;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that only the explicit addView below attaches; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break jumps past the return to the error code, which
    // reports that id.
    missingId: {
      id = R.id.layoutCreateAccountSuccess;
      ConstraintLayout layoutCreateAccountSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateAccountSuccess == null) {
        break missingId;
      }

      id = R.id.avCheck;
      LottieAnimationView avCheck = ViewBindings.findChildViewById(rootView, id);
      if (avCheck == null) {
        break missingId;
      }

      id = R.id.createAccountSuccessTitle;
      TextView createAccountSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (createAccountSuccessTitle == null) {
        break missingId;
      }

      id = R.id.layoutOnboardingLandingNewUser;
      ConstraintLayout layoutOnboardingLandingNewUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingLandingNewUser == null) {
        break missingId;
      }

      id = R.id.onboardingLandingNewUserAvCheck;
      LottieAnimationView onboardingLandingNewUserAvCheck = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLandingNewUserAvCheck == null) {
        break missingId;
      }

      id = R.id.onboardingLandingNewUserTitle;
      TextView onboardingLandingNewUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLandingNewUserTitle == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Field order in the call matches the constructor's parameters; the two titles and the two
      // animation views share types, so swapping them would still compile.
      return new FragmentCreateAccountSuccessBinding((FrameLayout) rootView, layoutCreateAccountSuccess, avCheck, createAccountSuccessTitle, layoutOnboardingLandingNewUser, onboardingLandingNewUserAvCheck, onboardingLandingNewUserTitle, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
