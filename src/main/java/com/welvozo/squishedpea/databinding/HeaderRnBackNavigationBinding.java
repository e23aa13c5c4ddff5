/*
 * Wraps a back-navigation header whose ConstraintLayout root holds a back ImageView and a title
 * TextView. Only bind is offered, so the view must already exist. bind checks for the back button,
 * then the title, and throws a NullPointerException naming whichever is missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The back-navigation header over React Native screens (layout header_rn_back_navigation). */
public final class HeaderRnBackNavigationBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ConstraintLayout headerContainerRnBackNavigation;
    public final TextView headerTitle;

    private HeaderRnBackNavigationBinding(ConstraintLayout rootView, ImageView backButton, ConstraintLayout headerContainerRnBackNavigation, TextView headerTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerContainerRnBackNavigation = headerContainerRnBackNavigation;
        this.headerTitle = headerTitle;
    }

    public static HeaderRnBackNavigationBinding bind(View rootView) {
        int id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            // The header container is not looked up by id; it is the root itself, so
            // headerContainerRnBackNavigation and getRoot() return the same object.
            ConstraintLayout headerContainerRnBackNavigation = (ConstraintLayout) rootView;
            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle != null) {
                return new HeaderRnBackNavigationBinding((ConstraintLayout) rootView, backButton, headerContainerRnBackNavigation, headerTitle);
            }
        }
        // id still holds the last id tried: R.id.backButton when the first lookup failed, or
        // R.id.headerTitle when the second did.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
