/*
 * Wraps an inflated rewards_card_info view tree in an object that holds its root ConstraintLayout
 * and typed references to four children: the barcode container, the barcode image, the card-number
 * text and the card-number hint container. Both inflate overloads pass the new root to bind. bind
 * resolves each child once, in a fixed order, and either returns the immutable binding or throws a
 * NullPointerException naming the first id it could not find.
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

/** View binding for layout rewards_card_info. */
public final class RewardsCardInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be one, or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBarcode;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final TextView txtCardNumberBottomSheet;

  @NonNull
  public final ConstraintLayout layoutCardNumberHint;

  private RewardsCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutBarcode, @NonNull ImageView imgBarcode, @NonNull TextView txtCardNumberBottomSheet, @NonNull ConstraintLayout layoutCardNumberHint) {
    this.rootView = rootView;
    this.layoutBarcode = layoutBarcode;
    this.imgBarcode = imgBarcode;
    this.txtCardNumberBottomSheet = txtCardNumberBottomSheet;
    this.layoutCardNumberHint = layoutCardNumberHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns the layout's own root
    // rather than the parent, and bind receives that root. A non-null parent still supplies the
    // root's layout params, and attaching is done separately afterwards. A true flag with a null
    // parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.rewards_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of this block, id
    // still holds the failing id and the message after the block names that view.
    missingId: {
      id = R.id.layoutBarcode;
      ConstraintLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.imgBarcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.txtCardNumberBottomSheet;
      TextView txtCardNumberBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumberBottomSheet == null) {
        break missingId;
      }

      id = R.id.layoutCardNumberHint;
      ConstraintLayout layoutCardNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumberHint == null) {
        break missingId;
      }

      return new RewardsCardInfoBinding((ConstraintLayout) rootView, layoutBarcode, imgBarcode, txtCardNumberBottomSheet, layoutCardNumberHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
