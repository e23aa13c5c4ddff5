/*
 * Wraps the top toolbar row's cancel text and title text under a LinearLayout root. The two
 * inflate overloads load the layout and delegate to bind. bind finds both text views by id and
 * builds the binding, or throws naming the first id it could not find. getRoot hands back the row
 * itself.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_header_top_toolbar. */
public final class LayoutHeaderTopToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button, under id cancelAction; any click handling must be set on it by the
   * caller.
   */
  @NonNull
  public final TextView cancelAction;

  /**
   * Looked up second, so it is reported only when cancelAction was found.
   */
  @NonNull
  public final TextView tvTopBarTitle;

  private LayoutHeaderTopToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelAction, @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTopToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a parent, the root takes layout params suited to that parent; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.layout_header_top_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTopToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error path
    // with id still set.
    missingId: {
      id = R.id.cancelAction;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.tvTopBarTitle;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind fails with ClassCastException on a root of another
      // class.
      return new LayoutHeaderTopToolbarBinding((LinearLayout) rootView, cancelAction, tvTopBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
