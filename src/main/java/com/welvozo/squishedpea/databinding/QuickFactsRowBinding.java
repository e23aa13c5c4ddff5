/*
 * Binds quick_facts_row: a title text view and two image views under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks the three children up in the order title, fact image,
 * colour image. It throws naming the first one absent. Once built, the binding's references never
 * change.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A quick-facts row of the product detail (layout quick_facts_row): the title, the fact image and the
 * coloured rating image.
 */
public final class QuickFactsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFactTitle;

  @NonNull
  public final ImageView ivFactImage;

  @NonNull
  public final ImageView ivColorFactImage;

  private QuickFactsRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFactTitle, @NonNull ImageView ivFactImage, @NonNull ImageView ivColorFactImage) {
    this.rootView = rootView;
    this.tvFactTitle = tvFactTitle;
    this.ivFactImage = ivFactImage;
    this.ivColorFactImage = ivColorFactImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFactsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFactsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.quick_facts_row, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFactsRowBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each step sets id before it searches. If ivFactImage is absent, for example, the block
    // breaks there and ivColorFactImage is never tried.
    missingId: {
      id = R.id.tvFactTitle;
      TextView tvFactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFactTitle == null) {
        break missingId;
      }

      id = R.id.ivFactImage;
      ImageView ivFactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFactImage == null) {
        break missingId;
      }

      id = R.id.ivColorFactImage;
      ImageView ivColorFactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivColorFactImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new QuickFactsRowBinding((ConstraintLayout) rootView, tvFactTitle, ivFactImage, ivColorFactImage);
    }
    // Reached only through a break, with id holding the first lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
