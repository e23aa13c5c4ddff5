/*
 * Binds the reviews card from product_reviews_card: a sort spinner and a RecyclerView of reviews
 * under a ConstraintLayout root. inflate creates the views and hands them to bind, which finds the
 * two children by id and throws naming the first one absent. The root is exposed twice, privately
 * through getRoot and publicly as clProductReviews.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The reviews screen's reviews card: the sort choice and the reviews.
 */
public final class ProductReviewsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root. bind takes it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clProductReviews;

  @NonNull
  public final Spinner spinnerSortReviews;

  @NonNull
  public final RecyclerView rvReviews;

  private ProductReviewsCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clProductReviews, @NonNull Spinner spinnerSortReviews, @NonNull RecyclerView rvReviews) {
    this.rootView = rootView;
    this.clProductReviews = clProductReviews;
    this.spinnerSortReviews = spinnerSortReviews;
    this.rvReviews = rvReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_reviews_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewsCardBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The root is used directly, so its own id needs no search. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is looked up.
      ConstraintLayout clProductReviews = (ConstraintLayout) rootView;

      id = R.id.spinnerSortReviews;
      Spinner spinnerSortReviews = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortReviews == null) {
        break missingId;
      }

      // The spinner is checked first, so when both views are missing the error names
      // spinnerSortReviews.
      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      return new ProductReviewsCardBinding((ConstraintLayout) rootView, clProductReviews, spinnerSortReviews, rvReviews);
    }
    // Reached only through a break, with id set to whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
