/*
 * Wraps the special_offers_info layout and hands callers its credit-amount text view directly.
 * Both inflate forms funnel into bind, which looks the view up once under the root and throws if
 * it cannot be found, so tvCreditAmount is never null on a returned binding.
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

/** View binding for layout special_offers_info. */
public final class SpecialOffersInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreditAmount;

  private SpecialOffersInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCreditAmount) {
    this.rootView = rootView;
    this.tvCreditAmount = tvCreditAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOffersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view unattached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialOffersInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.special_offers_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOffersInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so tvCreditAmount may sit at any depth,
      // not only as a direct child.
      id = R.id.tvCreditAmount;
      TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      return new SpecialOffersInfoBinding((ConstraintLayout) rootView, tvCreditAmount);
    }
    // For a missing view the message carries its full resource name, ending in id/tvCreditAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
