/*
 * Binds a ConstraintLayout row that contains one included filter layout. bind finds the child with
 * id filterLayout and wraps it in a LayoutCompletedOrderFilterBinding through that type's own
 * bind, then stores both. When the child is absent, it throws a NullPointerException naming the
 * id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

public final class ItemCompletedOrderHeaderFilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LayoutCompletedOrderFilterBinding filterLayout;

  public ItemCompletedOrderHeaderFilterBinding(ConstraintLayout rootView,
      LayoutCompletedOrderFilterBinding filterLayout) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemCompletedOrderHeaderFilterBinding bind(View rootView) {
    int id = R.id.filterLayout;
    View filterLayout = ViewBindings.findChildViewById(rootView, id);
    if (filterLayout != null) {
      // A root that is not a ConstraintLayout fails here with ClassCastException, after the nested
      // bind has already run.
      return new ItemCompletedOrderHeaderFilterBinding((ConstraintLayout) rootView,
          LayoutCompletedOrderFilterBinding.bind(filterLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
