/*
 * Binds the deli store search layout once, so callers read typed fields instead of repeating id
 * lookups. Either inflate method builds the view tree and hands its root to bind, or a caller
 * passes an already inflated root to bind directly. bind resolves each required child in a fixed
 * order and wraps the two included layouts in their own binding classes. It builds an instance
 * only when every lookup succeeded; the first absent id ends in a NullPointerException that names
 * it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Deli store search screen (layout fragment_deli_store_search).
 */
public final class FragmentDeliStoreSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnCancel;

  public final DeliStoreSearchBarBinding topweb;

  public final RecyclerView rvDeliStoresList;

  public final ProgressLayoutBinding progressBar;

  public final TextView txtDeliStoreSearchDontSeeStore;

  public final TextView txtDeliStoreSearchStoreNone;

  /**
   * Takes the views as found and checks none of them; bind calls it only after every lookup has
   * returned a view, which is what lets callers read the fields without null tests.
   */
  public FragmentDeliStoreSearchBinding(ConstraintLayout rootView, TextView btnCancel, DeliStoreSearchBarBinding topweb, RecyclerView rvDeliStoresList, ProgressLayoutBinding progressBar, TextView txtDeliStoreSearchDontSeeStore, TextView txtDeliStoreSearchStoreNone) {
    this.txtDeliStoreSearchStoreNone = txtDeliStoreSearchStoreNone;
    this.txtDeliStoreSearchDontSeeStore = txtDeliStoreSearchDontSeeStore;
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.topweb = topweb;
    this.rvDeliStoresList = rvDeliStoresList;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeliStoreSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, so the parent still
   * supplies layout params and the method returns the layout root rather than the parent; the view
   * is then added by hand. Passing attachToParent true with a null parent throws at addView.
   */
  public static FragmentDeliStoreSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deli_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeliStoreSearchBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view. If both
    // rvDeliStoresList and progressBar are absent, only rvDeliStoresList is reported and
    // progressBar is never searched.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.topweb;
      View topweb = ViewBindings.findChildViewById(rootView, id);
      if (topweb == null) {
        break missingId;
      }
      DeliStoreSearchBarBinding binding_topweb = DeliStoreSearchBarBinding.bind(topweb);

      id = R.id.rvDeliStoresList;
      RecyclerView rvDeliStoresList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliStoresList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      id = R.id.txtDeliStoreSearchDontSeeStore;
      TextView txtDeliStoreSearchDontSeeStore = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliStoreSearchDontSeeStore == null) {
        break missingId;
      }

      id = R.id.txtDeliStoreSearchStoreNone;
      TextView txtDeliStoreSearchStoreNone = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliStoreSearchStoreNone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // for example a root inflated from another layout.
      return new FragmentDeliStoreSearchBinding((ConstraintLayout) rootView, btnCancel, binding_topweb, rvDeliStoresList, binding_progressBar, txtDeliStoreSearchDontSeeStore, txtDeliStoreSearchStoreNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
