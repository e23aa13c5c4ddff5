/*
 * Binds fragment_bmsm_detail with a mixed rule. Only rvBmsmProducts is required. The toolbar,
 * header card, progress layout and coupon error layout are included layouts whose bindings bind
 * leaves null when their root view is not found. bind therefore throws only when the product list
 * is missing, and the other lookups never break out of the block. Callers must null-check the four
 * @Nullable fields before use.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The buy-more-save-more offer's screen: the toolbar, the offer's header, its products, the progress bar and the load-error box.
 */
public final class FragmentBmsmDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when no view with R.id.toolbarLayout exists under the root; otherwise it wraps that view.
   */
  @Nullable
  public final LayoutToolbarBinding toolbarLayout;

  @Nullable
  public final CardBmsmHeaderBinding cardBmsmHeader;

  /**
   * The only field bind insists on; its absence is what raises the exception.
   */
  @NonNull
  public final RecyclerView rvBmsmProducts;

  @Nullable
  public final ProgressLayoutBinding layoutProgressBar;

  @Nullable
  public final LayoutBmsmCouponErrorBinding layoutCouponError;

  /**
   * The nullable arguments come straight from bind's conditional expressions, so each is null
   * exactly when its id was not found.
   */
  private FragmentBmsmDetailBinding(@NonNull ConstraintLayout rootView, @Nullable LayoutToolbarBinding toolbarLayout, @Nullable CardBmsmHeaderBinding cardBmsmHeader, @NonNull RecyclerView rvBmsmProducts, @Nullable ProgressLayoutBinding layoutProgressBar, @Nullable LayoutBmsmCouponErrorBinding layoutCouponError) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.cardBmsmHeader = cardBmsmHeader;
    this.rvBmsmProducts = rvBmsmProducts;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutCouponError = layoutCouponError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmsmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmsmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. A true attachToParent then calls addView,
    // which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bmsm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmsmDetailBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      // A missing toolbar yields null instead of a break, so binding continues to the next lookup.
      LayoutToolbarBinding toolbarLayout = toolbarLayoutView == null ? null : LayoutToolbarBinding.bind(toolbarLayoutView);

      id = R.id.cardBmsmHeader;
      View cardBmsmHeaderView = ViewBindings.findChildViewById(rootView, id);
      CardBmsmHeaderBinding cardBmsmHeader = cardBmsmHeaderView == null ? null : CardBmsmHeaderBinding.bind(cardBmsmHeaderView);

      id = R.id.rvBmsmProducts;
      // The only required lookup. Later lookups also assign id, but a break can happen only here,
      // so the exception message always names R.id.rvBmsmProducts.
      RecyclerView rvBmsmProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvBmsmProducts == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      View layoutProgressBarView = ViewBindings.findChildViewById(rootView, id);
      ProgressLayoutBinding layoutProgressBar = layoutProgressBarView == null ? null : ProgressLayoutBinding.bind(layoutProgressBarView);

      id = R.id.layoutCouponError;
      View layoutCouponErrorView = ViewBindings.findChildViewById(rootView, id);
      // Optional like the others. For example, a root with the product list but no error layout
      // gives a binding whose layoutCouponError is null.
      LayoutBmsmCouponErrorBinding layoutCouponError = layoutCouponErrorView == null ? null : LayoutBmsmCouponErrorBinding.bind(layoutCouponErrorView);

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentBmsmDetailBinding((ConstraintLayout) rootView, toolbarLayout, cardBmsmHeader, rvBmsmProducts, layoutProgressBar, layoutCouponError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
