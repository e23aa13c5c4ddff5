/*
 * Gives final references to the twelve child views of one car preference layout, so callers can
 * reach them without repeated lookups. Both inflate methods inflate that layout and pass its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind looks up the twelve ids
 * in a fixed order and throws as soon as one is missing. When all twelve are found, it passes them
 * to the constructor with the root cast to ConstraintLayout. Every field is final, so an instance
 * never changes once built.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * FlyBuy car preference section of the order status screen (layout item_order_status_fly_buy_preference): car type and colour pickers, the chosen preference and its buttons.
 */
public final class ItemOrderStatusFlyBuyPreferenceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout only after every lookup
   * has succeeded, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout layoutFlybuyUserPreferences;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references by id, so toggling it
   * affects those views together without them being its children.
   */
  public final Group preferenceGroup;

  public final TextView confirmationView;

  public final ConstraintLayout layoutFlybuyCarSelection;

  public final RecyclerView rvUserPreferenceCarType;

  public final RecyclerView rvUserPreferenceCarColor;

  public final RecyclerView rvCarType;

  public final RecyclerView rvCarColor;

  public final MaterialButton btnPreferencesConfirm;

  public final ConstraintLayout layoutFlybuyPreferenceText;

  public final TextView tvUserPreference;

  public final TextView btnChange;

  /**
   * Public and unchecked: it stores whatever it receives, so code calling it directly, rather than
   * through bind, must itself supply the right non-null views.
   */
  public ItemOrderStatusFlyBuyPreferenceBinding(ConstraintLayout rootView, ConstraintLayout layoutFlybuyUserPreferences, Group preferenceGroup, TextView confirmationView, ConstraintLayout layoutFlybuyCarSelection, RecyclerView rvUserPreferenceCarType, RecyclerView rvUserPreferenceCarColor, RecyclerView rvCarType, RecyclerView rvCarColor, MaterialButton btnPreferencesConfirm, ConstraintLayout layoutFlybuyPreferenceText, TextView tvUserPreference, TextView btnChange) {
    this.rootView = rootView;
    this.layoutFlybuyUserPreferences = layoutFlybuyUserPreferences;
    this.preferenceGroup = preferenceGroup;
    this.confirmationView = confirmationView;
    this.layoutFlybuyCarSelection = layoutFlybuyCarSelection;
    this.rvUserPreferenceCarType = rvUserPreferenceCarType;
    this.rvUserPreferenceCarColor = rvUserPreferenceCarColor;
    this.rvCarType = rvCarType;
    this.rvCarColor = rvCarColor;
    this.btnPreferencesConfirm = btnPreferencesConfirm;
    this.layoutFlybuyPreferenceText = layoutFlybuyPreferenceText;
    this.tvUserPreference = tvUserPreference;
    this.btnChange = btnChange;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container until something adds it
   * to one.
   */
  public static ItemOrderStatusFlyBuyPreferenceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static ItemOrderStatusFlyBuyPreferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated layout's own root, which bind needs; with true
    // the inflater would return parent instead. Passing parent still lets the inflater build
    // layout params suited to that container.
    View root = inflater.inflate(R.layout.item_order_status_fly_buy_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field order, and the first missing view ends the search.
   */
  public static ItemOrderStatusFlyBuyPreferenceBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the error
    // path below, with id still naming the view that was not found.
    missingId: {
      id = R.id.layoutFlybuyUserPreferences;
      ConstraintLayout layoutFlybuyUserPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlybuyUserPreferences == null) {
        break missingId;
      }

      id = R.id.preferenceGroup;
      Group preferenceGroup = ViewBindings.findChildViewById(rootView, id);
      if (preferenceGroup == null) {
        break missingId;
      }

      id = R.id.confirmationView;
      TextView confirmationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationView == null) {
        break missingId;
      }

      id = R.id.layoutFlybuyCarSelection;
      ConstraintLayout layoutFlybuyCarSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlybuyCarSelection == null) {
        break missingId;
      }

      id = R.id.rvUserPreferenceCarType;
      RecyclerView rvUserPreferenceCarType = ViewBindings.findChildViewById(rootView, id);
      if (rvUserPreferenceCarType == null) {
        break missingId;
      }

      id = R.id.rvUserPreferenceCarColor;
      RecyclerView rvUserPreferenceCarColor = ViewBindings.findChildViewById(rootView, id);
      if (rvUserPreferenceCarColor == null) {
        break missingId;
      }

      id = R.id.rvCarType;
      RecyclerView rvCarType = ViewBindings.findChildViewById(rootView, id);
      if (rvCarType == null) {
        break missingId;
      }

      id = R.id.rvCarColor;
      RecyclerView rvCarColor = ViewBindings.findChildViewById(rootView, id);
      if (rvCarColor == null) {
        break missingId;
      }

      id = R.id.btnPreferencesConfirm;
      MaterialButton btnPreferencesConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPreferencesConfirm == null) {
        break missingId;
      }

      id = R.id.layoutFlybuyPreferenceText;
      ConstraintLayout layoutFlybuyPreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlybuyPreferenceText == null) {
        break missingId;
      }

      id = R.id.tvUserPreference;
      TextView tvUserPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPreference == null) {
        break missingId;
      }

      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      return new ItemOrderStatusFlyBuyPreferenceBinding((ConstraintLayout) rootView, layoutFlybuyUserPreferences, preferenceGroup, confirmationView, layoutFlybuyCarSelection, rvUserPreferenceCarType, rvUserPreferenceCarColor, rvCarType, rvCarColor, btnPreferencesConfirm, layoutFlybuyPreferenceText, tvUserPreference, btnChange);
    }
    // Example: if the first four lookups succeed but rvUserPreferenceCarType is absent, id holds
    // R.id.rvUserPreferenceCarType when the break fires. The seven later ids are never checked,
    // and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no throws clause. A layout
    // lacking any of these ids fails here on every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
