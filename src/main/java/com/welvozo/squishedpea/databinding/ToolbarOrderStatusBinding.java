/*
 * Binds the order status toolbar layout, whose root is an AppBarLayout, to a holder for its
 * Toolbar child. Both inflate overloads end in bind. bind looks the Toolbar up by ID and either
 * builds the holder or throws NullPointerException naming the missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.welvozo.squishedpea.R;

/**
 * Toolbar of the order status screen (layout toolbar_order_status).
 */
public final class ToolbarOrderStatusBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final Toolbar toolBar;

  /**
   * Public, so callers can build an instance without going through bind. The arguments are stored
   * as given, with none of the ID checks that bind performs.
   */
  public ToolbarOrderStatusBinding(AppBarLayout rootView, Toolbar toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static ToolbarOrderStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarOrderStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // parameters. Attaching happens below through addView, which throws NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarOrderStatusBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not an AppBarLayout.
      return new ToolbarOrderStatusBinding((AppBarLayout) rootView, toolBar);
    }
    // Reached only through the break, so id holds R.id.toolBar, the one lookup that can fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
