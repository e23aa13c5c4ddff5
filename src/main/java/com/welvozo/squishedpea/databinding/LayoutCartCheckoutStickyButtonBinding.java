/*
 * Binds the sticky cart footer: three Buttons for back, continue and checkout under a LinearLayout
 * root. bind finds them beneath the root in that order and throws a NullPointerException naming
 * the first missing one. inflate creates the tree from layout_cart_checkout_sticky_button and
 * passes it to bind. All three buttons are required, so a tree lacking any of them cannot be
 * bound.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding for layout layout_cart_checkout_sticky_button. */
public final class LayoutCartCheckoutStickyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStickyBack;

  @NonNull
  public final Button btnStickyContinue;

  @NonNull
  public final Button btnStickyCheckout;

  private LayoutCartCheckoutStickyButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnStickyBack,
      @NonNull Button btnStickyContinue, @NonNull Button btnStickyCheckout) {
    this.rootView = rootView;
    this.btnStickyBack = btnStickyBack;
    this.btnStickyContinue = btnStickyContinue;
    this.btnStickyCheckout = btnStickyCheckout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartCheckoutStickyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartCheckoutStickyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so parent only supplies layout params. addView attaches it
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart_checkout_sticky_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartCheckoutStickyButtonBinding bind(@NonNull View rootView) {
    int id;
    // id carries the current lookup's id out of the block. For example, with back present but
    // continue absent, the break leaves id as R.id.btnStickyContinue and checkout is never
    // searched.
    missingId: {
      id = R.id.btnStickyBack;
      Button btnStickyBack = ViewBindings.findChildViewById(rootView, id);
      if (btnStickyBack == null) {
        break missingId;
      }

      id = R.id.btnStickyContinue;
      Button btnStickyContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnStickyContinue == null) {
        break missingId;
      }

      id = R.id.btnStickyCheckout;
      Button btnStickyCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnStickyCheckout == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing button is reported before a wrong root
      // type would be.
      return new LayoutCartCheckoutStickyButtonBinding((LinearLayout) rootView, btnStickyBack, btnStickyContinue,
          btnStickyCheckout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
