/*
 * Binds the onboarding landing screen: three included layouts under a FrameLayout root, each found
 * by ID and wrapped in its own binding. inflate builds fragment_onboarding_landing and calls bind,
 * which requires all three includes at once. Each returned binding therefore holds all three
 * sections, whatever their visibility.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The onboarding landing screen (layout fragment_onboarding_landing): one included section per
 * kind of user, of which the screen shows one.
 */
public final class FragmentOnboardingLandingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final OnboardingLandingAuthenticatedBinding onboardingLandingAuthenticated;

  public final OnboardingLandingNewUserBinding onboardingLandingNewUser;

  public final OnboardingLandingUnauthenticatedBinding onboardingLandingUnauthenticated;

  /**
   * Takes the three section bindings as given; unlike bind, nothing here checks them.
   */
  public FragmentOnboardingLandingBinding(FrameLayout rootView, OnboardingLandingAuthenticatedBinding onboardingLandingAuthenticated, OnboardingLandingNewUserBinding onboardingLandingNewUser, OnboardingLandingUnauthenticatedBinding onboardingLandingUnauthenticated) {
    this.rootView = rootView;
    this.onboardingLandingAuthenticated = onboardingLandingAuthenticated;
    this.onboardingLandingNewUser = onboardingLandingNewUser;
    this.onboardingLandingUnauthenticated = onboardingLandingUnauthenticated;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingLandingBinding inflate(LayoutInflater inflater) {
    // With no parent the root is left detached and its layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_landing, parent, false);
    // The root is added only when requested; a null parent together with attachToParent true
    // throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingLandingBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.onboardingLandingAuthenticated;
      View onboardingLandingAuthenticated = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLandingAuthenticated == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, so a fault inside the authenticated include
      // surfaces from its own bind first.
      OnboardingLandingAuthenticatedBinding binding_onboardingLandingAuthenticated = OnboardingLandingAuthenticatedBinding.bind(onboardingLandingAuthenticated);

      id = R.id.onboardingLandingNewUser;
      View onboardingLandingNewUser = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLandingNewUser == null) {
        break missingId;
      }
      OnboardingLandingNewUserBinding binding_onboardingLandingNewUser = OnboardingLandingNewUserBinding.bind(onboardingLandingNewUser);

      // Last of the three required includes; if it is absent, the error names this ID.
      id = R.id.onboardingLandingUnauthenticated;
      View onboardingLandingUnauthenticated = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLandingUnauthenticated == null) {
        break missingId;
      }
      OnboardingLandingUnauthenticatedBinding binding_onboardingLandingUnauthenticated = OnboardingLandingUnauthenticatedBinding.bind(onboardingLandingUnauthenticated);

      // Runs only once all three wrapped bindings exist; a root that is not a FrameLayout fails
      // this cast.
      return new FragmentOnboardingLandingBinding((FrameLayout) rootView, binding_onboardingLandingAuthenticated, binding_onboardingLandingNewUser, binding_onboardingLandingUnauthenticated);
    }
    // getResourceName turns the failing ID, for example R.id.onboardingLandingNewUser, into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
