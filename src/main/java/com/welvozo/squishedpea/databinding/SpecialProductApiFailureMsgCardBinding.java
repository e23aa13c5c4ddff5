/*
 * Binds the special_product_api_failure_msg_card layout: a FrameLayout root holding the message
 * ConstraintLayout and a retry Button. bind resolves the message layout first and the button
 * second, so when both are absent the exception names layoutSpecialProductsApiFailureMsg. A
 * successful bind yields a holder whose fields never change, and getRoot returns the FrameLayout
 * for the caller to place.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The specials list's load-failure card (layout special_product_api_failure_msg_card): the message box and
 * its retry button.
 */
public final class SpecialProductApiFailureMsgCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSpecialProductsApiFailureMsg;

  @NonNull
  public final Button btnRetry;

  private SpecialProductApiFailureMsgCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layoutSpecialProductsApiFailureMsg, @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.layoutSpecialProductsApiFailureMsg = layoutSpecialProductsApiFailureMsg;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialProductApiFailureMsgCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialProductApiFailureMsgCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card's own root; attaching, when asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.special_product_api_failure_msg_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialProductApiFailureMsgCardBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // id holds whichever lookup ran last, and the break leaves with it unchanged, so the throw
    // below reports that exact view.
    missingId: {
      id = R.id.layoutSpecialProductsApiFailureMsg;
      ConstraintLayout layoutSpecialProductsApiFailureMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialProductsApiFailureMsg == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // A root other than a FrameLayout causes ClassCastException at this cast.
      return new SpecialProductApiFailureMsgCardBinding((FrameLayout) rootView, layoutSpecialProductsApiFailureMsg, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
