/*
 * Binds a landscape completed-offer item: image, title, earned amount, progress text and a shop
 * products button on a ConstraintLayout root. inflate creates the layout and hands the root to
 * bind, which looks up five children by id in that order and throws a NullPointerException naming
 * the first one absent. ItemOfferLandscapeBinding looks up the same image, title, progress text
 * and button ids, adds offer rules, a payout amount and a progress bar, and has no earned amount.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_offer_completed_landscape. */
public final class ItemOfferCompletedLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShopAndEarnRewards;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEarnedAmount;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final Button btnShopProducts;

  /**
   * Private; only bind calls it, after all five lookups.
   */
  private ItemOfferCompletedLandscapeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgShopAndEarnRewards, @NonNull TextView tvTitle, @NonNull TextView tvEarnedAmount, @NonNull TextView tvProgressText, @NonNull Button btnShopProducts) {
    this.rootView = rootView;
    this.imgShopAndEarnRewards = imgShopAndEarnRewards;
    this.tvTitle = tvTitle;
    this.tvEarnedAmount = tvEarnedAmount;
    this.tvProgressText = tvProgressText;
    this.btnShopProducts = btnShopProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferCompletedLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferCompletedLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the new root, not the parent, is what bind receives;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_offer_completed_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferCompletedLandscapeBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.imgShopAndEarnRewards;
      ImageView imgShopAndEarnRewards = ViewBindings.findChildViewById(rootView, id);
      if (imgShopAndEarnRewards == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If tvTitle is present but tvEarnedAmount is absent, the error names tvEarnedAmount and the
      // later two are never searched for.
      id = R.id.tvEarnedAmount;
      TextView tvEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedAmount == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.btnShopProducts;
      Button btnShopProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnShopProducts == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOfferCompletedLandscapeBinding((ConstraintLayout) rootView, imgShopAndEarnRewards, tvTitle, tvEarnedAmount, tvProgressText, btnShopProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
