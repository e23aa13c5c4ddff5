/*
 * Gives typed access to the four children of the point_detail_list_item layout under its
 * LinearLayout root. inflate creates the layout and hands its root to bind, and bind can also be
 * called directly on an already inflated view; either way all four children must be present or an
 * exception naming the first missing one is thrown.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout point_detail_list_item: one points balance: amount, expiry date, info icon and divider. */
public final class PointDetailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final View divider5;

  private PointDetailListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView expiryText, @NonNull ImageView ivInfo, @NonNull View divider5) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.expiryText = expiryText;
    this.ivInfo = ivInfo;
    this.divider5 = divider5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, is used only for layout params; attachToRoot is false so the layout's
    // own root is returned and bound.
    View root = inflater.inflate(R.layout.point_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointDetailListItemBinding bind(@NonNull View rootView) {
    // No initial value is needed: the block's first statement assigns it, so it is set on every
    // path that reaches the error message.
    int id;
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.expiryText;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // divider5 is bound as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      return new PointDetailListItemBinding((LinearLayout) rootView, amountText, expiryText, ivInfo, divider5);
    }
    // Example: if amountText and expiryText are found but ivInfo is not, id still holds
    // R.id.ivInfo and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
