/*
 * Binds layout_ferry_service, whose ConstraintLayout root is itself the ferry service container
 * and holds one MaterialButton. inflate builds the tree and passes it to bind. bind casts the root
 * for the container field, then requires the button by ID, throwing NullPointerException with its
 * resource name if it is absent.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * Ferry service entry of the delivery store search (layout layout_ferry_service).
 */
public final class LayoutFerryServiceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout layoutFerryService;

  public final MaterialButton btnFerryService;

  /**
   * Callable directly, unlike the other bindings' constructors. It stores the views as given,
   * without the lookups bind performs.
   */
  public LayoutFerryServiceBinding(ConstraintLayout rootView, ConstraintLayout layoutFerryService, MaterialButton btnFerryService) {
    this.rootView = rootView;
    this.layoutFerryService = layoutFerryService;
    this.btnFerryService = btnFerryService;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutFerryServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFerryServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps root the layout's own top view, which bind casts to the container. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ferry_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFerryServiceBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The container is the root view itself, so it is cast rather than looked up. rootView and
      // layoutFerryService end up as the same object. A root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked.
      ConstraintLayout layoutFerryService = (ConstraintLayout) rootView;

      id = R.id.btnFerryService;
      MaterialButton btnFerryService = ViewBindings.findChildViewById(rootView, id);
      if (btnFerryService == null) {
        break missingId;
      }

      return new LayoutFerryServiceBinding((ConstraintLayout) rootView, layoutFerryService, btnFerryService);
    }
    // Only the button lookup can break out of the block, so this message always names
    // btnFerryService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
