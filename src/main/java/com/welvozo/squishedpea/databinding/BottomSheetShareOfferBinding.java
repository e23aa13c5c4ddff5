/*
 * Binds the bottom_sheet_share_offer layout: an inner container, a title text, a close image and
 * an add button, under a ConstraintLayout root. The inflate overloads inflate the layout and end
 * in bind, which finds each view by id in a fixed order. If any view is missing, bind throws a
 * NullPointerException naming the first absent id. Otherwise it builds the binding, so every
 * public field is non-null.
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

/** View binding for layout bottom_sheet_share_offer. */
public final class BottomSheetShareOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button addButton;

  /**
   * Private, so instances come only from bind once all four lookups have succeeded.
   */
  private BottomSheetShareOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView titleView, @NonNull ImageView closeButton, @NonNull Button addButton) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.closeButton = closeButton;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here. The addView call below does the attaching, so the root is not
    // added twice, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_share_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareOfferBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the view that failed. Reporting
    // follows this order: container, title, close, add.
    missingId: {
      // container is found as a descendant by id, so it is a separate view from the root, unlike
      // the root-cast fields of the sibling bindings.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new BottomSheetShareOfferBinding((ConstraintLayout) rootView, container, titleView, closeButton, addButton);
    }
    // Builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
