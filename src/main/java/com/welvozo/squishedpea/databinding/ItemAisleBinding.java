/*
 * Holds the picture and name views of an aisle tile, both inside a ConstraintLayout root. Callers
 * inflate the tile, or bind one already inflated, then fill image and tvAisleName. bind refuses to
 * build a binding unless both are found by id.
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
 * An aisle tile of the shop screen (layout item_aisle): its picture and name.
 */
public final class ItemAisleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvAisleName;

  /**
   * Private, so bind is the only way to build one, and every field it sets is a view already
   * checked for null.
   */
  private ItemAisleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView tvAisleName) {
    this.rootView = rootView;
    this.image = image;
    this.tvAisleName = tvAisleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAisleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAisleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params from parent. Attaching,
    // if requested, is done afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aisle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAisleBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvAisleName;
      TextView tvAisleName = ViewBindings.findChildViewById(rootView, id);
      if (tvAisleName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the root to be a
      // ConstraintLayout, else it throws ClassCastException.
      return new ItemAisleBinding((ConstraintLayout) rootView, image, tvAisleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
