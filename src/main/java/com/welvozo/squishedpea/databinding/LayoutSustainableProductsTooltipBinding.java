/*
 * Binds a tooltip layout whose ConstraintLayout root holds one required text view. bind casts the
 * root first and passes it as both rootView and container, so those two fields refer to the same
 * object.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

public final class LayoutSustainableProductsTooltipBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout container;

    public final TextView text;

    /**
     * The parameters come in the order text, root, container, which differs from the order of the
     * fields.
     */
    public LayoutSustainableProductsTooltipBinding(TextView textView, ConstraintLayout rootView, ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.text = textView;
    }

    public static LayoutSustainableProductsTooltipBinding bind(View rootView) {
        int id = R.id.text;
        // The cast runs before the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when the text view exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
        if (text != null) {
            return new LayoutSustainableProductsTooltipBinding(text, constraintLayout, constraintLayout);
        }
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
