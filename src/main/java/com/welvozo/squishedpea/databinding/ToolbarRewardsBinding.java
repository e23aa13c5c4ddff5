/*
 * Binds the rewards toolbar layout, a LinearLayout root, to its title TextView and a Button.
 * inflate builds the view tree and hands it to bind, which requires both children. bind looks up
 * the title, then the button, stops at the first one that is absent and throws
 * NullPointerException naming it. Only a fully resolved tree reaches the private constructor.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout toolbar_rewards: a rewards screen's toolbar: its title and its button. */
public final class ToolbarRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Button toolbarButton;

  /**
   * Private, so every instance has passed bind's lookups and holds non-null children.
   */
  private ToolbarRewardsBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarTitle, @NonNull Button toolbarButton) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.toolbarButton = toolbarButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends its layout parameters without taking the view. Attaching waits for the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // If this lookup fails, id has just been set to R.id.toolbarButton. The error then names the
      // button even though the title was found.
      id = R.id.toolbarButton;
      Button toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      // ClassCastException here means the layout's root is not a LinearLayout.
      return new ToolbarRewardsBinding((LinearLayout) rootView, toolbarTitle, toolbarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
