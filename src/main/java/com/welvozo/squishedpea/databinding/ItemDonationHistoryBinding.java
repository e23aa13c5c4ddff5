/*
 * Holds the three text views of one donation history row. inflate builds item_donation_history and
 * passes the root to bind. bind finds the date, charity name and amount views in that order and
 * fails at the first one it cannot find. A returned holder never has a null field.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_donation_history: one donation of the donation history: date, charity and amount. */
public final class ItemDonationHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the row view that a container adds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvCharityName;

  @NonNull
  public final TextView tvAmount;

  private ItemDonationHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvCharityName, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvCharityName = tvCharityName;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when non-null, supplies layout params for the root; it is attached only below.
    View root = inflater.inflate(R.layout.item_donation_history, parent, false);
    // True with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first; a null lookup breaks out so the message names that view. If
    // tvCharityName is absent, tvAmount is never searched.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvCharityName;
      TextView tvCharityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCharityName == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ItemDonationHistoryBinding((LinearLayout) rootView, tvDate, tvCharityName, tvAmount);
    }
    // getResourceName maps the absent ID to its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
