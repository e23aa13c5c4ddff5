/*
 * Binds layout_coupon_filter_by: a LinearLayout root with two RecyclerViews and a progress view.
 * bind resolves the children in order and wraps the progress view in its own
 * ProgressLayoutBinding. It throws naming the first id it cannot find. inflate builds the tree
 * first and then hands its root to bind.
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

/** View binding for layout layout_coupon_filter_by: the filter-by section of the coupon sort and filter screen: the facet list and its progress bar. */
public final class LayoutCouponFilterByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFacets;

  @NonNull
  public final RecyclerView rvFacetsCoupons;

  /**
   * Holds the nested binding built from the progressLayout view, not the view itself.
   */
  @NonNull
  public final ProgressLayoutBinding progressLayout;

  private LayoutCouponFilterByBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFacets, @NonNull RecyclerView rvFacetsCoupons, @NonNull ProgressLayoutBinding progressLayout) {
    this.rootView = rootView;
    this.rvFacets = rvFacets;
    this.rvFacetsCoupons = rvFacetsCoupons;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponFilterByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponFilterByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_coupon_filter_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponFilterByBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvFacets;
      RecyclerView rvFacets = ViewBindings.findChildViewById(rootView, id);
      if (rvFacets == null) {
        break missingId;
      }

      id = R.id.rvFacetsCoupons;
      RecyclerView rvFacetsCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvFacetsCoupons == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // Found as a plain View because it is passed on to ProgressLayoutBinding.bind rather than
      // stored directly.
      View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind receives a non-null view.
      ProgressLayoutBinding progressLayout = ProgressLayoutBinding.bind(progressLayoutView);

      return new LayoutCouponFilterByBinding((LinearLayout) rootView, rvFacets, rvFacetsCoupons, progressLayout);
    }
    // Example: if only rvFacetsCoupons is absent, id is R.id.rvFacetsCoupons and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
