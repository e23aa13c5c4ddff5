/*
 * Gives typed access to the product sort section: a LinearLayout root holding a header
 * ConstraintLayout (with the current-sort text and an arrow) and a RadioGroup with six sort
 * RadioButtons. bind looks up the header parts, then the group, then each button in turn, and
 * returns a binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first ID it could not find. The inflate overloads create the views and defer to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The sort section: its header with the chosen order and arrow, and the orders to choose from.
 */
public final class LayoutProductSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind assigns the cast root here instead of looking up a child, so
   * this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout sortByContainer;

  @NonNull
  public final ConstraintLayout sortHeader;

  @NonNull
  public final TextView tvCurrentSortOption;

  @NonNull
  public final ImageView ivSortByArrow;

  @NonNull
  public final RadioGroup rgSortBy;

  /**
   * The button fields are named differently from their IDs. This one is bound from
   * R.id.best_match, and the other five map the same way to the IDs used in bind.
   */
  @NonNull
  public final RadioButton bestMatchOption;

  @NonNull
  public final RadioButton mostPopularOption;

  @NonNull
  public final RadioButton priceAscOption;

  @NonNull
  public final RadioButton priceDescOption;

  @NonNull
  public final RadioButton unitPriceOption;

  @NonNull
  public final RadioButton aisleOption;

  private LayoutProductSortByBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sortByContainer, @NonNull ConstraintLayout sortHeader, @NonNull TextView tvCurrentSortOption, @NonNull ImageView ivSortByArrow, @NonNull RadioGroup rgSortBy, @NonNull RadioButton bestMatchOption, @NonNull RadioButton mostPopularOption, @NonNull RadioButton priceAscOption, @NonNull RadioButton priceDescOption, @NonNull RadioButton unitPriceOption, @NonNull RadioButton aisleOption) {
    this.rootView = rootView;
    this.sortByContainer = sortByContainer;
    this.sortHeader = sortHeader;
    this.tvCurrentSortOption = tvCurrentSortOption;
    this.ivSortByArrow = ivSortByArrow;
    this.rgSortBy = rgSortBy;
    this.bestMatchOption = bestMatchOption;
    this.mostPopularOption = mostPopularOption;
    this.priceAscOption = priceAscOption;
    this.priceDescOption = priceDescOption;
    this.unitPriceOption = unitPriceOption;
    this.aisleOption = aisleOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSortByBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSortByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent decides below whether the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_product_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSortByBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // id is set before each lookup and left as is on break. After a null from
    // R.id.price_low_to_high, for example, the message names that ID and the three buttons after
    // it are not searched.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup, so no
      // ID is named in that failure.
      LinearLayout sortByContainer = (LinearLayout) rootView;

      id = R.id.sortHeader;
      ConstraintLayout sortHeader = ViewBindings.findChildViewById(rootView, id);
      if (sortHeader == null) {
        break missingId;
      }

      id = R.id.tvCurrentSortOption;
      TextView tvCurrentSortOption = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSortOption == null) {
        break missingId;
      }

      id = R.id.ivSortByArrow;
      ImageView ivSortByArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByArrow == null) {
        break missingId;
      }

      id = R.id.rgSortBy;
      RadioGroup rgSortBy = ViewBindings.findChildViewById(rootView, id);
      if (rgSortBy == null) {
        break missingId;
      }

      id = R.id.best_match;
      RadioButton bestMatchOption = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchOption == null) {
        break missingId;
      }

      id = R.id.most_popular;
      RadioButton mostPopularOption = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularOption == null) {
        break missingId;
      }

      id = R.id.price_low_to_high;
      RadioButton priceAscOption = ViewBindings.findChildViewById(rootView, id);
      if (priceAscOption == null) {
        break missingId;
      }

      id = R.id.price_high_to_low;
      RadioButton priceDescOption = ViewBindings.findChildViewById(rootView, id);
      if (priceDescOption == null) {
        break missingId;
      }

      // unitPriceOption is bound from R.id.unit_price_low_to_high; the field name does not carry
      // the direction the ID gives.
      id = R.id.unit_price_low_to_high;
      RadioButton unitPriceOption = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceOption == null) {
        break missingId;
      }

      id = R.id.aisle;
      RadioButton aisleOption = ViewBindings.findChildViewById(rootView, id);
      if (aisleOption == null) {
        break missingId;
      }

      return new LayoutProductSortByBinding((LinearLayout) rootView, sortByContainer, sortHeader, tvCurrentSortOption, ivSortByArrow, rgSortBy, bestMatchOption, mostPopularOption, priceAscOption, priceDescOption, unitPriceOption, aisleOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
