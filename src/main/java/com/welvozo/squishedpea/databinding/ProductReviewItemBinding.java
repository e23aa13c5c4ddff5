/*
 * Holds typed references to the views of one review row from product_review_item: a nested
 * star-rating binding and four text views under a ConstraintLayout root. Both inflate overloads
 * create the view tree and pass it to bind; callers holding an existing root call bind directly.
 * bind finds each view in a fixed order and either returns a fully populated binding or throws
 * naming the first missing id. All fields are final, so a binding never changes which views it
 * points at.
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
 * One review: its stars, title, text, author and date.
 */
public final class ProductReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding over the rating bar's subtree, not a view. bind builds it from the view
   * found under the id customStrokeRatingBar.
   */
  @NonNull
  public final CustomStrokeRatingBarBinding customStrokeRatingBar;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewCustomerName;

  @NonNull
  public final TextView reviewDate;

  private ProductReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomStrokeRatingBarBinding customStrokeRatingBar, @NonNull TextView reviewTitle, @NonNull TextView reviewText, @NonNull TextView reviewCustomerName, @NonNull TextView reviewDate) {
    this.rootView = rootView;
    this.customStrokeRatingBar = customStrokeRatingBar;
    this.reviewTitle = reviewTitle;
    this.reviewText = reviewText;
    this.reviewCustomerName = reviewCustomerName;
    this.reviewDate = reviewDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps it
    // unattached. Attaching, when asked for, happens just below through addView.
    View root = inflater.inflate(R.layout.product_review_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewItemBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first missing view.
    // For example, if reviewText is absent the block stops there, and the message names reviewText
    // even when reviewDate is missing too.
    missingId: {
      id = R.id.customStrokeRatingBar;
      View customStrokeRatingBarView = ViewBindings.findChildViewById(rootView, id);
      if (customStrokeRatingBarView == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and reaches the caller unchanged.
      CustomStrokeRatingBarBinding customStrokeRatingBar = CustomStrokeRatingBarBinding.bind(customStrokeRatingBarView);

      id = R.id.reviewTitle;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.reviewCustomerName;
      TextView reviewCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (reviewCustomerName == null) {
        break missingId;
      }

      id = R.id.reviewDate;
      TextView reviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ProductReviewItemBinding((ConstraintLayout) rootView, customStrokeRatingBar, reviewTitle, reviewText, reviewCustomerName, reviewDate);
    }
    // Reached only through a break. It turns the failing int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
