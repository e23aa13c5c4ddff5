/*
 * Wraps one rewards point detail row holding two text views. inflate creates the row, and bind
 * finds dateText and then pointsText by id. If either is absent, a NullPointerException names the
 * first one missing; otherwise the private constructor stores both with the LinearLayout root.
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

/** View binding for layout item_my_rewards_point_details: one balance detail: expiry date and points. */
public final class ItemMyRewardsPointDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView pointsText;

  private ItemMyRewardsPointDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText, @NonNull TextView pointsText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.pointsText = pointsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRewardsPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRewardsPointDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the new row for bind; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_my_rewards_point_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRewardsPointDetailsBinding bind(@NonNull View rootView) {
    // Updated before each search so the throw below names the failed id.
    int id;
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Checked second, so with both texts absent the error names dateText, not pointsText.
      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ItemMyRewardsPointDetailsBinding((LinearLayout) rootView, dateText, pointsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since success returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
