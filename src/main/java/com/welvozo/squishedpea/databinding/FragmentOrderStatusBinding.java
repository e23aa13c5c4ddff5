/*
 * Binds the order-status layout: a toolbar and a progress area that are included layouts with
 * their own bindings, a custom order-progress bar and a RecyclerView. inflate creates the tree and
 * passes it to bind. bind looks up each child in a fixed order, wraps each included layout in its
 * binding class and throws naming the first id it cannot find.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.orderstatus.view.OrderStatusProgressBar;

/**
 * Order status screen (layout fragment_order_status): toolbar, the order's progress, its sections and the loading spinner.
 */
public final class FragmentOrderStatusBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Binding of the included toolbar layout. Its inner views are reached through this object, not
   * through fields of this class.
   */
  public final ToolbarOrderStatusBinding includeToolbar;

  public final OrderStatusProgressBar orderStatusProgressBar;

  /**
   * Binding of the included progress layout, made by ProgressLayoutBinding.bind from the view
   * found under R.id.progressBarLayout.
   */
  public final ProgressLayoutBinding progressBarLayout;

  public final RecyclerView rvOrderStatus;

  public FragmentOrderStatusBinding(ConstraintLayout rootView, ToolbarOrderStatusBinding includeToolbar, OrderStatusProgressBar orderStatusProgressBar, ProgressLayoutBinding progressBarLayout, RecyclerView rvOrderStatus) {
    this.rootView = rootView;
    this.rvOrderStatus = rvOrderStatus;
    this.includeToolbar = includeToolbar;
    this.orderStatusProgressBar = orderStatusProgressBar;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root gets layout params sized for parent but is not attached here. addView runs only on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderStatusBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Lookups run in field order. The first null breaks out with id set to that view's id, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to its own binding class. That class
      // checks the include's children and can throw its own missing-view error before the lookups
      // below run.
      ToolbarOrderStatusBinding binding_includeToolbar = ToolbarOrderStatusBinding.bind(includeToolbar);

      id = R.id.orderStatusProgressBar;
      OrderStatusProgressBar orderStatusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBarLayout = ProgressLayoutBinding.bind(progressBarLayout);

      id = R.id.rvOrderStatus;
      RecyclerView rvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderStatus == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout's top view to be
      // a ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentOrderStatusBinding((ConstraintLayout) rootView, binding_includeToolbar, orderStatusProgressBar, binding_progressBarLayout, rvOrderStatus);
    }
    // Turns the failed numeric id into a package:id/name string, for example ending in
    // id/rvOrderStatus when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
