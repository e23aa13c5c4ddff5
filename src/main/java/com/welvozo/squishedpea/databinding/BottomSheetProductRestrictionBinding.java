/*
 * Holds typed references to the views of the bottom_sheet_product_restriction layout: a message
 * text, a close image and a time-slot button under a ConstraintLayout root. Callers either inflate
 * the layout through the inflate overloads, which end in bind, or pass an already inflated view to
 * bind directly. bind looks up each child by id in a fixed order and stops with a
 * NullPointerException naming the first id it cannot find, so an instance exists only when every
 * field is non-null.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The sheet shown when a product can't be added to the order: its message, a close button and the way to choose another time slot.
 */
public final class BottomSheetProductRestrictionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRestrictionMessage;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnChangeTimeSlot;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private BottomSheetProductRestrictionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRestrictionMessage, @NonNull ImageView btnClose, @NonNull Button btnChangeTimeSlot) {
    this.rootView = rootView;
    this.tvRestrictionMessage = tvRestrictionMessage;
    this.btnClose = btnClose;
    this.btnChangeTimeSlot = btnChangeTimeSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static BottomSheetProductRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductRestrictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attach is always false
    // here; attaching is done by the addView call below so the root is never added twice.
    View root = inflater.inflate(R.layout.bottom_sheet_product_restriction, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductRestrictionBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each step sets id before it searches. A break therefore leaves id holding the view that was
    // not found, and when several views are missing, the first one in this order is the one
    // reported.
    missingId: {
      id = R.id.tvRestrictionMessage;
      TextView tvRestrictionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionMessage == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnChangeTimeSlot;
      Button btnChangeTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTimeSlot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new BottomSheetProductRestrictionBinding((ConstraintLayout) rootView, tvRestrictionMessage, btnClose, btnChangeTimeSlot);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the error names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
