/*
 * Binds the bottomsheet_shoplist_updated layout: a close image, a MaterialButton, a header view,
 * an inner ConstraintLayout sheet and an action text, under a CoordinatorLayout root. The inflate
 * overloads inflate the layout and end in bind. bind casts the root, then finds five children by
 * id in order, and throws a NullPointerException naming the first id it cannot find. The root is
 * reachable both through getRoot and through coordinatorLayout, which hold the same object.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * The shopping list's "list updated" sheet (layout bottomsheet_shoplist_updated): its sheet, header, action text and buttons.
 */
public final class BottomsheetShoplistUpdatedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast in bind and not by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnUpdate;

  /**
   * Typed as plain View, so any view type under the headerView id satisfies bind.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final TextView tvAction;

  /**
   * Private, reached only from bind once all five lookups have succeeded.
   */
  private BottomsheetShoplistUpdatedBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView btnClose, @NonNull MaterialButton btnUpdate, @NonNull View headerView, @NonNull ConstraintLayout layoutBottomSheet, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.headerView = headerView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetShoplistUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetShoplistUpdatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation. The addView below attaches at most once and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_shoplist_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetShoplistUpdatedBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException, not the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups run in this order: close, update, header, sheet, action text. The first one that
      // returns null decides which id the error names.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layoutBottomSheet;
      ConstraintLayout layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The second argument is the same cast root, so rootView and coordinatorLayout refer to one
      // view.
      return new BottomsheetShoplistUpdatedBinding((CoordinatorLayout) rootView, coordinatorLayout, btnClose, btnUpdate, headerView, layoutBottomSheet, tvAction);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
