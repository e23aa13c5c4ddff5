/*
 * Wraps the no-eligible special offers dialog layout: a close button and two action buttons.
 * inflate builds the layout and passes its root to bind, which finds closeButton, primaryButton
 * and secondaryButton by id in that order. The first one that is absent ends in a
 * NullPointerException naming it; success returns a binding whose fields are all non-null.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_no_eligible_special_offers_dialog: the sheet shown for a product a special offer doesn't cover. */
public final class ItemNoEligibleSpecialOffersDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Private; bind is its only caller, after all three lookups succeed.
   */
  private ItemNoEligibleSpecialOffersDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoEligibleSpecialOffersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoEligibleSpecialOffersDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the new layout; when attachToParent is true
    // the layout is added afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_no_eligible_special_offers_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoEligibleSpecialOffersDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still set to the lookup that failed.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemNoEligibleSpecialOffersDialogBinding((LinearLayout) rootView, closeButton, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only secondaryButton is absent, the message ends with its resource name, of
    // the form package:id/secondaryButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
