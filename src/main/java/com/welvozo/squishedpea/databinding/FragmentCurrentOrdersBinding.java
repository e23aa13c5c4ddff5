/*
 * Holds typed references to the views of layout fragment_current_orders: the LinearLayout root,
 * the included toolbar wrapped in its own nested binding, and the list of current orders. Both
 * inflate overloads end in bind. bind looks up each required child by ID and throws if one is
 * absent, so an instance only exists once both children were found.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_current_orders. */
public final class FragmentCurrentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBasicBinding toolbarBasic;

  @NonNull
  public final RecyclerView currentOrdersList;

  private FragmentCurrentOrdersBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull RecyclerView currentOrdersList) {
    this.rootView = rootView;
    this.toolbarBasic = toolbarBasic;
    this.currentOrdersList = currentOrdersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the call return the layout's own root, not the parent. The parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_current_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentOrdersBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id holding the ID that was not found.
    missingId: {
      id = R.id.toolbarBasic;
      View toolbarBasic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasic == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its found root view is wrapped in its own binding
      // rather than kept as a plain View.
      ToolbarBasicBinding binding_toolbarBasic = ToolbarBasicBinding.bind(toolbarBasic);

      id = R.id.currentOrdersList;
      RecyclerView currentOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (currentOrdersList == null) {
        break missingId;
      }

      return new FragmentCurrentOrdersBinding((LinearLayout) rootView, binding_toolbarBasic, currentOrdersList);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
