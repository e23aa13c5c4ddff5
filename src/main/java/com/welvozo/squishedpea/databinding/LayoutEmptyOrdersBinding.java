/*
 * Binds layout_empty_orders, a ConstraintLayout root holding a LinearLayout container and an inner
 * ConstraintLayout for the empty-orders state. inflate creates the tree and passes it to bind.
 * bind finds both children by ID and throws NullPointerException naming whichever is absent first,
 * so a returned binding never holds null views.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_empty_orders. */
public final class LayoutEmptyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyOrdersContainer;

  @NonNull
  public final ConstraintLayout clEmptyOrder;

  private LayoutEmptyOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyOrdersContainer, @NonNull ConstraintLayout clEmptyOrder) {
    this.rootView = rootView;
    this.emptyOrdersContainer = emptyOrdersContainer;
    this.clEmptyOrder = clEmptyOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps root the layout's own top view, not parent. The manual addView
    // then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyOrdersBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before clEmptyOrder. A break from either check carries the current
    // id down to the error message.
    missingId: {
      id = R.id.emptyOrdersContainer;
      LinearLayout emptyOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersContainer == null) {
        break missingId;
      }

      id = R.id.clEmptyOrder;
      ConstraintLayout clEmptyOrder = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyOrder == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException instead
      // of the missing-view error.
      return new LayoutEmptyOrdersBinding((ConstraintLayout) rootView, emptyOrdersContainer, clEmptyOrder);
    }
    // For example, a missing clEmptyOrder yields a message ending in its resource name,
    // package:id/clEmptyOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
