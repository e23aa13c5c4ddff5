/*
 * Binds a specials category tab whose root is a FrameLayout. bind searches the root's descendants
 * for the container, title and indicator in that order and returns a binding only when all three
 * are found; otherwise it throws, naming the first missing ID. The inflate overloads inflate the
 * layout and pass the root to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A category tab of the specials page (layout shop_sales_top_categories_item): the tappable container,
 * the category name and the selection indicator under it.
 */
public final class ShopSalesTopCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so a view of any type with this ID satisfies the lookup and no cast can
   * fail.
   */
  @NonNull
  public final View indicator;

  private ShopSalesTopCategoriesItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView title, @NonNull View indicator) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopSalesTopCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopSalesTopCategoriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.shop_sales_top_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopSalesTopCategoriesItemBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Example: with container and title present but indicator missing, the third lookup breaks out
    // with id set to R.id.indicator, and the exception names id/indicator.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; it comes straight from rootView, not from
      // a lookup, so only the three children were verified.
      return new ShopSalesTopCategoriesItemBinding((FrameLayout) rootView, container, title, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
