/*
 * Binds deli_store_search_bar: a ConstraintLayout root with a search text view and a cancel image.
 * inflate builds the tree and can attach it; bind looks up both IDs in order and throws naming the
 * first missing one.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Search field of the deli store search (layout deli_store_search_bar).
 */
public final class DeliStoreSearchBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with this ID must be a TextView or one of its subclasses.
   */
  public final TextView searchEditText;

  public final ImageView btnDeliCancelSearch;

  /**
   * Public constructor; unlike bind, it checks nothing.
   */
  public DeliStoreSearchBarBinding(ConstraintLayout rootView, TextView searchEditText, ImageView btnDeliCancelSearch) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.btnDeliCancelSearch = btnDeliCancelSearch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeliStoreSearchBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeliStoreSearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below so bind gets the
    // search bar root.
    View root = inflater.inflate(R.layout.deli_store_search_bar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeliStoreSearchBarBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.searchEditText;
      TextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.btnDeliCancelSearch;
      // Looked up after the search field, so it is reported missing only when the search field was
      // found.
      ImageView btnDeliCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliCancelSearch == null) {
        break missingId;
      }

      return new DeliStoreSearchBarBinding((ConstraintLayout) rootView, searchEditText, btnDeliCancelSearch);
    }
    // getResourceName gives the ID's readable name for the message, for example
    // package:id/btnDeliCancelSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
