/*
 * Holds the special_product_no_product_msg_card view tree and its single bound child, the
 * ConstraintLayout with the no-products message. inflate creates the tree and passes the root to
 * bind. bind returns a binding only if that child is found, and otherwise throws with the child's
 * resource name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The specials list's no-products card (layout special_product_no_product_msg_card).
 */
public final class SpecialProductNoProductMsgCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSpecialProductsNoProductMsg;

  private SpecialProductNoProductMsgCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layoutSpecialProductsNoProductMsg) {
    this.rootView = rootView;
    this.layoutSpecialProductsNoProductMsg = layoutSpecialProductsNoProductMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialProductNoProductMsgCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached card; its root layout attributes are not applied, since there is no
    // parent to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialProductNoProductMsgCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the parent shape the layout params while
    // the method still gets the card root back.
    View root = inflater.inflate(R.layout.special_product_no_product_msg_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialProductNoProductMsgCardBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.layoutSpecialProductsNoProductMsg;
      ConstraintLayout layoutSpecialProductsNoProductMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialProductsNoProductMsg == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; the cast fails otherwise even though the child was
      // found.
      return new SpecialProductNoProductMsgCardBinding((FrameLayout) rootView, layoutSpecialProductsNoProductMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
