/*
 * Holds the views of one weekly-ad tile in the shopping list, inflated from
 * item_shopping_list_weekly_ad_tile. The path is inflate, then bind, then the private constructor.
 * Bind resolves all eleven required children by id and fails fast on the first one absent. The
 * resulting object only caches those references next to the root ConstraintLayout, so views can be
 * reached directly on each rebind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * A saved weekly-ad deal of the shopping list (layout item_shopping_list_weekly_ad_tile): its selection box, section header, text, picture and shop button.
 */
public final class ItemShoppingListWeeklyAdTileBinding implements ViewBinding {
  /**
   * Root of the tile's tree. It must be a ConstraintLayout because bind casts to that type before
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShopNow;

  @NonNull
  public final CheckBox cbSelection;

  /**
   * Declared only as View, so the layout may use any widget class here. Bind checks only that it
   * exists.
   */
  @NonNull
  public final View checkboxClickableArea;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final ImageView imgWeeklyAdProductImage;

  @NonNull
  public final ConstraintLayout tvSubCategoryLayout;

  @NonNull
  public final TextView txtSubCategoryName;

  @NonNull
  public final TextView txtWeeklyAdDescription;

  @NonNull
  public final TextView txtWeeklyAdExpiration;

  @NonNull
  public final TextView txtWeeklyAdProductName;

  @NonNull
  public final TextView txtWeeklyAdSave;

  /**
   * Only bind calls this, after checking every argument for null. The constructor just assigns
   * them.
   */
  private ItemShoppingListWeeklyAdTileBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnShopNow, @NonNull CheckBox cbSelection, @NonNull View checkboxClickableArea, @NonNull ImageView imgCart, @NonNull ImageView imgWeeklyAdProductImage, @NonNull ConstraintLayout tvSubCategoryLayout, @NonNull TextView txtSubCategoryName, @NonNull TextView txtWeeklyAdDescription, @NonNull TextView txtWeeklyAdExpiration, @NonNull TextView txtWeeklyAdProductName, @NonNull TextView txtWeeklyAdSave) {
    this.rootView = rootView;
    this.btnShopNow = btnShopNow;
    this.cbSelection = cbSelection;
    this.checkboxClickableArea = checkboxClickableArea;
    this.imgCart = imgCart;
    this.imgWeeklyAdProductImage = imgWeeklyAdProductImage;
    this.tvSubCategoryLayout = tvSubCategoryLayout;
    this.txtSubCategoryName = txtSubCategoryName;
    this.txtWeeklyAdDescription = txtWeeklyAdDescription;
    this.txtWeeklyAdExpiration = txtWeeklyAdExpiration;
    this.txtWeeklyAdProductName = txtWeeklyAdProductName;
    this.txtWeeklyAdSave = txtWeeklyAdSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the root captured at bind time. It is the same object on every call.
    return rootView;
  }

  @NonNull
  public static ItemShoppingListWeeklyAdTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root without parent-derived layout
    // params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingListWeeklyAdTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, serves LayoutInflater only for computing the root's layout params.
    // The false flag keeps it from being attached here.
    View root = inflater.inflate(R.layout.item_shopping_list_weekly_ad_tile, parent, false);
    if (attachToParent) {
      // Explicit attachment step. It needs a non-null parent whenever attachToParent is true, or
      // it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingListWeeklyAdTileBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Lookups go in field order, and id always holds the id of the lookup in progress. The first
    // null breaks out of the block to the error path. For example, a missing imgCart leaves id at
    // R.id.imgCart, and imgWeeklyAdProductImage is never searched.
    missingId: {
      id = R.id.btnShopNow;
      MaterialButton btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.cbSelection;
      CheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
        break missingId;
      }

      id = R.id.checkboxClickableArea;
      View checkboxClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (checkboxClickableArea == null) {
        break missingId;
      }

      id = R.id.imgCart;
      ImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.imgWeeklyAdProductImage;
      ImageView imgWeeklyAdProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imgWeeklyAdProductImage == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryLayout;
      ConstraintLayout tvSubCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryLayout == null) {
        break missingId;
      }

      id = R.id.txtSubCategoryName;
      TextView txtSubCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategoryName == null) {
        break missingId;
      }

      id = R.id.txtWeeklyAdDescription;
      TextView txtWeeklyAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtWeeklyAdDescription == null) {
        break missingId;
      }

      id = R.id.txtWeeklyAdExpiration;
      TextView txtWeeklyAdExpiration = ViewBindings.findChildViewById(rootView, id);
      if (txtWeeklyAdExpiration == null) {
        break missingId;
      }

      id = R.id.txtWeeklyAdProductName;
      TextView txtWeeklyAdProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtWeeklyAdProductName == null) {
        break missingId;
      }

      id = R.id.txtWeeklyAdSave;
      TextView txtWeeklyAdSave = ViewBindings.findChildViewById(rootView, id);
      if (txtWeeklyAdSave == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned views. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemShoppingListWeeklyAdTileBinding((ConstraintLayout) rootView, btnShopNow, cbSelection, checkboxClickableArea, imgCart, imgWeeklyAdProductImage, tvSubCategoryLayout, txtSubCategoryName, txtWeeklyAdDescription, txtWeeklyAdExpiration, txtWeeklyAdProductName, txtWeeklyAdSave);
    }
    // Converts the failing id into its full resource name so the message points at the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
