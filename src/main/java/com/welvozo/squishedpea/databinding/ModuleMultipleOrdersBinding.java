/*
 * Gives typed access to the multiple-orders card under a FrameLayout root: its inner container,
 * the title and date text views, and a view-all-orders button. bind looks up each child in
 * declaration order and stops at the first missing one, so a binding exists only when all four are
 * present. inflate just inflates the layout and calls bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout module_multiple_orders that the code binds. */
public final class ModuleMultipleOrdersBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The card's inner container, separate from the FrameLayout root that getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutCartMultipleOrders;

    @NonNull
    public final TextView tvMultipleOrdersTitle;

    @NonNull
    public final TextView tvMultipleOrdersDate;

    @NonNull
    public final Button btnViewAllOrders;

    private ModuleMultipleOrdersBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutCartMultipleOrders, @NonNull TextView tvMultipleOrdersTitle, @NonNull TextView tvMultipleOrdersDate, @NonNull Button btnViewAllOrders) {
        this.rootView = rootView;
        this.layoutCartMultipleOrders = layoutCartMultipleOrders;
        this.tvMultipleOrdersTitle = tvMultipleOrdersTitle;
        this.tvMultipleOrdersDate = tvMultipleOrdersDate;
        this.btnViewAllOrders = btnViewAllOrders;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMultipleOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMultipleOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own root view; attaching, if asked, happens
        // next through addView.
        View root = inflater.inflate(R.layout.module_multiple_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMultipleOrdersBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each break jumps past the constructor call straight to the throw below.
        missingId: {
            id = R.id.layoutCartMultipleOrders;
            LinearLayout layoutCartMultipleOrders = ViewBindings.findChildViewById(rootView, id);
            if (layoutCartMultipleOrders == null) {
                break missingId;
            }
            id = R.id.tvMultipleOrdersTitle;
            TextView tvMultipleOrdersTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMultipleOrdersTitle == null) {
                break missingId;
            }
            id = R.id.tvMultipleOrdersDate;
            TextView tvMultipleOrdersDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMultipleOrdersDate == null) {
                break missingId;
            }
            id = R.id.btnViewAllOrders;
            // Last lookup; a missing button here still throws even though the three views before
            // it were found.
            Button btnViewAllOrders = ViewBindings.findChildViewById(rootView, id);
            if (btnViewAllOrders == null) {
                break missingId;
            }
            // The cast requires the inflated layout's root to be a FrameLayout, or
            // ClassCastException is thrown.
            return new ModuleMultipleOrdersBinding((FrameLayout) rootView, layoutCartMultipleOrders, tvMultipleOrdersTitle, tvMultipleOrdersDate, btnViewAllOrders);
        }
        // getResourceName can itself throw Resources.NotFoundException if the id has no name in
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
