/*
 * Wraps the btn_pdp_coupon_clip layout, whose root is itself a MaterialButton with no child views
 * to look up. The inflate overloads inflate the layout and call bind, which only casts the root,
 * so getRoot returns that button.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** View binding for layout btn_pdp_coupon_clip: the clip button of a coupon card. */
public final class BtnPdpCouponClipBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Private, reached only from bind after its null check and cast.
   */
  private BtnPdpCouponClipBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnPdpCouponClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnPdpCouponClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false during inflation. The addView below attaches the button when asked, and it
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.btn_pdp_coupon_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnPdpCouponClipBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null root throws a NullPointerException whose message
    // is "rootView", not a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a MaterialButton.
    return new BtnPdpCouponClipBinding((MaterialButton) rootView);
  }
}
