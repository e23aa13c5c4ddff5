/*
 * Wraps one inflated car type choice so its card, picture, name and tick can be reached as typed
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind searches for the four required children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The root itself must be a FrameLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.welvozo.squishedpea.R;

/**
 * A car type choice (layout item_flybuy_car_type): the checkable card, the car picture, its name and the
 * selected tick.
 */
public final class ItemFlybuyCarTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvCarType;

  @NonNull
  public final ImageView imgCarType;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final ImageView ivSelectedTick;

  /**
   * Private, so every instance comes from bind after all four children were found; that is what
   * backs the NonNull marks on the fields.
   */
  private ItemFlybuyCarTypeBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvCarType, @NonNull ImageView imgCarType, @NonNull TextView tvCarType, @NonNull ImageView ivSelectedTick) {
    this.rootView = rootView;
    this.cvCarType = cvCarType;
    this.imgCarType = imgCarType;
    this.tvCarType = tvCarType;
    this.ivSelectedTick = ivSelectedTick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlybuyCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlybuyCarTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true returns the parent
    // instead of the new root that bind needs; the parent still shapes the root's layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flybuy_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlybuyCarTypeBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // id is set before each search, so a break arrives below naming the first absent view; with
    // imgCarType and tvCarType both absent, the message names imgCarType.
    missingId: {
      id = R.id.cvCarType;
      MaterialCardView cvCarType = ViewBindings.findChildViewById(rootView, id);
      if (cvCarType == null) {
        break missingId;
      }

      id = R.id.imgCarType;
      ImageView imgCarType = ViewBindings.findChildViewById(rootView, id);
      if (imgCarType == null) {
        break missingId;
      }

      id = R.id.tvCarType;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.ivSelectedTick;
      ImageView ivSelectedTick = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTick == null) {
        break missingId;
      }

      // Reached only if all four were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemFlybuyCarTypeBinding((FrameLayout) rootView, cvCarType, imgCarType, tvCarType, ivSelectedTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
