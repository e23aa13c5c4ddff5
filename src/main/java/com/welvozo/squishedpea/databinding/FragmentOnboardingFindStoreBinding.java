/*
 * Binds the onboarding find-store screen: bind finds two included layouts under a FrameLayout root
 * and wraps each in its own binding. inflate builds the tree from fragment_onboarding_find_store
 * before calling bind. Both includes must be present, or a NullPointerException names the first
 * missing one.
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
 * The onboarding find-a-store screen (layout fragment_onboarding_find_store): its two sections,
 * of which the screen shows one.
 */
public final class FragmentOnboardingFindStoreBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final OnboardingFindStoreCreatedAccountBinding onboardingFindStoreCreatedAccount;

  public final OnboardingFindStoreLayoutBinding onboardingFindStoreLayout;

  /**
   * Public, so a caller can build an instance from views it already holds, skipping the lookups
   * and checks in bind.
   */
  public FragmentOnboardingFindStoreBinding(FrameLayout rootView, OnboardingFindStoreCreatedAccountBinding onboardingFindStoreCreatedAccount, OnboardingFindStoreLayoutBinding onboardingFindStoreLayout) {
    this.rootView = rootView;
    this.onboardingFindStoreCreatedAccount = onboardingFindStoreCreatedAccount;
    this.onboardingFindStoreLayout = onboardingFindStoreLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingFindStoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingFindStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_find_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingFindStoreBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.onboardingFindStoreCreatedAccount;
      View onboardingFindStoreCreatedAccount = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFindStoreCreatedAccount == null) {
        break missingId;
      }
      // The include's binding performs its own lookups, so a gap inside this include fails here
      // before the second include is checked.
      OnboardingFindStoreCreatedAccountBinding binding_onboardingFindStoreCreatedAccount = OnboardingFindStoreCreatedAccountBinding.bind(onboardingFindStoreCreatedAccount);

      id = R.id.onboardingFindStoreLayout;
      View onboardingFindStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFindStoreLayout == null) {
        break missingId;
      }
      OnboardingFindStoreLayoutBinding binding_onboardingFindStoreLayout = OnboardingFindStoreLayoutBinding.bind(onboardingFindStoreLayout);

      // The root must be a FrameLayout for this cast; both included bindings are already built
      // when it runs.
      return new FragmentOnboardingFindStoreBinding((FrameLayout) rootView, binding_onboardingFindStoreCreatedAccount, binding_onboardingFindStoreLayout);
    }
    // id still holds the ID whose lookup returned null, so the message names that include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
