/*
 * Binds the cart list's section header layout to its single title view; both inflate overloads
 * pass through bind, which either returns the binding or throws naming the missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** A section header of the cart list (layout cart_list_items_header). */
public final class CartListItemsHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only by bind once its lookup succeeds, so it is never null on a built binding.
     */
    @NonNull
    public final TextView chartItemsHeaderTitle;

    private CartListItemsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView chartItemsHeaderTitle) {
        this.rootView = rootView;
        this.chartItemsHeaderTitle = chartItemsHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartListItemsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's LayoutParams during inflation and is not attached by the
     * inflater. It must be non-null when attachToParent is true, because addView is then called on
     * it.
     */
    @NonNull
    public static CartListItemsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_list_items_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartListItemsHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single lookup, id can only hold R.id.chartItemsHeaderTitle when the break is
        // taken, so that is the one name the exception can carry.
        missingId: {
            id = R.id.chartItemsHeaderTitle;
            TextView chartItemsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (chartItemsHeaderTitle == null) {
                break missingId;
            }

            // Throws ClassCastException, not the missing-view error, if the root is not a
            // LinearLayout.
            return new CartListItemsHeaderBinding((LinearLayout) rootView, chartItemsHeaderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
