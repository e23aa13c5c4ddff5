/*
 * Binds product_substitution_card: a check box, an info image, and title and text views under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which resolves the four children
 * in order and throws with the name of the first missing id. The container field is never looked
 * up: bind passes the root for both rootView and container, so both point at the same layout. The
 * constructor is public, so code can also build an instance from views it already holds, with no
 * lookups.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The product detail's substitution card: whether a substitute is allowed, with its title, text and info icon.
 */
public final class ProductSubstitutionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox substitutionCheckBox;

  @NonNull
  public final ImageView ivSubstitutionInfo;

  /**
   * bind sets this to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvSubstitutionText;

  @NonNull
  public final TextView tvSubstitutionTitle;

  /**
   * Stores the arguments exactly as given. When called directly rather than through bind, nothing
   * here checks that the views belong to one layout.
   */
  public ProductSubstitutionCardBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox substitutionCheckBox, @NonNull ImageView ivSubstitutionInfo, @NonNull ConstraintLayout container, @NonNull TextView tvSubstitutionText, @NonNull TextView tvSubstitutionTitle) {
    this.rootView = rootView;
    this.substitutionCheckBox = substitutionCheckBox;
    this.ivSubstitutionInfo = ivSubstitutionInfo;
    this.container = container;
    this.tvSubstitutionText = tvSubstitutionText;
    this.tvSubstitutionTitle = tvSubstitutionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSubstitutionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSubstitutionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_substitution_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSubstitutionCardBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // The lookup order is check box, info icon, text, then title, and the first absent view ends
    // the block. For example, a layout without tvSubstitutionText reports that id even if the
    // title is also missing.
    missingId: {
      id = R.id.substitutionCheckBox;
      CheckBox substitutionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (substitutionCheckBox == null) {
        break missingId;
      }

      id = R.id.ivSubstitutionInfo;
      ImageView ivSubstitutionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSubstitutionInfo == null) {
        break missingId;
      }

      id = R.id.tvSubstitutionText;
      TextView tvSubstitutionText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubstitutionText == null) {
        break missingId;
      }

      id = R.id.tvSubstitutionTitle;
      TextView tvSubstitutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubstitutionTitle == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for container. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all lookups have succeeded.
      return new ProductSubstitutionCardBinding((ConstraintLayout) rootView, substitutionCheckBox, ivSubstitutionInfo, (ConstraintLayout) rootView, tvSubstitutionText, tvSubstitutionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
