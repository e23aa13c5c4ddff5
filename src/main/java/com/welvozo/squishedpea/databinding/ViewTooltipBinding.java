/*
 * Binds the tooltip layout, a ConstraintLayout root, to six child views: a close ImageButton, a
 * Button and four TextViews. inflate builds the view tree and passes it to bind, which looks the
 * six IDs up in a fixed order. bind throws NullPointerException naming the first one that is
 * absent, and only a tree where all six resolve reaches the constructor. The constructor is
 * public, so code can also build a binding directly; in that case no lookup or null check is done.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The home screen's tooltip popup (layout view_tooltip): a close button, its texts and the
 * button that dismisses it.
 */
public final class ViewTooltipBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton close;

  public final TextView clyouroffers;

  public final Button clyourposition;

  public final TextView nsvItem;

  public final TextView nsvValues;

  public final TextView tvNumber;

  /**
   * Stores its arguments as given. Unlike bind, it checks neither for null nor whether the views
   * belong to rootView.
   */
  public ViewTooltipBinding(ConstraintLayout rootView, ImageButton close, TextView clyouroffers, Button clyourposition, TextView nsvItem, TextView nsvValues, TextView tvNumber) {
    this.rootView = rootView;
    this.close = close;
    this.clyouroffers = clyouroffers;
    this.clyourposition = clyourposition;
    this.nsvItem = nsvItem;
    this.nsvValues = nsvValues;
    this.tvNumber = tvNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewTooltipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTooltipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent lends only layout parameters. Attachment is the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTooltipBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // Lookup order is close, clyouroffers, clyourposition, nsvItem, nsvValues, tvNumber. The
      // first failure decides which ID the message names.
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.clyouroffers;
      TextView clyouroffers = ViewBindings.findChildViewById(rootView, id);
      if (clyouroffers == null) {
        break missingId;
      }

      // clyourposition is looked up as a Button, unlike the TextViews around it.
      id = R.id.clyourposition;
      Button clyourposition = ViewBindings.findChildViewById(rootView, id);
      if (clyourposition == null) {
        break missingId;
      }

      id = R.id.nsvItem;
      TextView nsvItem = ViewBindings.findChildViewById(rootView, id);
      if (nsvItem == null) {
        break missingId;
      }

      id = R.id.nsvValues;
      TextView nsvValues = ViewBindings.findChildViewById(rootView, id);
      if (nsvValues == null) {
        break missingId;
      }

      // Example: if only tvNumber is absent, the five earlier lookups succeed, id ends as
      // R.id.tvNumber, and the message names tvNumber.
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewTooltipBinding((ConstraintLayout) rootView, close, clyouroffers, clyourposition, nsvItem, nsvValues, tvNumber);
    }
    // id holds whichever of the six IDs failed, since each lookup reassigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
