/*
 * Inflates an out-of-stock header row, a ConstraintLayout with one required text view, and returns
 * a binding holding both. The inflater never attaches the row; inflate adds it to parent only when
 * attachToParent is true. It then looks up the header text and throws a NullPointerException
 * naming that resource if the text is not found.
 */
package com.welvozo.squishedpea.databinding;

import com.welvozo.squishedpea.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProductOutOfStockItemHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView headerText;

    public ProductOutOfStockItemHeaderBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.headerText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ProductOutOfStockItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_out_of_stock_item_header, parent, false);
        if (attachToParent) {
            // This path needs a non-null parent; the false path accepts null.
            parent.addView(root);
        }
        // The lookup runs after the optional add, so when attachToParent was true a missing header
        // still leaves the row attached to parent.
        TextView headerText = ViewBindings.findChildViewById(root, R.id.headerText);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.headerText)));
        }
        // The root is cast only after the header text check has passed.
        return new ProductOutOfStockItemHeaderBinding((ConstraintLayout) root, headerText);
    }
}
