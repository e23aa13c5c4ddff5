/*
 * Binds the card_weekly_ad_details_info layout. Inflate or bind resolves ten child views by id
 * under a ConstraintLayout root and stores them in public final fields for screen code to fill and
 * wire. bind checks the ids one after another inside a labeled block and stops at the first
 * missing one, so a holder is only ever built with all ten views present. The private constructor
 * leaves bind as the only way to get an instance.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout card_weekly_ad_details_info: the weekly ad details card: its sort spinner, favourite and list buttons and the disclaimer that opens and closes, and the item: its picture, name, price and description. */
public final class CardWeeklyAdDetailsInfoBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the view it was given to ConstraintLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed LinearLayout, so whatever carries the spinner5 id in the layout must be a
   * LinearLayout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout spinner5;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageButton ibAddToList;

  /**
   * The expand and collapse icons are two separate views, and bind requires both to be present.
   */
  @NonNull
  public final ImageView icWeeklyAdDetailsTcExpand;

  @NonNull
  public final ImageView icWeeklyAdDetailsTcCollapse;

  @NonNull
  public final TextView tvWeeklyAdDetailsDisclaimer;

  @NonNull
  public final ImageView ivWeeklyAdDetailsImage;

  @NonNull
  public final TextView tvWeeklyAdDetailsName;

  @NonNull
  public final TextView tvWeeklyAdDetailsPrice;

  @NonNull
  public final TextView tvWeeklyAdDetailsDescription;

  private CardWeeklyAdDetailsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout spinner5, @NonNull ImageView btnFavorite, @NonNull ImageButton ibAddToList, @NonNull ImageView icWeeklyAdDetailsTcExpand, @NonNull ImageView icWeeklyAdDetailsTcCollapse, @NonNull TextView tvWeeklyAdDetailsDisclaimer, @NonNull ImageView ivWeeklyAdDetailsImage, @NonNull TextView tvWeeklyAdDetailsName, @NonNull TextView tvWeeklyAdDetailsPrice, @NonNull TextView tvWeeklyAdDetailsDescription) {
    this.rootView = rootView;
    this.spinner5 = spinner5;
    this.btnFavorite = btnFavorite;
    this.ibAddToList = ibAddToList;
    this.icWeeklyAdDetailsTcExpand = icWeeklyAdDetailsTcExpand;
    this.icWeeklyAdDetailsTcCollapse = icWeeklyAdDetailsTcCollapse;
    this.tvWeeklyAdDetailsDisclaimer = tvWeeklyAdDetailsDisclaimer;
    this.ivWeeklyAdDetailsImage = ivWeeklyAdDetailsImage;
    this.tvWeeklyAdDetailsName = tvWeeklyAdDetailsName;
    this.tvWeeklyAdDetailsPrice = tvWeeklyAdDetailsPrice;
    this.tvWeeklyAdDetailsDescription = tvWeeklyAdDetailsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeeklyAdDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeeklyAdDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; when attaching is asked for, addView does it after inflation,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_weekly_ad_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeeklyAdDetailsInfoBinding bind(@NonNull View rootView) {
    // No initial value is needed, because the block's first statement assigns it before any break
    // can read it.
    int id;
    // Each step sets id before its lookup, so on a break the variable names the view that was not
    // found; lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.spinner5;
      LinearLayout spinner5 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5 == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.ibAddToList;
      ImageButton ibAddToList = ViewBindings.findChildViewById(rootView, id);
      if (ibAddToList == null) {
        break missingId;
      }

      id = R.id.icWeeklyAdDetailsTcExpand;
      ImageView icWeeklyAdDetailsTcExpand = ViewBindings.findChildViewById(rootView, id);
      if (icWeeklyAdDetailsTcExpand == null) {
        break missingId;
      }

      id = R.id.icWeeklyAdDetailsTcCollapse;
      ImageView icWeeklyAdDetailsTcCollapse = ViewBindings.findChildViewById(rootView, id);
      if (icWeeklyAdDetailsTcCollapse == null) {
        break missingId;
      }

      id = R.id.tvWeeklyAdDetailsDisclaimer;
      TextView tvWeeklyAdDetailsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAdDetailsDisclaimer == null) {
        break missingId;
      }

      id = R.id.ivWeeklyAdDetailsImage;
      ImageView ivWeeklyAdDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyAdDetailsImage == null) {
        break missingId;
      }

      id = R.id.tvWeeklyAdDetailsName;
      TextView tvWeeklyAdDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAdDetailsName == null) {
        break missingId;
      }

      id = R.id.tvWeeklyAdDetailsPrice;
      TextView tvWeeklyAdDetailsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAdDetailsPrice == null) {
        break missingId;
      }

      id = R.id.tvWeeklyAdDetailsDescription;
      TextView tvWeeklyAdDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAdDetailsDescription == null) {
        break missingId;
      }

      return new CardWeeklyAdDetailsInfoBinding((ConstraintLayout) rootView, spinner5, btnFavorite, ibAddToList, icWeeklyAdDetailsTcExpand, icWeeklyAdDetailsTcCollapse, tvWeeklyAdDetailsDisclaimer, ivWeeklyAdDetailsImage, tvWeeklyAdDetailsName, tvWeeklyAdDetailsPrice, tvWeeklyAdDetailsDescription);
    }
    // This is only reached through a break; it converts the failing id to its resource name and
    // throws NullPointerException naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
