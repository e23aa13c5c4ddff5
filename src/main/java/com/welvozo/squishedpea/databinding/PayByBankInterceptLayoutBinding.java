/*
 * Wraps the pay_by_bank_intercept_layout view tree so callers reach its first section, image
 * button and two buttons as typed fields instead of repeated lookups. Either inflate overload
 * builds the tree and hands it to bind. bind finds each required view under the root and builds
 * the single instance. bind can also be called on a tree inflated elsewhere. A missing view ends
 * binding with an exception naming its resource, so a returned instance has every field set.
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

/** View binding for layout pay_by_bank_intercept_layout: the pay-by-bank setup screen's first section and its buttons. */
public final class PayByBankInterceptLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, handed back by getRoot; it must be a LinearLayout or the cast in
   * bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout payByBankFirstSection;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  private PayByBankInterceptLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout payByBankFirstSection, @NonNull ImageButton imageButton, @NonNull Button firstButton, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.payByBankFirstSection = payByBankFirstSection;
    this.imageButton = imageButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayByBankInterceptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayByBankInterceptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach false lets the root take layout params from the
    // parent while attaching is left to the step below; a true flag with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.pay_by_bank_intercept_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayByBankInterceptLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id on
    // the first view that was not found, and later views are never searched; a missing
    // firstButton, for example, skips secondButton and reports firstButton.
    missingId: {
      id = R.id.payByBankFirstSection;
      LinearLayout payByBankFirstSection = ViewBindings.findChildViewById(rootView, id);
      if (payByBankFirstSection == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new PayByBankInterceptLayoutBinding((LinearLayout) rootView, payByBankFirstSection, imageButton, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
