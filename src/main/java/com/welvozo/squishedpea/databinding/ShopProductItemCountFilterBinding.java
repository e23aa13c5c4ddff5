/*
 * Binds the specials list header. bind looks up the count text, the sort-by container, its label
 * and the item-count view beneath the root, in that order, and builds the binding only when all
 * four exist. The inflate overloads create the layout and route its root through bind, so both
 * paths apply the same checks.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The specials list header (layout shop_product_item_count_filter): the product count and the sort-by
 * box with its label, and the item-count button the count popup drops from.
 */
public final class ShopProductItemCountFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final ConstraintLayout clSortByParent;

  @NonNull
  public final TextView sortLabel;

  /**
   * Typed as TextView, so a view of any TextView subclass under this ID binds here.
   */
  @NonNull
  public final TextView btnItemCount;

  private ShopProductItemCountFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView productCount, @NonNull ConstraintLayout clSortByParent, @NonNull TextView sortLabel, @NonNull TextView btnItemCount) {
    this.rootView = rootView;
    this.productCount = productCount;
    this.clSortByParent = clSortByParent;
    this.sortLabel = sortLabel;
    this.btnItemCount = btnItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProductItemCountFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProductItemCountFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent because addView is called on it; with
    // false, the root is returned unattached.
    View root = inflater.inflate(R.layout.shop_product_item_count_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProductItemCountFilterBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A null lookup breaks out with id set to the ID just tried. For example, if sortLabel is
    // absent, btnItemCount is not searched and the message ends in id/sortLabel.
    missingId: {
      id = R.id.productCount;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.clSortByParent;
      ConstraintLayout clSortByParent = ViewBindings.findChildViewById(rootView, id);
      if (clSortByParent == null) {
        break missingId;
      }

      id = R.id.sortLabel;
      TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      id = R.id.btnItemCount;
      TextView btnItemCount = ViewBindings.findChildViewById(rootView, id);
      if (btnItemCount == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field holds a non-null view.
      return new ShopProductItemCountFilterBinding((ConstraintLayout) rootView, productCount, clSortByParent, sortLabel, btnItemCount);
    }
    // getResourceName turns the integer ID into its "package:id/name" form, so the error names the
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
