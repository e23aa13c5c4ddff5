/*
 * Binds the layout that lists the items removed from a cart, with a close toolbar, a description
 * text and a confirm button under a LinearLayout root. Callers inflate through the three-argument
 * inflate, which calls bind on the new tree, or call bind directly on an existing one. bind checks
 * the toolbar, description, list and button in that order and throws a NullPointerException naming
 * the first id that is absent.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** The cart-changed screen (layout fragment_dry_run_cart_changed): the removed items and a confirm button. */
public final class FragmentDryRunCartChangedBinding implements ViewBinding {

    /**
     * Returned by getRoot; set only from the cast in bind.
     */
    private final LinearLayout rootView;
    /**
     * A nested binding for the included close toolbar.
     */
    public final ToolbarCloseBinding toolbar;
    public final TextView tvDescription;
    public final RecyclerView rvRemovedItems;
    public final MaterialButton btnConfirm;

    /**
     * Private, so every instance comes from bind with all four children already found.
     */
    private FragmentDryRunCartChangedBinding(LinearLayout rootView, ToolbarCloseBinding toolbar,
                                             TextView tvDescription, RecyclerView rvRemovedItems,
                                             MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.rvRemovedItems = rvRemovedItems;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static FragmentDryRunCartChangedBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout's own top view; attaching to parent is
        // done below only on request.
        View root = inflater.inflate(R.layout.fragment_dry_run_cart_changed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDryRunCartChangedBinding bind(@NonNull View rootView) {
        // id starts at the toolbar id before the block, since the toolbar is the first lookup, so
        // a missing toolbar is reported under that id.
        int id = R.id.toolbar;
        missingId: {
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The nested binding is built from the found toolbar view before the other lookups
            // run.
            ToolbarCloseBinding toolbar = ToolbarCloseBinding.bind(toolbarView);
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.rvRemovedItems;
            RecyclerView rvRemovedItems = ViewBindings.findChildViewById(rootView, id);
            if (rvRemovedItems == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            // Reached only when all four lookups returned non-null views.
            return new FragmentDryRunCartChangedBinding((LinearLayout) rootView, toolbar, tvDescription,
                    rvRemovedItems, btnConfirm);
        }
        // Names the first missing view in the exception, by its resource name rather than its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
