/*
 * Inflates the nutrition information screen and finds its two required views under a LinearLayout
 * root: a toolbar and a ProgressBar shown while loading. Both inflate overloads end in bind. bind
 * looks the views up in a fixed order and throws a NullPointerException at the first one that is
 * missing. The toolbar is an included layout, so bind wraps it in a LayoutToolbarBinding of its
 * own.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The nutrition information screen: the toolbar and the loading view.
 */
public final class NutritionInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final ProgressBar loadingView;

  private NutritionInformationFragmentBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding toolbarBinding, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater can use parent to build the root's layout params and
    // still returns the inflated root rather than parent. Attaching is done by hand afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nutrition_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionInformationFragmentBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each step sets id before it searches, so after a break id still names the view that was not
    // found. For example, if the toolbar is found but the loading view is not, the message names
    // loadingView.
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding before loadingView is searched for, so this
      // wrapping happens even when loadingView then turns out to be missing.
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbarBindingView);

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException even though both
      // children were found.
      return new NutritionInformationFragmentBinding((LinearLayout) rootView, toolbarBinding, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
