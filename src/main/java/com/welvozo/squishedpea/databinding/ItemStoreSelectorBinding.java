/*
 * Holds the four text views of one store search result row from item_store_selector. Inflate
 * builds the tree and passes it to bind. Bind looks up each text view by id and then constructs
 * the binding around the root ConstraintLayout. Unlike the other bindings shown, its constructor
 * is public, so instances can also be built directly from views a caller already has.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A store search result row (layout item_store_selector): address, city line, distance and the
 * ferry note.
 */
public final class ItemStoreSelectorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvAddress;

  public final TextView tvCity;

  public final TextView tvDistance;

  public final TextView tvFerryDesc;

  /**
   * Public and unchecked: the fields hold whatever is passed, including null. Only instances
   * produced by bind are guaranteed to have all four views.
   */
  public ItemStoreSelectorBinding(ConstraintLayout rootView, TextView tvAddress, TextView tvCity, TextView tvDistance, TextView tvFerryDesc) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvDistance = tvDistance;
    this.tvFerryDesc = tvFerryDesc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root stays detached and gets no parent-derived layout
   * params.
   */
  public static ItemStoreSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStoreSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. A true attachToParent with a null parent throws
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.item_store_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStoreSelectorBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Lookups run address, city, distance, ferry note. The first one missing leaves id on its own
    // resource id and skips the rest.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFerryDesc;
      TextView tvFerryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFerryDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStoreSelectorBinding((ConstraintLayout) rootView, tvAddress, tvCity, tvDistance, tvFerryDesc);
    }
    // Resolves the last id tried to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
