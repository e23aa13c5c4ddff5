/*
 * Binds the product reviews layout under a ConstraintLayout root: an optional toolbar include, a
 * NestedScrollView, the ratings and reviews card includes, a no-reviews TextView and a
 * ProgressBar. bind treats the toolbar as optional and every other view as required. It checks
 * them in order and throws NullPointerException for the first missing one. inflate builds the
 * layout and delegates to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The reviews screen: the toolbar, the ratings and reviews cards in a scroll view, the no-reviews text and the progress bar.
 */
public final class FragmentProductReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with the toolbar id, so callers must check it before
   * use; each other field is non-null once bind returns.
   */
  @Nullable
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final NestedScrollView productReviewsNested;

  /**
   * This card and the next are includes wrapped in their own bindings, so their inner views are
   * reached through these fields and not from the root.
   */
  @NonNull
  public final ProductRatingsCardBinding productRatingsCard;

  @NonNull
  public final ProductReviewsCardBinding productReviewsCard;

  @NonNull
  public final TextView tvNoReviews;

  @NonNull
  public final ProgressBar pbProductReviewFragment;

  /**
   * Private: only bind calls it, after every required view was found.
   */
  private FragmentProductReviewsBinding(@NonNull ConstraintLayout rootView, @Nullable LayoutToolbarBinding toolbar, @NonNull NestedScrollView productReviewsNested, @NonNull ProductRatingsCardBinding productRatingsCard, @NonNull ProductReviewsCardBinding productReviewsCard, @NonNull TextView tvNoReviews, @NonNull ProgressBar pbProductReviewFragment) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.productReviewsNested = productReviewsNested;
    this.productRatingsCard = productRatingsCard;
    this.productReviewsCard = productReviewsCard;
    this.tvNoReviews = tvNoReviews;
    this.pbProductReviewFragment = pbProductReviewFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewsBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // A missing toolbar does not break out of the block. The next step overwrites id, so the
      // toolbar id never appears in the error message.
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      // The toolbar is bound only when found; otherwise the field is set to null and binding goes
      // on.
      LayoutToolbarBinding toolbar = toolbarView == null ? null : LayoutToolbarBinding.bind(toolbarView);

      id = R.id.productReviewsNested;
      NestedScrollView productReviewsNested = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsNested == null) {
        break missingId;
      }

      // The first required include. With the scroll view present but this card absent, the message
      // names productRatingsCard.
      id = R.id.productRatingsCard;
      View productRatingsCardView = ViewBindings.findChildViewById(rootView, id);
      if (productRatingsCardView == null) {
        break missingId;
      }
      ProductRatingsCardBinding productRatingsCard = ProductRatingsCardBinding.bind(productRatingsCardView);

      id = R.id.productReviewsCard;
      View productReviewsCardView = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsCardView == null) {
        break missingId;
      }
      ProductReviewsCardBinding productReviewsCard = ProductReviewsCardBinding.bind(productReviewsCardView);

      id = R.id.tvNoReviews;
      TextView tvNoReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReviews == null) {
        break missingId;
      }

      id = R.id.pbProductReviewFragment;
      ProgressBar pbProductReviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (pbProductReviewFragment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class throws
      // ClassCastException after all lookups passed.
      return new FragmentProductReviewsBinding((ConstraintLayout) rootView, toolbar, productReviewsNested, productRatingsCard, productReviewsCard, tvNoReviews, pbProductReviewFragment);
    }
    // id holds the first required view that was missing. The optional toolbar can never be the one
    // named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
