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
import com.welvozo.squishedpea.R;

/**
 * The sustainable products filter: its check box, label and information button.
 */
public final class LayoutSustainableProductsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxSustainableProducts;

  @NonNull
  public final TextView textSustainableProducts;

  @NonNull
  public final ImageView button;

  private LayoutSustainableProductsFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkboxSustainableProducts, @NonNull TextView textSustainableProducts, @NonNull ImageView button) {
    this.rootView = rootView;
    this.checkboxSustainableProducts = checkboxSustainableProducts;
    this.textSustainableProducts = textSustainableProducts;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSustainableProductsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSustainableProductsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sustainable_products_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSustainableProductsFilterBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.checkboxSustainableProducts;
      CheckBox checkboxSustainableProducts = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSustainableProducts == null) {
        break missingId;
      }

      id = R.id.textSustainableProducts;
      TextView textSustainableProducts = ViewBindings.findChildViewById(rootView, id);
      if (textSustainableProducts == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new LayoutSustainableProductsFilterBinding((ConstraintLayout) rootView, checkboxSustainableProducts, textSustainableProducts, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
