/*
 * Binds the bottom_sticky_pdp layout: an AddToCartButton under a ConstraintLayout root. inflate
 * inflates the layout and calls bind. bind finds the button by id and throws a
 * NullPointerException naming that id if it is absent. The constructor is public, so a binding can
 * also be built directly from views without that check.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton;

/**
 * The product detail's bottom bar: its add-to-cart button.
 */
public final class BottomStickyPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToCartButton addToCartButton;

  /**
   * Public, unlike the other bindings' constructors. Callers that use it skip bind's null check
   * and must supply a non-null root and button themselves.
   */
  public BottomStickyPdpBinding(@NonNull ConstraintLayout rootView, @NonNull AddToCartButton addToCartButton) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomStickyPdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomStickyPdpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sticky_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomStickyPdpBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // This is the only required child, so a missing button is the only way bind fails with the
      // NullPointerException below.
      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BottomStickyPdpBinding((ConstraintLayout) rootView, addToCartButton);
    }
    // Reached only after the break above, with id still set to the button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
