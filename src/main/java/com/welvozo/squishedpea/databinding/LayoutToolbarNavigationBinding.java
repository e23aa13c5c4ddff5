/*
 * Binds a navigation toolbar with a navigation icon and a title text under a LinearLayout root.
 * inflate creates the views and passes the root to bind, which finds both children by id. If
 * either is absent, no holder is built and an exception names the missing view.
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

/** View binding for layout layout_toolbar_navigation. */
public final class LayoutToolbarNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed ImageView. A view of a different class under this id fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final TextView toolbarTitleTxt;

  private LayoutToolbarNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavigation, @NonNull TextView toolbarTitleTxt) {
    this.rootView = rootView;
    this.ivNavigation = ivNavigation;
    this.toolbarTitleTxt = toolbarTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so that only the parent's layout parameters apply. If
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivNavigation is checked first, so when both are missing the message names only
      // ivNavigation.
      id = R.id.ivNavigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTxt;
      TextView toolbarTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTxt == null) {
        break missingId;
      }

      // The root cast comes after the lookups. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new LayoutToolbarNavigationBinding((LinearLayout) rootView, ivNavigation, toolbarTitleTxt);
    }
    // getResourceName resolves the id left by the break, giving the message a name instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
