/*
 * Binds a filter button from an inflated ConstraintLayout root, checking three children by literal
 * resource ids before building the binding. The first child must exist but is dropped after the
 * check. The other two become iconImage and labelText. The cast root fills both rootLayout and
 * buttonLayout, so getRoot and buttonLayout return one view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public FilterButtonBinding(@NonNull final ConstraintLayout rootLayout,
                               @NonNull final ConstraintLayout buttonLayout,
                               @NonNull final ImageView iconImage,
                               @NonNull final TextView labelText) {
        this.rootLayout = rootLayout;
        this.buttonLayout = buttonLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() { return rootLayout; }

    @NonNull
    public static FilterButtonBinding bind(@NonNull final View rootView) {
        // Set to the literal id of the first lookup that returns null; the throw turns it into a
        // resource name for the message.
        final int missingId;

        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // even if every child is present.
        final ConstraintLayout buttonLayout = (ConstraintLayout) rootView;
        // Required by the layout but not kept as a field
        final ImageView leadingIcon = ViewBindings.findChildViewById(rootView, 2131363718);
        if (leadingIcon == null) {
            missingId = 2131363718;
        } else {
            // Searched only once the first child exists, so when both are missing the message
            // names the first id, not this one.
            final ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131363719);
            if (iconImage == null) {
                missingId = 2131363719;
            } else {
                final TextView labelText = ViewBindings.findChildViewById(rootView, 2131365673);
                if (labelText == null) {
                    missingId = 2131365673;
                } else {
                    return new FilterButtonBinding(buttonLayout, buttonLayout, iconImage, labelText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
