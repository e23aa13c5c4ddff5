/*
 * Holds one car colour option from item_flybuy_car_color: the card itself, a colour image, the
 * colour name and a tick for the selected choice. inflate builds the card and calls bind. bind
 * reuses the root card as cvCarColor and then finds three child views. If any child is absent, it
 * throws NullPointerException naming the first absent one. Showing the tick and the selected state
 * is left to callers.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.welvozo.squishedpea.R;

/**
 * One car colour to choose for curbside pickup: its swatch, its name and the selected tick.
 */
public final class ItemFlybuyCarColorBinding implements ViewBinding {
  /**
   * The same object as cvCarColor, since bind passes the root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not found by ID: bind casts the root view itself, so callers can style the whole card through
   * either this field or getRoot.
   */
  @NonNull
  public final MaterialCardView cvCarColor;

  @NonNull
  public final ImageView imgCarColor;

  @NonNull
  public final TextView tvCarColor;

  @NonNull
  public final ImageView ivSelectedTick;

  private ItemFlybuyCarColorBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvCarColor, @NonNull ImageView imgCarColor, @NonNull TextView tvCarColor, @NonNull ImageView ivSelectedTick) {
    this.rootView = rootView;
    this.cvCarColor = cvCarColor;
    this.imgCarColor = imgCarColor;
    this.tvCarColor = tvCarColor;
    this.ivSelectedTick = ivSelectedTick;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlybuyCarColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlybuyCarColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the card layout params for that container without attaching
    // it.
    View root = inflater.inflate(R.layout.item_flybuy_car_color, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlybuyCarColorBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the card is taken from rootView
      // directly. This cast runs before any ID check and throws ClassCastException if the root is
      // not a MaterialCardView.
      MaterialCardView cvCarColor = (MaterialCardView) rootView;

      id = R.id.imgCarColor;
      // The first ID lookup; if imgCarColor is absent, id already names it when the block is left.
      ImageView imgCarColor = ViewBindings.findChildViewById(rootView, id);
      if (imgCarColor == null) {
        break missingId;
      }

      id = R.id.tvCarColor;
      TextView tvCarColor = ViewBindings.findChildViewById(rootView, id);
      if (tvCarColor == null) {
        break missingId;
      }

      id = R.id.ivSelectedTick;
      ImageView ivSelectedTick = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTick == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root is passed twice, as rootView and
      // as cvCarColor.
      return new ItemFlybuyCarColorBinding((MaterialCardView) rootView, cvCarColor, imgCarColor, tvCarColor, ivSelectedTick);
    }
    // Converts the first absent child's ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
