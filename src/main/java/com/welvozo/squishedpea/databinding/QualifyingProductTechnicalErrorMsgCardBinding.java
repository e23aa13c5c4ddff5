/*
 * Binds qualifying_product_technical_error_msg_card: a ConstraintLayout root with one
 * ConstraintLayout found under the id layoutCouponTechnicalErrorMsg. inflate creates the tree and
 * delegates to bind, which returns the binding or throws a NullPointerException carrying the
 * missing id's resource name. Callers get the root through getRoot and the looked-up layout as a
 * public field.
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

/** View binding for layout qualifying_product_technical_error_msg_card. */
public final class QualifyingProductTechnicalErrorMsgCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This layout is found by id under the root and held apart from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutCouponTechnicalErrorMsg;

  private QualifyingProductTechnicalErrorMsgCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutCouponTechnicalErrorMsg) {
    this.rootView = rootView;
    this.layoutCouponTechnicalErrorMsg = layoutCouponTechnicalErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualifyingProductTechnicalErrorMsgCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualifyingProductTechnicalErrorMsgCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then attaches below only when asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.qualifying_product_technical_error_msg_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualifyingProductTechnicalErrorMsgCardBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the only error this bind can report names
    // layoutCouponTechnicalErrorMsg.
    missingId: {
      id = R.id.layoutCouponTechnicalErrorMsg;
      ConstraintLayout layoutCouponTechnicalErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponTechnicalErrorMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new QualifyingProductTechnicalErrorMsgCardBinding((ConstraintLayout) rootView, layoutCouponTechnicalErrorMsg);
    }
    // Reached only through the break, with id still set to the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
