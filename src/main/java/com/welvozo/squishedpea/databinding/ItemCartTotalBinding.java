/*
 * Gives typed access to one row of itemized totals, all under a LinearLayout root. The main line
 * has a title, an info icon and an amount; an action container holds a secondary title and amount.
 * inflate builds the row and passes it to bind, which finds all six children by id in that order
 * and builds the binding only when every one exists. Once bind returns, every field is final and
 * non-null, so code filling the row need not check for missing views. A layout lacking one fails
 * at bind time instead.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** A row of the itemized totals (layout item_cart_total): title, info icon and amount, and the secondary line with its action shown when expanded. */
public final class ItemCartTotalBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTotalTitle;

    @NonNull
    public final ImageView ivTotalInfo;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final LinearLayout layoutTotalAction;

    @NonNull
    public final TextView tvTotalSecondaryTitle;

    @NonNull
    public final TextView tvTotalSecondaryAmount;

    private ItemCartTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotalTitle, @NonNull ImageView ivTotalInfo, @NonNull TextView tvTotalAmount, @NonNull LinearLayout layoutTotalAction, @NonNull TextView tvTotalSecondaryTitle, @NonNull TextView tvTotalSecondaryAmount) {
        this.rootView = rootView;
        this.tvTotalTitle = tvTotalTitle;
        this.ivTotalInfo = ivTotalInfo;
        this.tvTotalAmount = tvTotalAmount;
        this.layoutTotalAction = layoutTotalAction;
        this.tvTotalSecondaryTitle = tvTotalSecondaryTitle;
        this.tvTotalSecondaryAmount = tvTotalSecondaryAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but false for attaching gives the row layout params from parent, and the
        // single addView below attaches it at most once.
        View root = inflater.inflate(R.layout.item_cart_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartTotalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before looking it up, so a break from any of the six checks leaves id
        // naming the view that was not found. For example, a row with no ivTotalInfo breaks at the
        // second check with id equal to R.id.ivTotalInfo.
        missingId: {
            id = R.id.tvTotalTitle;
            TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTitle == null) {
                break missingId;
            }

            id = R.id.ivTotalInfo;
            ImageView ivTotalInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivTotalInfo == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // layoutTotalAction is itself a LinearLayout, yet the secondary title and amount after
            // it are still looked up from the root rather than from it.
            id = R.id.layoutTotalAction;
            LinearLayout layoutTotalAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotalAction == null) {
                break missingId;
            }

            id = R.id.tvTotalSecondaryTitle;
            TextView tvTotalSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSecondaryTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalSecondaryAmount;
            TextView tvTotalSecondaryAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSecondaryAmount == null) {
                break missingId;
            }

            return new ItemCartTotalBinding((LinearLayout) rootView, tvTotalTitle, ivTotalInfo, tvTotalAmount, layoutTotalAction, tvTotalSecondaryTitle, tvTotalSecondaryAmount);
        }
        // getResourceName can itself throw Resources.NotFoundException if id is not a known
        // resource, in which case that exception replaces the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
