/*
 * Binds the item_portrait_coupon_view_all_tile layout: a LinearLayout root holding a required
 * LinearLayout with id parent and a required Button. inflate builds the tree, and bind looks up
 * both children, throwing a NullPointerException that names the first missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_portrait_coupon_view_all_tile: the View All tile closing the savings coupon carousel. */
public final class ItemPortraitCouponViewAllTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by R.id.parent below the root. It is unrelated to the ViewGroup parameter that
   * inflate also calls parent.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final Button btnViewAll;

  private ItemPortraitCouponViewAllTileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent, @NonNull Button btnViewAll) {
    this.rootView = rootView;
    this.parent = parent;
    this.btnViewAll = btnViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitCouponViewAllTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitCouponViewAllTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The ViewGroup here is the inflate parameter, used only for LayoutParams. When attachToParent
    // is true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_portrait_coupon_view_all_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitCouponViewAllTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // Reached only if the parent lookup succeeded, so a missing button is reported only when
      // parent exists.
      id = R.id.btnViewAll;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ItemPortraitCouponViewAllTileBinding((LinearLayout) rootView, parent, btnViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
