/*
 * Gives typed access to the views of layout fragment_coupon_details. Either inflate overload loads
 * the layout and passes its root to bind. bind looks up each required child by id, hands the two
 * included sub-layouts to their own binding classes and stores the results in final fields. The
 * constructor is private and only bind calls it, after every lookup has succeeded, so any instance
 * holds non-null views.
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

/** View binding for layout fragment_coupon_details: the coupon details screen: top bar, qualifying-products list and its loading state. */
public final class FragmentCouponDetailsBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts whatever root it is given to LinearLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCouponDetailsToolbarBinding toolbar;

  @NonNull
  public final LayoutQualifyingProductLoadingBinding qualifyingProductLoadingState;

  @NonNull
  public final RecyclerView rvQualifyingProducts;

  private FragmentCouponDetailsBinding(@NonNull LinearLayout rootView, @NonNull LayoutCouponDetailsToolbarBinding toolbar, @NonNull LayoutQualifyingProductLoadingBinding qualifyingProductLoadingState, @NonNull RecyclerView rvQualifyingProducts) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.qualifyingProductLoadingState = qualifyingProductLoadingState;
    this.rvQualifyingProducts = rvQualifyingProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater builds no layout params from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the parent for layout
    // params; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_coupon_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block lets the
    // code below report the first missing view in lookup order.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      LayoutCouponDetailsToolbarBinding toolbar = LayoutCouponDetailsToolbarBinding.bind(toolbarView);

      id = R.id.qualifyingProductLoadingState;
      View qualifyingProductLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (qualifyingProductLoadingStateView == null) {
        break missingId;
      }
      LayoutQualifyingProductLoadingBinding qualifyingProductLoadingState = LayoutQualifyingProductLoadingBinding.bind(qualifyingProductLoadingStateView);

      id = R.id.rvQualifyingProducts;
      RecyclerView rvQualifyingProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvQualifyingProducts == null) {
        break missingId;
      }

      return new FragmentCouponDetailsBinding((LinearLayout) rootView, toolbar, qualifyingProductLoadingState, rvQualifyingProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
