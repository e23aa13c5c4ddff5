package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The filter of products available for shipping: its row, check box and label.
 */
public final class LayoutAvailableForShip2meBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final CheckBox checkboxAvailableForShip2me;

  @NonNull
  public final TextView textAvailableForShip2me;

  private LayoutAvailableForShip2meBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout row, @NonNull CheckBox checkboxAvailableForShip2me, @NonNull TextView textAvailableForShip2me) {
    this.rootView = rootView;
    this.row = row;
    this.checkboxAvailableForShip2me = checkboxAvailableForShip2me;
    this.textAvailableForShip2me = textAvailableForShip2me;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvailableForShip2meBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvailableForShip2meBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_available_for_ship2me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvailableForShip2meBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      ConstraintLayout row = (ConstraintLayout) rootView;

      id = R.id.checkboxAvailableForShip2me;
      CheckBox checkboxAvailableForShip2me = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAvailableForShip2me == null) {
        break missingId;
      }

      id = R.id.textAvailableForShip2me;
      TextView textAvailableForShip2me = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableForShip2me == null) {
        break missingId;
      }

      return new LayoutAvailableForShip2meBinding((ConstraintLayout) rootView, row, checkboxAvailableForShip2me, textAvailableForShip2me);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
