/*
 * Wraps the coupon_carousel layout, whose ConstraintLayout root holds a RecyclerView, two
 * TextViews and an included progress layout. inflate creates the view tree and can attach it, then
 * bind finds each child by ID in order and throws naming the first missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Coupon carousel (layout coupon_carousel): the coupon row, its count, view-all link and loading spinner.
 */
public final class CouponCarouselBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by looking up an ID.
   */
  public final ConstraintLayout layoutCouponCarousel;

  public final RecyclerView rvCoupons;

  public final TextView couponCount;

  public final TextView tvViewAll;

  public final ProgressLayoutBinding progressLayout;

  /**
   * Public, so callers can also build one from views they already hold, which skips bind's checks.
   */
  public CouponCarouselBinding(ConstraintLayout rootView, ConstraintLayout layoutCouponCarousel, RecyclerView rvCoupons, TextView couponCount, TextView tvViewAll, ProgressLayoutBinding progressLayout) {
    this.rootView = rootView;
    this.layoutCouponCarousel = layoutCouponCarousel;
    this.rvCoupons = rvCoupons;
    this.couponCount = couponCount;
    this.tvViewAll = tvViewAll;
    this.progressLayout = progressLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CouponCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // for that parent without adding it. With a null parent, the root's layout_ attributes have no
    // container to apply to.
    View root = inflater.inflate(R.layout.coupon_carousel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CouponCarouselBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The cast throws ClassCastException if rootView is not a ConstraintLayout, before any child
      // is looked up.
      ConstraintLayout layoutCouponCarousel = (ConstraintLayout) rootView;

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.couponCount;
      TextView couponCount = ViewBindings.findChildViewById(rootView, id);
      if (couponCount == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The included progress view is wrapped by its own binding class.
      ProgressLayoutBinding binding_progressLayout = ProgressLayoutBinding.bind(progressLayout);

      return new CouponCarouselBinding((ConstraintLayout) rootView, layoutCouponCarousel, rvCoupons, couponCount, tvViewAll, binding_progressLayout);
    }
    // Example: if rvCoupons is present but couponCount is absent, id still holds R.id.couponCount
    // here and the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
