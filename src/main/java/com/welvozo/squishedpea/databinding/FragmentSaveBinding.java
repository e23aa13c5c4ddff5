/*
 * Wraps the inflated save layout, whose root is a CoordinatorLayout, in typed references: four are
 * bindings of included layouts and one is a plain Button. Callers build it through inflate or
 * bind. bind resolves each child by ID in field order, wraps the included ones in their own
 * binding classes, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_save: the savings screen: weekly ad row, coupon carousel, shop-all button, coupon button and the weekly ad bottom sheet. */
public final class FragmentSaveBinding implements ViewBinding {
  /**
   * Must be a CoordinatorLayout, since bind casts the given root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WeeklyAdCarouselBinding weeklyAd;

  @NonNull
  public final CouponCarouselBinding couponCarousel;

  @NonNull
  public final Button btnShopAll;

  @NonNull
  public final LayoutSaveFabCouponBinding fabCoupon;

  /**
   * Built by BottomsheetSaveBinding.bind from the view found under the bottomSheet ID, so the
   * sheet's own children are reached through it.
   */
  @NonNull
  public final BottomsheetSaveBinding bottomSheet;

  private FragmentSaveBinding(@NonNull CoordinatorLayout rootView, @NonNull WeeklyAdCarouselBinding weeklyAd, @NonNull CouponCarouselBinding couponCarousel, @NonNull Button btnShopAll, @NonNull LayoutSaveFabCouponBinding fabCoupon, @NonNull BottomsheetSaveBinding bottomSheet) {
    this.rootView = rootView;
    this.weeklyAd = weeklyAd;
    this.couponCarousel = couponCarousel;
    this.btnShopAll = btnShopAll;
    this.fabCoupon = fabCoupon;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root, not the parent. Attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block left by break on the first missing child; id keeps that child's ID for the
    // message.
    missingId: {
      id = R.id.weeklyAd;
      // The raw view is checked for null before being wrapped, so the nested bind is only handed a
      // view that was found.
      View weeklyAdView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdView == null) {
        break missingId;
      }
      WeeklyAdCarouselBinding weeklyAd = WeeklyAdCarouselBinding.bind(weeklyAdView);

      id = R.id.couponCarousel;
      View couponCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (couponCarouselView == null) {
        break missingId;
      }
      CouponCarouselBinding couponCarousel = CouponCarouselBinding.bind(couponCarouselView);

      id = R.id.btnShopAll;
      Button btnShopAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShopAll == null) {
        break missingId;
      }

      id = R.id.fabCoupon;
      View fabCouponView = ViewBindings.findChildViewById(rootView, id);
      if (fabCouponView == null) {
        break missingId;
      }
      LayoutSaveFabCouponBinding fabCoupon = LayoutSaveFabCouponBinding.bind(fabCouponView);

      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      BottomsheetSaveBinding bottomSheet = BottomsheetSaveBinding.bind(bottomSheetView);

      // Only success path; every wrapped binding and the button are non-null here.
      return new FragmentSaveBinding((CoordinatorLayout) rootView, weeklyAd, couponCarousel, btnShopAll, fabCoupon, bottomSheet);
    }
    // A missing fabCoupon, for example, yields a message ending in :id/fabCoupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
