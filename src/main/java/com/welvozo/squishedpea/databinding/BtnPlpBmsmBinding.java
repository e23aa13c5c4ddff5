/*
 * Binds the btn_plp_bmsm layout: a ConstraintLayout named btnPlpBmsm and a header text, both found
 * under a ConstraintLayout root. The inflate overloads inflate the layout and call bind. bind
 * looks up the two children in order and throws a NullPointerException naming the first missing
 * id. Otherwise it builds the binding with both fields non-null.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A product row's buy-more-save-more offer: the button with the offer's header.
 */
public final class BtnPlpBmsmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant by id, so it is a separate view from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout btnPlpBmsm;

  @NonNull
  public final TextView tvPlpBmsmHeader;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private BtnPlpBmsmBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnPlpBmsm, @NonNull TextView tvPlpBmsmHeader) {
    this.rootView = rootView;
    this.btnPlpBmsm = btnPlpBmsm;
    this.tvPlpBmsmHeader = tvPlpBmsmHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnPlpBmsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnPlpBmsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.btn_plp_bmsm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnPlpBmsmBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // btnPlpBmsm is checked first. If both views are missing, the error names btnPlpBmsm.
    missingId: {
      id = R.id.btnPlpBmsm;
      ConstraintLayout btnPlpBmsm = ViewBindings.findChildViewById(rootView, id);
      if (btnPlpBmsm == null) {
        break missingId;
      }

      id = R.id.tvPlpBmsmHeader;
      TextView tvPlpBmsmHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPlpBmsmHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BtnPlpBmsmBinding((ConstraintLayout) rootView, btnPlpBmsm, tvPlpBmsmHeader);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
