/*
 * Binds a toolbar container layout: an ImageView and a title text view under a LinearLayout root.
 * inflate produces the tree and hands it to bind. bind resolves both children in order and builds
 * the holder, or throws with the name of the first missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_toolbar_container. */
public final class LayoutToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed ImageView. findChildViewById returns a generic type, so a view of another
   * class under this id fails with ClassCastException at assignment.
   */
  @NonNull
  public final ImageView toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutToolbarContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached. Attaching, when requested, is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup so the failure path below knows which view was absent.
      id = R.id.toolbarContainer;
      ImageView toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The root cast can still throw
      // ClassCastException.
      return new LayoutToolbarContainerBinding((LinearLayout) rootView, toolbarContainer, toolbarTitle);
    }
    // For example, if toolbarContainer exists but toolbarTitle does not, id is R.id.toolbarTitle
    // here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
