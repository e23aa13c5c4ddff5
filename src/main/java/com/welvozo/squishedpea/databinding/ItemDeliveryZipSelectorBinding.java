/*
 * Holds the views of one delivery location row from item_delivery_zip_selector: a radio button,
 * the city and the state and zip. inflate builds the row and calls bind. bind locates the three
 * views and throws NullPointerException naming the first absent one. The class only exposes the
 * views; selection and text are handled by callers.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A delivery search result row (layout item_delivery_zip_selector): the radio that marks the
 * chosen row, the city and the state and zip.
 */
public final class ItemDeliveryZipSelectorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Its checked state is not managed here; callers must set and clear it for each row.
   */
  public final RadioButton rowRadioDeliveryCity;

  public final TextView tvCity;

  public final TextView tvDeliveryStateZip;

  public ItemDeliveryZipSelectorBinding(ConstraintLayout rootView, RadioButton rowRadioDeliveryCity, TextView tvCity, TextView tvDeliveryStateZip) {
    this.rootView = rootView;
    this.rowRadioDeliveryCity = rowRadioDeliveryCity;
    this.tvCity = tvCity;
    this.tvDeliveryStateZip = tvDeliveryStateZip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDeliveryZipSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeliveryZipSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root container layout params without attaching it.
    View root = inflater.inflate(R.layout.item_delivery_zip_selector, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeliveryZipSelectorBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Order is rowRadioDeliveryCity, tvCity, tvDeliveryStateZip. A null exits early with id naming
    // that view, so later views are not searched.
    missingId: {
      id = R.id.rowRadioDeliveryCity;
      RadioButton rowRadioDeliveryCity = ViewBindings.findChildViewById(rootView, id);
      if (rowRadioDeliveryCity == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStateZip;
      TextView tvDeliveryStateZip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStateZip == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemDeliveryZipSelectorBinding((ConstraintLayout) rootView, rowRadioDeliveryCity, tvCity, tvDeliveryStateZip);
    }
    // Converts the absent view's ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
