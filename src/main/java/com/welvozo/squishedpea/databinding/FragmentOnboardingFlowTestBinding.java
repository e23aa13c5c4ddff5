/*
 * Binds the onboarding flow test screen under a LinearLayout root. bind finds a MaterialButton,
 * two RadioButtons and a toolbar include in that order, wraps the include in its binding and
 * returns all four together. inflate only builds the layout and delegates to bind. A missing view
 * stops the lookups and is named in a NullPointerException.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * The onboarding flow test screen (layout fragment_onboarding_flow_test): the toolbar, the
 * checkout-flag toggle and the continue button.
 */
public final class FragmentOnboardingFlowTestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton continueButton;

  /**
   * Whether these two radio buttons exclude each other is decided by the layout; this class only
   * exposes both.
   */
  public final RadioButton disableButton;

  public final RadioButton enableButton;

  public final LayoutToolbarBinding toolbar;

  /**
   * Public constructor: callers may assemble a binding directly, bypassing bind and its presence
   * checks.
   */
  public FragmentOnboardingFlowTestBinding(LinearLayout rootView, MaterialButton continueButton, RadioButton disableButton, RadioButton enableButton, LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.disableButton = disableButton;
    this.enableButton = enableButton;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingFlowTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingFlowTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_flow_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingFlowTestBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.disableButton;
      RadioButton disableButton = ViewBindings.findChildViewById(rootView, id);
      if (disableButton == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a view with this ID of another class throws
      // ClassCastException here.
      id = R.id.enableButton;
      RadioButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup and is wrapped in LayoutToolbarBinding, whose own bind
      // checks the views inside it.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new FragmentOnboardingFlowTestBinding((LinearLayout) rootView, continueButton, disableButton, enableButton, binding_toolbar);
    }
    // Example: with enableButton absent, the block is left with id set to R.id.enableButton, so
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
