/*
 * Holds typed references to the views of the onboarding notification-permission layout: three
 * buttons and a title text. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or they call bind directly on a tree they already have. bind resolves all four
 * required children up front and throws as soon as one is absent, so a returned binding never
 * holds a null view.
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
 * The onboarding notification ask (layout fragment_onboarding_notification_permission): allow,
 * deny or skip the step.
 */
public final class FragmentOnboardingNotificationPermissionBinding implements ViewBinding {
  /**
   * Top view of the tree: bind casts the view it was given to LinearLayout and stores it here, and
   * getRoot returns it.
   */
  private final LinearLayout rootView;

  public final MaterialButton allowButton;

  public final MaterialButton denyButton;

  public final MaterialButton skipButton;

  public final TextView tvNotificationTitle;

  public FragmentOnboardingNotificationPermissionBinding(LinearLayout rootView, MaterialButton allowButton, MaterialButton denyButton, MaterialButton skipButton, TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.denyButton = denyButton;
    this.skipButton = skipButton;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached to anything nor given layout params
   * built for a parent.
   */
  public static FragmentOnboardingNotificationPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingNotificationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for parent's type
    // without adding it. addView then attaches it only when asked, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingNotificationPermissionBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A lookup that fails breaks out of this block with id still holding that view's id, so the
    // code after the block can name it. Only a complete set of four views reaches the return.
    missingId: {
      id = R.id.allowButton;
      MaterialButton allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.denyButton;
      MaterialButton denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      return new FragmentOnboardingNotificationPermissionBinding((LinearLayout) rootView, allowButton, denyButton, skipButton, tvNotificationTitle);
    }
    // If denyButton is absent, id is R.id.denyButton, and getResourceName turns it into a
    // package:id/denyButton string, so the message ends in id/denyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
