/*
 * Holds typed references to a ConstraintLayout row that has an image button, a check box and a
 * title, all found by ID under the given root. bind looks the children up in a fixed order. It
 * returns a binding built from them, or throws a NullPointerException naming the first ID that was
 * not found. An image view must also be present but is not stored, and getRoot returns the same
 * root that bind received.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvozo.squishedpea.R;

public final class LayoutSustainableProductsBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageButton button;

    public final MaterialCheckBox checkBox;

    public final TextView title;

    /**
     * Stores the views as given with no null checks. Going through bind is what ensures each one
     * is non-null.
     */
    public LayoutSustainableProductsBinding(ConstraintLayout rootView, ImageButton button, MaterialCheckBox materialCheckBox, TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.checkBox = materialCheckBox;
        this.title = textView;
    }

    public static LayoutSustainableProductsBinding bind(View rootView) {
        // id always holds the ID being looked up, so the exception below names the first view that
        // came back null.
        int id = R.id.sustainableProductsButton;
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.sustainableProductsButton);
        if (button != null) {
            id = R.id.checkBox;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkBox);
            if (checkBox != null) {
                id = R.id.image;
                // The image view is required by the layout but not kept in the binding.
                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                if (image != null) {
                    id = R.id.title;
                    TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (text != null) {
                        // rootView is cast to ConstraintLayout only here, after all four lookups
                        // have succeeded, so a root of another type throws ClassCastException only
                        // when every child is present.
                        return new LayoutSustainableProductsBinding((ConstraintLayout) rootView, button, checkBox, text);
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name for the message. For example, if the check
        // box is missing, id was set to R.id.checkBox just before that lookup, so that name is
        // reported.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
