/*
 * Gives typed access to the product-type section: a ConstraintLayout root that holds a
 * RecyclerView. bind casts the root, finds the RecyclerView by ID and returns both. If the list is
 * not under the root, it throws a NullPointerException naming the ID.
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
 * The product detail's types to choose from (sizes or flavours): a row of chips.
 */
public final class LayoutProductTypeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, assigned in bind from the cast root, so it and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutProductType;

  @NonNull
  public final RecyclerView rvProductType;

  private LayoutProductTypeSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutProductType, @NonNull RecyclerView rvProductType) {
    this.rootView = rootView;
    this.layoutProductType = layoutProductType;
    this.rvProductType = rvProductType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductTypeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductTypeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind receives the inflated root, not the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_type_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductTypeSectionBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type throws ClassCastException rather than
      // the missing-view error.
      ConstraintLayout layoutProductType = (ConstraintLayout) rootView;

      id = R.id.rvProductType;
      RecyclerView rvProductType = ViewBindings.findChildViewById(rootView, id);
      if (rvProductType == null) {
        break missingId;
      }

      return new LayoutProductTypeSectionBinding((ConstraintLayout) rootView, layoutProductType, rvProductType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
