/*
 * Holds direct references to the views of the delivery store search layout, so callers can use
 * them without repeated findViewById calls. The two inflate overloads create the view tree and
 * then hand its top view to bind, which looks up each required child by id in a fixed order. bind
 * builds the binding only when all fourteen children are found. If any is missing, it stops at the
 * first absent id and throws a NullPointerException naming that resource. The included ferry
 * service block becomes a nested LayoutFerryServiceBinding.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * Delivery store search screen (layout fragment_delivery_store_search).
 */
public final class FragmentDeliveryStoreSearchBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout,
   * so a layout with any other root class fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final EditText searchEditText;

  public final TextView currentLocationButton;

  public final MaterialButton btnContinue;

  public final MaterialButton btnContinueWithPickup;

  public final MaterialButton btnSelect;

  /**
   * A nested binding for an included layout, built in bind from the included view rather than held
   * as a plain View.
   */
  public final LayoutFerryServiceBinding ferryServiceLayout;

  public final RecyclerView rvStoreSearchList;

  public final ProgressBar progressBar;

  public final TextView tvStoreSearchStart;

  public final TextView tvStoreSearchNoResult;

  public final TextView tvStoreSearchStartFerryHeader;

  public final TextView tvStoreSearchStartFerryDesc;

  public final TextView tvMainland;

  /**
   * Stores the references as given and checks nothing, unlike bind; passing null here yields a
   * binding whose fields can be null.
   */
  public FragmentDeliveryStoreSearchBinding(ConstraintLayout rootView, ImageView backButton, EditText searchEditText, TextView currentLocationButton, MaterialButton btnContinue, MaterialButton btnContinueWithPickup, MaterialButton btnSelect, LayoutFerryServiceBinding ferryServiceLayout, RecyclerView rvStoreSearchList, ProgressBar progressBar, TextView tvStoreSearchStart, TextView tvStoreSearchNoResult, TextView tvStoreSearchStartFerryHeader, TextView tvStoreSearchStartFerryDesc, TextView tvMainland) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchEditText = searchEditText;
    this.currentLocationButton = currentLocationButton;
    this.btnContinue = btnContinue;
    this.btnContinueWithPickup = btnContinueWithPickup;
    this.btnSelect = btnSelect;
    this.ferryServiceLayout = ferryServiceLayout;
    this.rvStoreSearchList = rvStoreSearchList;
    this.progressBar = progressBar;
    this.tvStoreSearchStart = tvStoreSearchStart;
    this.tvStoreSearchNoResult = tvStoreSearchNoResult;
    this.tvStoreSearchStartFerryHeader = tvStoreSearchStartFerryHeader;
    this.tvStoreSearchStartFerryDesc = tvStoreSearchStartFerryDesc;
    this.tvMainland = tvMainland;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and it is not
   * attached anywhere.
   */
  public static FragmentDeliveryStoreSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeliveryStoreSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own top view and not
    // the parent; attaching is then done by hand below, keeping root as the view that bind needs
    // to cast.
    View root = inflater.inflate(R.layout.fragment_delivery_store_search, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and uses parent with no null check, so callers
      // asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child from an already inflated view tree, for example one inflated by
   * a fragment or one passed in from inflate above.
   */
  public static FragmentDeliveryStoreSearchBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each step writes the id into id before its lookup, so a break out of this labelled block
    // leaves id holding the first missing view; with backButton present and searchEditText absent,
    // id is R.id.searchEditText when the throw below runs.
    missingId: {
      id = R.id.backButton;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // the generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.currentLocationButton;
      TextView currentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinueWithPickup;
      MaterialButton btnContinueWithPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithPickup == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.ferryServiceLayout;
      // Looked up as a plain View because it is the top of an included layout; its inner views are
      // resolved by the nested binding's own bind.
      View ferryServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (ferryServiceLayout == null) {
        break missingId;
      }
      // Bound before the remaining lookups run, so the nested binding is built even when a later
      // view turns out to be missing.
      LayoutFerryServiceBinding binding_ferryServiceLayout = LayoutFerryServiceBinding.bind(ferryServiceLayout);

      id = R.id.rvStoreSearchList;
      RecyclerView rvStoreSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreSearchList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvStoreSearchStart;
      TextView tvStoreSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSearchStart == null) {
        break missingId;
      }

      id = R.id.tvStoreSearchNoResult;
      TextView tvStoreSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSearchNoResult == null) {
        break missingId;
      }

      id = R.id.tvStoreSearchStartFerryHeader;
      TextView tvStoreSearchStartFerryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSearchStartFerryHeader == null) {
        break missingId;
      }

      id = R.id.tvStoreSearchStartFerryDesc;
      TextView tvStoreSearchStartFerryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSearchStartFerryDesc == null) {
        break missingId;
      }

      id = R.id.tvMainland;
      TextView tvMainland = ViewBindings.findChildViewById(rootView, id);
      if (tvMainland == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every field passed here is non-null.
      return new FragmentDeliveryStoreSearchBinding((ConstraintLayout) rootView, backButton, searchEditText, currentLocationButton, btnContinue, btnContinueWithPickup, btnSelect, binding_ferryServiceLayout, rvStoreSearchList, progressBar, tvStoreSearchStart, tvStoreSearchNoResult, tvStoreSearchStartFerryHeader, tvStoreSearchStartFerryDesc, tvMainland);
    }
    // getResourceName turns the numeric id into its full resource name, which reads better in the
    // crash message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
