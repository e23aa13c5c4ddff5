/*
 * Binds a drawer header whose root holds two included sub-layouts, one for a signed-in user and
 * one for a signed-out user, and wraps each in its own nested binding. bind first finds the
 * signed-in include, then its image and three text views, and builds that binding. It then does
 * the same for the signed-out include, with its inner layout, two buttons, image and prompt text.
 * Any missing view stops the walk with a NullPointerException naming the resource. One instance
 * holds both nested bindings, and getRoot exposes the outer ConstraintLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

public final class NavDrawerHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final NavDrawerHeaderAuthenticatedBinding authenticatedHeader;

    public final NavDrawerHeaderUnauthenticatedBinding unauthenticatedHeader;

    /**
     * Takes nested bindings that are already built and does no lookups or checks of its own.
     */
    public NavDrawerHeaderBinding(ConstraintLayout rootView, NavDrawerHeaderAuthenticatedBinding navDrawerHeaderAuthenticatedBinding, NavDrawerHeaderUnauthenticatedBinding navDrawerHeaderUnauthenticatedBinding) {
        this.rootView = rootView;
        this.authenticatedHeader = navDrawerHeaderAuthenticatedBinding;
        this.unauthenticatedHeader = navDrawerHeaderUnauthenticatedBinding;
    }

    /**
     * Outer IDs are looked up from rootView and kept in id. Children of each include are looked up
     * inside that include and kept in authenticatedChildId or unauthenticatedChildId, so each error
     * names the right view, resolved through the view that was searched.
     */
    public static NavDrawerHeaderBinding bind(View rootView) {
        int id = R.id.authenticatedHeader;
        // This include is searched for from the outer root, but its children below are searched
        // for from this include view, not from rootView.
        View authenticatedHeaderView = ViewBindings.findChildViewById(rootView, R.id.authenticatedHeader);
        if (authenticatedHeaderView != null) {
            int authenticatedChildId = R.id.imgHeaderLogo;
            // The image is required but not passed on, because the authenticated binding receives
            // only the three text views.
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(authenticatedHeaderView, R.id.imgHeaderLogo);
            if (appCompatImageView != null) {
                authenticatedChildId = R.id.tvGreeting;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(authenticatedHeaderView, R.id.tvGreeting);
                if (appCompatTextView != null) {
                    authenticatedChildId = R.id.tvUserEmail;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(authenticatedHeaderView, R.id.tvUserEmail);
                    if (appCompatTextView2 != null) {
                        authenticatedChildId = R.id.tvUserName;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(authenticatedHeaderView, R.id.tvUserName);
                        if (appCompatTextView3 != null) {
                            // The include view is cast to ConstraintLayout here, so an include
                            // with a different root type throws ClassCastException rather than the
                            // missing-view error.
                            NavDrawerHeaderAuthenticatedBinding navDrawerHeaderAuthenticatedBinding = new NavDrawerHeaderAuthenticatedBinding((ConstraintLayout) authenticatedHeaderView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                            // id moves on only after the whole authenticated branch has succeeded,
                            // so the last throw in the method still reports the authenticated
                            // include whenever that include is absent.
                            id = R.id.unauthenticatedHeader;
                            View unauthenticatedHeaderView = ViewBindings.findChildViewById(rootView, R.id.unauthenticatedHeader);
                            if (unauthenticatedHeaderView != null) {
                                int unauthenticatedChildId = R.id.clUnauthenticatedHeader;
                                // clUnauthenticatedHeader must exist but is not stored; the nested
                                // binding uses the include view itself as its root.
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(unauthenticatedHeaderView, R.id.clUnauthenticatedHeader);
                                if (constraintLayout != null) {
                                    unauthenticatedChildId = R.id.createAccountButton;
                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(unauthenticatedHeaderView, R.id.createAccountButton);
                                    if (materialButton != null) {
                                        unauthenticatedChildId = R.id.signInButton;
                                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(unauthenticatedHeaderView, R.id.signInButton);
                                        if (materialButton2 != null) {
                                            unauthenticatedChildId = R.id.imgHeaderLogo;
                                            // Same ID as the image in the authenticated header,
                                            // but looked up inside unauthenticatedHeaderView rather than authenticatedHeaderView.
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(unauthenticatedHeaderView, R.id.imgHeaderLogo);
                                            if (appCompatImageView2 != null) {
                                                unauthenticatedChildId = R.id.tvSignInPrompt;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(unauthenticatedHeaderView, R.id.tvSignInPrompt);
                                                if (textView != null) {
                                                    // Both the outer root and the unauthenticated
                                                    // include are cast to ConstraintLayout here, only
                                                    // after every lookup has succeeded.
                                                    return new NavDrawerHeaderBinding((ConstraintLayout) rootView, navDrawerHeaderAuthenticatedBinding, new NavDrawerHeaderUnauthenticatedBinding((ConstraintLayout) unauthenticatedHeaderView, materialButton, materialButton2, textView));
                                                }
                                            }
                                        }
                                    }
                                }
                                // A child of the unauthenticated header is missing.
                                String resourceName = unauthenticatedHeaderView.getResources().getResourceName(unauthenticatedChildId);
                                // Example: if signInButton is absent, unauthenticatedChildId holds
                                // R.id.signInButton, and its name is resolved through the
                                // include's resources.
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                            // Reached when the unauthenticated include itself is missing. id then
                            // holds R.id.unauthenticatedHeader, which was set just before that
                            // lookup.
                            String resourceName = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
            }
            // A child of the authenticated header is missing.
            String resourceName = authenticatedHeaderView.getResources().getResourceName(authenticatedChildId);
            // Example: if tvGreeting is missing, authenticatedChildId was set to R.id.tvGreeting
            // before that lookup, so that name is reported.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached only when the authenticated include itself is missing, and id still holds its ID.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
