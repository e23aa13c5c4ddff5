/*
 * Inflates the past-purchases carousel and finds its required views: a RecyclerView for the items,
 * a title, a view-all text and an included progress layout. Both inflate overloads end in bind,
 * which checks them in that order and throws on the first one that is missing. The root itself
 * fills layoutPastPurchaseCarousel, so that field and getRoot() give the same ConstraintLayout.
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
 * Past purchases carousel (layout past_purchase_carousel), included by home and cart.
 */
public final class PastPurchaseCarouselBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the root for both fields.
   */
  public final ConstraintLayout layoutPastPurchaseCarousel;

  public final RecyclerView rvPastPurchases;

  public final TextView tvPastPurchasesCarouselTitle;

  public final TextView tvViewAllPastPurchases;

  /**
   * Holds the binding made from the included progress view rather than that view itself.
   */
  public final ProgressLayoutBinding progressLayout;

  public PastPurchaseCarouselBinding(ConstraintLayout rootView, ConstraintLayout layoutPastPurchaseCarousel, RecyclerView rvPastPurchases, TextView tvPastPurchasesCarouselTitle, TextView tvViewAllPastPurchases, ProgressLayoutBinding progressLayout) {
    this.rootView = rootView;
    this.layoutPastPurchaseCarousel = layoutPastPurchaseCarousel;
    this.rvPastPurchases = rvPastPurchases;
    this.tvPastPurchasesCarouselTitle = tvPastPurchasesCarouselTitle;
    this.tvViewAllPastPurchases = tvViewAllPastPurchases;
    this.progressLayout = progressLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PastPurchaseCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PastPurchaseCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.past_purchase_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PastPurchaseCarouselBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The root is used directly rather than looked up, and it is cast before any lookup. A
      // non-ConstraintLayout root therefore throws a ClassCastException even when every child is
      // present. No id is set for this step, so it can never be reported as missing.
      ConstraintLayout layoutPastPurchaseCarousel = (ConstraintLayout) rootView;

      id = R.id.rvPastPurchases;
      RecyclerView rvPastPurchases = ViewBindings.findChildViewById(rootView, id);
      if (rvPastPurchases == null) {
        break missingId;
      }

      id = R.id.tvPastPurchasesCarouselTitle;
      TextView tvPastPurchasesCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPastPurchasesCarouselTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAllPastPurchases;
      TextView tvViewAllPastPurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllPastPurchases == null) {
        break missingId;
      }

      // The progress layout is found as a plain View and wrapped only after the null check, so
      // ProgressLayoutBinding.bind always receives a found view.
      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressLayout = ProgressLayoutBinding.bind(progressLayout);

      return new PastPurchaseCarouselBinding((ConstraintLayout) rootView, layoutPastPurchaseCarousel, rvPastPurchases, tvPastPurchasesCarouselTitle, tvViewAllPastPurchases, binding_progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
