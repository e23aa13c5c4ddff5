/*
 * Binds layout card_cart_preview, whose root is the layoutCartPreview container and whose two
 * required children are gvItemGrid and tvMoreItems. The three inflate overloads differ only in
 * attaching: not at all, always to the given parent, or as the flag says. Each ends in bind, which
 * fails with a NullPointerException naming the first missing child.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Preview of the last order's items (layout card_cart_preview): a grid of item images and the count of the items not shown.
 */
public final class CardCartPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout layoutCartPreview;

  public final GridView gvItemGrid;

  public final TextView tvMoreItems;

  public CardCartPreviewBinding(ConstraintLayout rootView, ConstraintLayout layoutCartPreview, GridView gvItemGrid, TextView tvMoreItems) {
    this.rootView = rootView;
    this.layoutCartPreview = layoutCartPreview;
    this.gvItemGrid = gvItemGrid;
    this.tvMoreItems = tvMoreItems;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardCartPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload always attaches, so parent must be non-null or addView throws.
   */
  public static CardCartPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  public static CardCartPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the flag check below does the attaching.
    View root = inflater.inflate(R.layout.card_cart_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardCartPreviewBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The root itself serves as layoutCartPreview, because findChildViewById searches only the
      // root's descendants. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutCartPreview = (ConstraintLayout) rootView;

      id = R.id.gvItemGrid;
      GridView gvItemGrid = ViewBindings.findChildViewById(rootView, id);
      if (gvItemGrid == null) {
        break missingId;
      }

      id = R.id.tvMoreItems;
      TextView tvMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreItems == null) {
        break missingId;
      }

      return new CardCartPreviewBinding((ConstraintLayout) rootView, layoutCartPreview, gvItemGrid, tvMoreItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
