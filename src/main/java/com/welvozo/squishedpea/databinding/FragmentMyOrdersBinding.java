/*
 * Binds the orders screen: bind finds a toolbar include, a RecyclerView and an empty-state include
 * under a LinearLayout root. It wraps each include in its own binding and returns one object
 * holding all three. Both inflate overloads build the layout and end in bind. If any view is
 * absent, bind throws a NullPointerException naming the first missing one, so a returned binding
 * never has a null field.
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

/** View binding for layout fragment_my_orders. */
public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBasicBinding toolbarBasic;

  @NonNull
  public final RecyclerView orderHistoryList;

  @NonNull
  public final LayoutEmptyOrdersBinding layoutEmptyOrders;

  private FragmentMyOrdersBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull RecyclerView orderHistoryList, @NonNull LayoutEmptyOrdersBinding layoutEmptyOrders) {
    this.rootView = rootView;
    this.toolbarBasic = toolbarBasic;
    this.orderHistoryList = orderHistoryList;
    this.layoutEmptyOrders = layoutEmptyOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params and the view is
    // added by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out on the first null leaves id
    // naming that view, which the lines after the block turn into the message.
    missingId: {
      id = R.id.toolbarBasic;
      View toolbarBasic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasic == null) {
        break missingId;
      }
      ToolbarBasicBinding binding_toolbarBasic = ToolbarBasicBinding.bind(toolbarBasic);

      id = R.id.orderHistoryList;
      RecyclerView orderHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryList == null) {
        break missingId;
      }

      id = R.id.layoutEmptyOrders;
      View layoutEmptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyOrders == null) {
        break missingId;
      }
      LayoutEmptyOrdersBinding binding_layoutEmptyOrders = LayoutEmptyOrdersBinding.bind(layoutEmptyOrders);

      return new FragmentMyOrdersBinding((LinearLayout) rootView, binding_toolbarBasic, orderHistoryList, binding_layoutEmptyOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
