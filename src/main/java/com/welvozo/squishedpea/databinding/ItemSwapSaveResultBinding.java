/*
 * Binds a swap-and-save result row inflated from item_swap_save_result. Its root is a
 * LinearLayout, which holds a ConstraintLayout container among the required children. Inflate
 * produces the tree, and bind looks up the seven children by id in field order. The private
 * constructor stores them, so a finished binding never has a missing view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_swap_save_result: a swap-and-save product row: selector, image, name, size, price label and the saving. */
public final class ItemSwapSaveResultBinding implements ViewBinding {
  /**
   * Root of the row. Bind casts it to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found inside the LinearLayout root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final ImageView ivProductItem;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSize;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, after null-checking every argument. The constructor performs no checks
   * of its own.
   */
  private ItemSwapSaveResultBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull RadioButton rbSelect, @NonNull ImageView ivProductItem, @NonNull TextView tvProductName, @NonNull TextView tvProductSize, @NonNull TextView tvLabel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rbSelect = rbSelect;
    this.ivProductItem = ivProductItem;
    this.tvProductName = tvProductName;
    this.tvProductSize = tvProductSize;
    this.tvLabel = tvLabel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout stored at construction. It is the same instance every time.
    return rootView;
  }

  @NonNull
  public static ItemSwapSaveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapSaveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params because attach is false here. Adding the root is
    // the separate step below.
    View root = inflater.inflate(R.layout.item_swap_save_result, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapSaveResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, and a null result breaks past the return. If
    // clContainer and rbSelect are found but ivProductItem is not, id ends at R.id.ivProductItem
    // and the remaining four views are not searched.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.ivProductItem;
      ImageView ivProductItem = ViewBindings.findChildViewById(rootView, id);
      if (ivProductItem == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductSize;
      TextView tvProductSize = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSize == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ItemSwapSaveResultBinding((LinearLayout) rootView, clContainer, rbSelect, ivProductItem, tvProductName, tvProductSize, tvLabel, tvSave);
    }
    // Turns the last id tried into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
