/*
 * Inflates or wraps the special offer details layout and exposes its toolbar, list and loading
 * card as fields. inflate builds the view tree and passes it to bind. bind looks up each required
 * child by id, wraps the two included layouts in their own bindings, and then constructs the
 * instance. A missing child ends in an exception that names its id, and once an instance is built
 * its fields and root never change.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_special_offer_details. */
public final class FragmentSpecialOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBasicBinding toolbarBasic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutLoadingCardBinding qualifyingProductLoadingState;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private FragmentSpecialOfferDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull RecyclerView recyclerView, @NonNull LayoutLoadingCardBinding qualifyingProductLoadingState) {
    this.rootView = rootView;
    this.toolbarBasic = toolbarBasic;
    this.recyclerView = recyclerView;
    this.qualifyingProductLoadingState = qualifyingProductLoadingState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. Attaching is
    // left to the next step, so when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_special_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialOfferDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out leaves id on the first
    // view that was not found.
    missingId: {
      id = R.id.toolbarBasic;
      // findChildViewById searches the children of rootView, not rootView itself. If rootView is
      // not a ViewGroup, every lookup returns null and bind fails on this first id.
      View toolbarBasic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasic == null) {
        break missingId;
      }
      ToolbarBasicBinding binding_toolbarBasic = ToolbarBasicBinding.bind(toolbarBasic);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.qualifyingProductLoadingState;
      View qualifyingProductLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (qualifyingProductLoadingState == null) {
        break missingId;
      }
      LayoutLoadingCardBinding binding_qualifyingProductLoadingState = LayoutLoadingCardBinding.bind(qualifyingProductLoadingState);

      // The cast throws ClassCastException when the root is not a ConstraintLayout; it runs only
      // after all three lookups pass.
      return new FragmentSpecialOfferDetailsBinding((ConstraintLayout) rootView, binding_toolbarBasic, recyclerView, binding_qualifyingProductLoadingState);
    }
    // Reached only through break. For example, if recyclerView is absent, the toolbar lookup
    // passes, id still holds R.id.recyclerView and the message ends with id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
