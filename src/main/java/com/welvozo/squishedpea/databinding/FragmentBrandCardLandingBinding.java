/*
 * Wraps the inflated fragment_brand_card_landing view tree: an included toolbar exposed as a
 * nested binding, two required buttons and an optional progress bar. inflate builds the tree and
 * passes it to bind. bind requires the toolbar and both buttons and throws a NullPointerException
 * naming the first one missing. It accepts a layout that has no loadingView.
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
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_brand_card_landing. */
public final class FragmentBrandCardLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBasicBinding toolbarBasic;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * May be null, because bind stores whatever the lookup returns, so callers must check it before
   * use.
   */
  @Nullable
  public final ProgressBar loadingView;

  private FragmentBrandCardLandingBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @Nullable ProgressBar loadingView) {
    this.rootView = rootView;
    this.toolbarBasic = toolbarBasic;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandCardLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandCardLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it; parent
    // otherwise only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_brand_card_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandCardLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarBasic;
      View toolbarBasic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasic == null) {
        break missingId;
      }
      ToolbarBasicBinding binding_toolbarBasic = ToolbarBasicBinding.bind(toolbarBasic);

      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Unlike the lookups above, no null check follows, so a missing loadingView neither breaks
      // out nor throws, and null reaches the constructor.
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);

      return new FragmentBrandCardLandingBinding((LinearLayout) rootView, binding_toolbarBasic, firstButton, secondButton, loadingView);
    }
    // Only the toolbar and button lookups can reach this point; id holds whichever of those three
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
