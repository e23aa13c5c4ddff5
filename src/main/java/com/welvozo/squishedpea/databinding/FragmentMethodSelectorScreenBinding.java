/*
 * Collects the views of layout fragment_method_selector_screen into typed, non-null fields. Both
 * inflate overloads build the view tree and hand its root to bind. bind can also be called on a
 * tree inflated elsewhere. bind looks up each required id beneath the root. For the toolbar and
 * the three section includes, it passes the found view to that layout's own bind, so nested fields
 * are searched only inside their own subtree. A missing id ends binding with a
 * NullPointerException naming it, so an instance exists only when every view was found.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** The method selection screen: toolbar, one section per service, continue and skip. */
public final class FragmentMethodSelectorScreenBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final Button btnSkip;

    /**
     * This is not a view but the delivery section's own binding, built from the include's root.
     * Its buttons and texts are reached through it, for example
     * layoutDeliveryInclude.tvDeliveryAddress.
     */
    @NonNull
    public final FragmentMethodSelectorScreenDeliveryBinding layoutDeliveryInclude;

    @NonNull
    public final ToolbarBasicBinding toolbarLayout;

    /**
     * The in-store and pickup sections both declare tvStoreName and the two address-line fields.
     * Each section binding searches only inside its own include root, so the same ids resolve to
     * two different views.
     */
    @NonNull
    public final FragmentMethodSelectorScreenInStoreBinding layoutInStoreInclude;

    @NonNull
    public final FragmentMethodSelectorScreenPickupBinding layoutPickupInclude;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final TextView tvMethodTitle;

    private FragmentMethodSelectorScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnContinue,
            @NonNull Button btnSkip,
            @NonNull FragmentMethodSelectorScreenDeliveryBinding layoutDeliveryInclude,
            @NonNull ToolbarBasicBinding toolbarLayout,
            @NonNull FragmentMethodSelectorScreenInStoreBinding layoutInStoreInclude,
            @NonNull FragmentMethodSelectorScreenPickupBinding layoutPickupInclude,
            @NonNull ProgressBar loadingProgressBar,
            @NonNull TextView tvMethodTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnSkip = btnSkip;
        this.layoutDeliveryInclude = layoutDeliveryInclude;
        this.toolbarLayout = toolbarLayout;
        this.layoutInStoreInclude = layoutInStoreInclude;
        this.layoutPickupInclude = layoutPickupInclude;
        this.loadingProgressBar = loadingProgressBar;
        this.tvMethodTitle = tvMethodTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMethodSelectorScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMethodSelectorScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive the root's layout params
        // from parent and still return the root itself. With true it would return parent, which is
        // not the root bind expects.
        View root = inflater.inflate(R.layout.fragment_method_selector_screen, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMethodSelectorScreenBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labeled block, skipping the return and landing on the
        // throw. Lookups run in field order, so when several views are absent only the first one
        // is reported.
        missingId: {
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.layoutDeliveryInclude;
            View layoutDeliveryIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeliveryIncludeView == null) {
                break missingId;
            }
            FragmentMethodSelectorScreenDeliveryBinding layoutDeliveryInclude = FragmentMethodSelectorScreenDeliveryBinding.bind(layoutDeliveryIncludeView);

            id = R.id.toolbarLayout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            ToolbarBasicBinding toolbarLayout = ToolbarBasicBinding.bind(toolbarLayoutView);

            id = R.id.layoutInStoreInclude;
            View layoutInStoreIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (layoutInStoreIncludeView == null) {
                break missingId;
            }
            FragmentMethodSelectorScreenInStoreBinding layoutInStoreInclude = FragmentMethodSelectorScreenInStoreBinding.bind(layoutInStoreIncludeView);

            id = R.id.layoutPickupInclude;
            View layoutPickupIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPickupIncludeView == null) {
                break missingId;
            }
            FragmentMethodSelectorScreenPickupBinding layoutPickupInclude = FragmentMethodSelectorScreenPickupBinding.bind(layoutPickupIncludeView);

            id = R.id.loadingProgressBar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.tvMethodTitle;
            TextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodTitle == null) {
                break missingId;
            }

            return new FragmentMethodSelectorScreenBinding((CoordinatorLayout) rootView, btnContinue, btnSkip, layoutDeliveryInclude, toolbarLayout, layoutInStoreInclude, layoutPickupInclude, loadingProgressBar, tvMethodTitle);
        }
        // id still holds the failed lookup. If btnSkip is absent, id equals R.id.btnSkip and
        // getResourceName yields a name of the form package:id/btnSkip for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
