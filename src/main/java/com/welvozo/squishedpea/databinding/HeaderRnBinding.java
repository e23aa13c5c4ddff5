/*
 * Binds an existing header view, a ConstraintLayout with a back button and a title, to typed
 * fields. bind looks up the back button first and the title second, and builds the binding only if
 * both are present. There is no inflate method here, so callers bind a view they already have.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/**
 * The screen header shown over React Native and cart screens (layout header_rn): a back button
 * and a title in one container.
 */
public final class HeaderRnBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ConstraintLayout headerContainerRn;
    public final TextView headerTitle;

    private HeaderRnBinding(ConstraintLayout rootView, ImageView backButton, ConstraintLayout headerContainerRn, TextView headerTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerContainerRn = headerContainerRn;
        this.headerTitle = headerTitle;
    }

    public static HeaderRnBinding bind(View rootView) {
        int id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            // headerContainerRn is the root cast again, not a child, so both references point to
            // the same ConstraintLayout; a root of another type throws ClassCastException.
            ConstraintLayout headerContainerRn = (ConstraintLayout) rootView;
            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle != null) {
                return new HeaderRnBinding((ConstraintLayout) rootView, backButton, headerContainerRn, headerTitle);
            }
        }
        // Reached from either failed lookup. Because id was reassigned before the title search,
        // the message names the view that was actually missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
