/*
 * Binds one product_rating_line layout, made of a ConstraintLayout root, a label, a progress bar
 * and a percent text. ProductRatingsCardBinding builds five of these by calling bind on each of
 * its rating line views, and inflate offers the same binding for a line created on its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * One line of the ratings card: the star count, the bar of its share of the reviews and the share in percent.
 */
public final class ProductRatingLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final ProgressBar ratingProgress;

  @NonNull
  public final TextView ratingPercent;

  private ProductRatingLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ratingLabel, @NonNull ProgressBar ratingProgress, @NonNull TextView ratingPercent) {
    this.rootView = rootView;
    this.ratingLabel = ratingLabel;
    this.ratingProgress = ratingProgress;
    this.ratingPercent = ratingPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRatingLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned line is detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRatingLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_rating_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRatingLineBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // The labelled block is left by break at the first missing view; id then still names that
    // view, and the code after the block turns it into the resource name for the exception.
    missingId: {
      id = R.id.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.ratingProgress;
      ProgressBar ratingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgress == null) {
        break missingId;
      }

      id = R.id.ratingPercent;
      TextView ratingPercent = ViewBindings.findChildViewById(rootView, id);
      if (ratingPercent == null) {
        break missingId;
      }

      // Because ProductRatingsCardBinding calls this for each of its lines, the root of every line
      // must be a ConstraintLayout or this cast throws.
      return new ProductRatingLineBinding((ConstraintLayout) rootView, ratingLabel, ratingProgress, ratingPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
