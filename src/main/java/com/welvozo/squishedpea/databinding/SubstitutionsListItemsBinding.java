/*
 * Binds the substitutions_list_items layout, collecting sixteen child views of one row: an image,
 * name, size, item price and regular price for the product and again for the substitute, a state
 * label, a Group with approve and decline buttons, a container and a divider. bind looks them up
 * one after another in the order the fields are declared and stops at the first that is not found,
 * reporting its id. Only when all sixteen resolve does it call the constructor, which stores them
 * in public final fields.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * A substituted product row of the order status list (layout substitutions_list_items): the ordered and the substitute product, their prices, and approve/decline.
 */
public final class SubstitutionsListItemsBinding implements ViewBinding {
  /**
   * The root is itself a ConstraintLayout, separate from the layoutSubstitutions child found by
   * id.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout layoutSubstitutions;

  public final ImageView ivProductImage;

  public final TextView tvItemName;

  public final TextView tvItemSize;

  public final TextView tvProdItemPrice;

  public final TextView tvProdRegularPrice;

  public final ImageView ivSubsImage;

  public final TextView tvSubsName;

  public final TextView tvSubsSize;

  public final TextView tvSubsItemPrice;

  public final TextView tvSubsRegularPrice;

  public final TextView tvSubstitutionState;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes that of each
   * view it references in the layout.
   */
  public final Group groupBtnApproveDecline;

  public final MaterialButton btnApprove;

  public final MaterialButton btnDecline;

  /**
   * Typed as plain View, so any widget kind may carry the divider id.
   */
  public final View divider;

  /**
   * Unlike the other bindings' constructors this one is public, so code can build a binding from
   * views it already holds; none of bind's lookups or null checks run on that path.
   */
  public SubstitutionsListItemsBinding(ConstraintLayout rootView, ConstraintLayout layoutSubstitutions, ImageView ivProductImage, TextView tvItemName, TextView tvItemSize, TextView tvProdItemPrice, TextView tvProdRegularPrice, ImageView ivSubsImage, TextView tvSubsName, TextView tvSubsSize, TextView tvSubsItemPrice, TextView tvSubsRegularPrice, TextView tvSubstitutionState, Group groupBtnApproveDecline, MaterialButton btnApprove, MaterialButton btnDecline, View divider) {
    this.rootView = rootView;
    this.layoutSubstitutions = layoutSubstitutions;
    this.ivProductImage = ivProductImage;
    this.tvItemName = tvItemName;
    this.tvItemSize = tvItemSize;
    this.tvProdItemPrice = tvProdItemPrice;
    this.tvProdRegularPrice = tvProdRegularPrice;
    this.ivSubsImage = ivSubsImage;
    this.tvSubsName = tvSubsName;
    this.tvSubsSize = tvSubsSize;
    this.tvSubsItemPrice = tvSubsItemPrice;
    this.tvSubsRegularPrice = tvSubsRegularPrice;
    this.tvSubstitutionState = tvSubstitutionState;
    this.groupBtnApproveDecline = groupBtnApproveDecline;
    this.btnApprove = btnApprove;
    this.btnDecline = btnDecline;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubstitutionsListItemsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout attributes are dropped and the result is
    // not attached.
    return inflate(inflater, null, false);
  }

  public static SubstitutionsListItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; attachment, if asked, is done by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.substitutions_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubstitutionsListItemsBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // Lookups run in declaration order; if both the product image and the approve button were
      // absent, the error would name ivProductImage because it is checked first.
      id = R.id.layoutSubstitutions;
      ConstraintLayout layoutSubstitutions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubstitutions == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemSize;
      TextView tvItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tvProdItemPrice;
      TextView tvProdItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProdItemPrice == null) {
        break missingId;
      }

      id = R.id.tvProdRegularPrice;
      TextView tvProdRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProdRegularPrice == null) {
        break missingId;
      }

      id = R.id.ivSubsImage;
      ImageView ivSubsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsImage == null) {
        break missingId;
      }

      id = R.id.tvSubsName;
      TextView tvSubsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsName == null) {
        break missingId;
      }

      id = R.id.tvSubsSize;
      TextView tvSubsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsSize == null) {
        break missingId;
      }

      id = R.id.tvSubsItemPrice;
      TextView tvSubsItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsItemPrice == null) {
        break missingId;
      }

      id = R.id.tvSubsRegularPrice;
      TextView tvSubsRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsRegularPrice == null) {
        break missingId;
      }

      id = R.id.tvSubstitutionState;
      TextView tvSubstitutionState = ViewBindings.findChildViewById(rootView, id);
      if (tvSubstitutionState == null) {
        break missingId;
      }

      id = R.id.groupBtnApproveDecline;
      // Group extends View, so findChildViewById can return it like any widget.
      Group groupBtnApproveDecline = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnApproveDecline == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.divider;
      // The last of sixteen lookups; getting past this check means every value passed below is
      // non-null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type.
      return new SubstitutionsListItemsBinding((ConstraintLayout) rootView, layoutSubstitutions, ivProductImage, tvItemName, tvItemSize, tvProdItemPrice, tvProdRegularPrice, ivSubsImage, tvSubsName, tvSubsSize, tvSubsItemPrice, tvSubsRegularPrice, tvSubstitutionState, groupBtnApproveDecline, btnApprove, btnDecline, divider);
    }
    // The resource name includes the package and type, e.g. ending in id/tvSubsSize when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
