/*
 * Binds the product_ratings_card layout: a ConstraintLayout root that also fills the
 * clProductRatings field, the average rating text, a nested star rating bar binding, the review
 * total and five nested rating lines. bind walks the children in a fixed order, and each nested
 * view is bound through its own class's bind as soon as it is found, so the whole card is built in
 * one pass or fails with an exception naming the first missing view. The five
 * ProductRatingLineBinding fields share one class and differ only in which child view they wrap.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The reviews screen's ratings card: the average rating, its stars, the number of reviews and one line per star count.
 */
public final class ProductRatingsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final ConstraintLayout clProductRatings;

  @NonNull
  public final TextView averageRatingText;

  @NonNull
  public final CustomStrokeRatingBarBinding starRatingBarBinding;

  @NonNull
  public final TextView totalReviewsText;

  /**
   * ratingLine5 to ratingLine1 each wrap a distinct child view, looked up by their own ids from
   * five down to one.
   */
  @NonNull
  public final ProductRatingLineBinding ratingLine5;

  @NonNull
  public final ProductRatingLineBinding ratingLine4;

  @NonNull
  public final ProductRatingLineBinding ratingLine3;

  @NonNull
  public final ProductRatingLineBinding ratingLine2;

  @NonNull
  public final ProductRatingLineBinding ratingLine1;

  private ProductRatingsCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clProductRatings, @NonNull TextView averageRatingText, @NonNull CustomStrokeRatingBarBinding starRatingBarBinding, @NonNull TextView totalReviewsText, @NonNull ProductRatingLineBinding ratingLine5, @NonNull ProductRatingLineBinding ratingLine4, @NonNull ProductRatingLineBinding ratingLine3, @NonNull ProductRatingLineBinding ratingLine2, @NonNull ProductRatingLineBinding ratingLine1) {
    this.rootView = rootView;
    this.clProductRatings = clProductRatings;
    this.averageRatingText = averageRatingText;
    this.starRatingBarBinding = starRatingBarBinding;
    this.totalReviewsText = totalReviewsText;
    this.ratingLine5 = ratingLine5;
    this.ratingLine4 = ratingLine4;
    this.ratingLine3 = ratingLine3;
    this.ratingLine2 = ratingLine2;
    this.ratingLine1 = ratingLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRatingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRatingsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only for the root's layout params; the card is attached to it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.product_ratings_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRatingsCardBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing view could be reported.
      ConstraintLayout clProductRatings = (ConstraintLayout) rootView;

      id = R.id.averageRatingText;
      TextView averageRatingText = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingText == null) {
        break missingId;
      }

      // Found as a plain View and handed to CustomStrokeRatingBarBinding.bind, which builds the
      // nested binding from it; any exception from that call comes before the later lookups run.
      id = R.id.starRatingBarBinding;
      View starRatingBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingBarBindingView == null) {
        break missingId;
      }
      CustomStrokeRatingBarBinding starRatingBarBinding = CustomStrokeRatingBarBinding.bind(starRatingBarBindingView);

      id = R.id.totalReviewsText;
      TextView totalReviewsText = ViewBindings.findChildViewById(rootView, id);
      if (totalReviewsText == null) {
        break missingId;
      }

      // Every rating line uses the same inner ids, so each line's view is found by its own id
      // first and then passed to bind, which searches only under that view; this keeps the five
      // lines' children apart.
      id = R.id.ratingLine5;
      View ratingLine5View = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine5View == null) {
        break missingId;
      }
      ProductRatingLineBinding ratingLine5 = ProductRatingLineBinding.bind(ratingLine5View);

      id = R.id.ratingLine4;
      View ratingLine4View = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine4View == null) {
        break missingId;
      }
      ProductRatingLineBinding ratingLine4 = ProductRatingLineBinding.bind(ratingLine4View);

      id = R.id.ratingLine3;
      View ratingLine3View = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine3View == null) {
        break missingId;
      }
      ProductRatingLineBinding ratingLine3 = ProductRatingLineBinding.bind(ratingLine3View);

      id = R.id.ratingLine2;
      View ratingLine2View = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine2View == null) {
        break missingId;
      }
      ProductRatingLineBinding ratingLine2 = ProductRatingLineBinding.bind(ratingLine2View);

      id = R.id.ratingLine1;
      View ratingLine1View = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine1View == null) {
        break missingId;
      }
      ProductRatingLineBinding ratingLine1 = ProductRatingLineBinding.bind(ratingLine1View);

      // rootView and clProductRatings passed here are the same view.
      return new ProductRatingsCardBinding((ConstraintLayout) rootView, clProductRatings, averageRatingText, starRatingBarBinding, totalReviewsText, ratingLine5, ratingLine4, ratingLine3, ratingLine2, ratingLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
