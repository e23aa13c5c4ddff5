/*
 * Inflates a category row against a RecyclerView and binds its single text view. The row is
 * inflated using parent but is never attached to it. A missing category view throws a
 * NullPointerException naming the resource.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

public final class ProductListItemCategoryBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView category;

    public ProductListItemCategoryBinding(TextView textView, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.category = textView;
    }

    public static ProductListItemCategoryBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Because attach is false, parent only supplies layout parameters. With a null parent, the
        // root's layout parameters from the XML are dropped.
        View viewInflate = inflater.inflate(R.layout.product_list_item_category, parent, false);
        int id = R.id.category;
        // The cast comes before the lookup, so a root of another type throws ClassCastException
        // first.
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.category);
        if (textView != null) {
            return new ProductListItemCategoryBinding(textView, constraintLayout);
        }
        String strResourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
