/*
 * Binds a landscape offer item: image, title, rules, payout amount, progress text, progress bar
 * and shop products button on a ConstraintLayout root. inflate creates the layout and passes the
 * root to bind. bind looks up the seven children by id in field order and throws a
 * NullPointerException naming the first one absent; otherwise it builds the binding. Its ids
 * overlap with ItemOfferCompletedLandscapeBinding's, except for tvOfferRules, tvPayoutAmount and
 * pbProgress here and tvEarnedAmount there.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_offer_landscape. */
public final class ItemOfferLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShopAndEarnRewards;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvOfferRules;

  @NonNull
  public final TextView tvPayoutAmount;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final Button btnShopProducts;

  /**
   * Private; bind is its only caller, after all seven lookups succeed, so no field is null.
   */
  private ItemOfferLandscapeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgShopAndEarnRewards, @NonNull TextView tvTitle, @NonNull TextView tvOfferRules, @NonNull TextView tvPayoutAmount, @NonNull TextView tvProgressText, @NonNull ProgressBar pbProgress, @NonNull Button btnShopProducts) {
    this.rootView = rootView;
    this.imgShopAndEarnRewards = imgShopAndEarnRewards;
    this.tvTitle = tvTitle;
    this.tvOfferRules = tvOfferRules;
    this.tvPayoutAmount = tvPayoutAmount;
    this.tvProgressText = tvProgressText;
    this.pbProgress = pbProgress;
    this.btnShopProducts = btnShopProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the new root comes back for bind; the parent, when given, only
    // supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_offer_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferLandscapeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break below leaves it naming the view that was absent.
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

      id = R.id.tvOfferRules;
      TextView tvOfferRules = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferRules == null) {
        break missingId;
      }

      // Lookup order decides the report: with tvOfferRules and pbProgress both absent, only
      // tvOfferRules is named.
      id = R.id.tvPayoutAmount;
      TextView tvPayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutAmount == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      // pbProgress must be a ProgressBar in the layout, or the assignment from the generic lookup
      // throws ClassCastException.
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.btnShopProducts;
      Button btnShopProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnShopProducts == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemOfferLandscapeBinding((ConstraintLayout) rootView, imgShopAndEarnRewards, tvTitle, tvOfferRules, tvPayoutAmount, tvProgressText, pbProgress, btnShopProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
