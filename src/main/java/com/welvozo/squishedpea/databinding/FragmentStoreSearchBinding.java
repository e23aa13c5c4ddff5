/*
 * Wraps the store search layout, giving typed access to its address field, query text, manual
 * entry and continue buttons, results list, progress overlay and no-result text. inflate builds
 * the view tree and passes it to bind. bind finds the seven children in field order, wraps the
 * progress include in ProgressLayoutBinding, and constructs the binding. The first child not found
 * stops the search and raises an exception with that child's resource name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * Store search screen (layout fragment_store_search): the address field, the searched text, the result list and its buttons.
 */
public final class FragmentStoreSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed as ConstraintLayout because bind
   * casts it to that class.
   */
  private final ConstraintLayout rootView;

  public final EditText addressEditText;

  public final TextView tvSearchQuery;

  public final TextView manualAddressEntryButton;

  public final MaterialButton continueToShop;

  public final RecyclerView searchResultList;

  /**
   * Binding of the included progress layout rather than a plain view; that layout's own views are
   * reached through this object.
   */
  public final ProgressLayoutBinding progressBarContentLoader;

  public final TextView tvStoreSearchNoResult;

  /**
   * Stores the arguments as given, with no lookup or null check; only bind verifies that the views
   * exist.
   */
  public FragmentStoreSearchBinding(ConstraintLayout rootView, EditText addressEditText, TextView tvSearchQuery, TextView manualAddressEntryButton, MaterialButton continueToShop, RecyclerView searchResultList, ProgressLayoutBinding progressBarContentLoader, TextView tvStoreSearchNoResult) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.tvSearchQuery = tvSearchQuery;
    this.manualAddressEntryButton = manualAddressEntryButton;
    this.continueToShop = continueToShop;
    this.searchResultList = searchResultList;
    this.progressBarContentLoader = progressBarContentLoader;
    this.tvStoreSearchNoResult = tvStoreSearchNoResult;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentStoreSearchBinding inflate(LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  public static FragmentStoreSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. Attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoreSearchBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Labeled block: the normal path returns from inside it, and every break jumps to the error
    // code after it.
    missingId: {
      id = R.id.addressEditText;
      EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.tvSearchQuery;
      TextView tvSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchQuery == null) {
        break missingId;
      }

      id = R.id.manualAddressEntryButton;
      TextView manualAddressEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressEntryButton == null) {
        break missingId;
      }

      id = R.id.continueToShop;
      MaterialButton continueToShop = ViewBindings.findChildViewById(rootView, id);
      if (continueToShop == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.progressBarContentLoader;
      // Looked up as a plain View because it is the root of an included layout, which
      // ProgressLayoutBinding.bind then wraps.
      View progressBarContentLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContentLoader == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBarContentLoader = ProgressLayoutBinding.bind(progressBarContentLoader);

      id = R.id.tvStoreSearchNoResult;
      TextView tvStoreSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSearchNoResult == null) {
        break missingId;
      }

      // All seven checks have passed. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentStoreSearchBinding((ConstraintLayout) rootView, addressEditText, tvSearchQuery, manualAddressEntryButton, continueToShop, searchResultList, binding_progressBarContentLoader, tvStoreSearchNoResult);
    }
    // getResourceName turns the id left by the failed step into a package:type/entry name. For
    // example, the name ends in id/continueToShop when that button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
