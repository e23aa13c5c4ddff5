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

/**
 * Root layout with two included headers, each bound into its own nested binding. Both includes
 * must be present whichever state is shown.
 */
public final class NavDrawerHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final NavDrawerHeaderAuthenticatedBinding authenticatedHeader;

    public final NavDrawerHeaderUnauthenticatedBinding unauthenticatedHeader;

    public NavDrawerHeaderBinding(ConstraintLayout rootView, NavDrawerHeaderAuthenticatedBinding navDrawerHeaderAuthenticatedBinding, NavDrawerHeaderUnauthenticatedBinding navDrawerHeaderUnauthenticatedBinding) {
        this.rootView = rootView;
        this.authenticatedHeader = navDrawerHeaderAuthenticatedBinding;
        this.unauthenticatedHeader = navDrawerHeaderUnauthenticatedBinding;
    }

    /**
     * Outer IDs are looked up from rootView and kept in i. Children of each include are looked up
     * inside that include and kept in i2 or i4, so each error names the right view, resolved
     * through the view that was searched.
     */
    public static NavDrawerHeaderBinding bind(View rootView) {
        int i = R.id.authenticatedHeader;
        View viewA = ViewBindings.findChildViewById(rootView, R.id.authenticatedHeader);
        if (viewA != null) {
            int i2 = R.id.imgHeaderLogo;
            // Required, but not passed to the authenticated binding.
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewA, R.id.imgHeaderLogo);
            if (appCompatImageView != null) {
                i2 = R.id.tvGreeting;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewA, R.id.tvGreeting);
                if (appCompatTextView != null) {
                    i2 = R.id.tvUserEmail;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewA, R.id.tvUserEmail);
                    if (appCompatTextView2 != null) {
                        i2 = R.id.tvUserName;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(viewA, R.id.tvUserName);
                        if (appCompatTextView3 != null) {
                            // Built before the second include is checked, and dropped if that
                            // check fails.
                            NavDrawerHeaderAuthenticatedBinding navDrawerHeaderAuthenticatedBinding = new NavDrawerHeaderAuthenticatedBinding((ConstraintLayout) viewA, appCompatTextView, appCompatTextView2, appCompatTextView3);
                            i = R.id.unauthenticatedHeader;
                            View viewA2 = ViewBindings.findChildViewById(rootView, R.id.unauthenticatedHeader);
                            if (viewA2 != null) {
                                int i4 = R.id.clUnauthenticatedHeader;
                                // This container and the image below are required but not stored
                                // in the unauthenticated binding.
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewA2, R.id.clUnauthenticatedHeader);
                                if (constraintLayout != null) {
                                    i4 = R.id.createAccountButton;
                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewA2, R.id.createAccountButton);
                                    if (materialButton != null) {
                                        i4 = R.id.signInButton;
                                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(viewA2, R.id.signInButton);
                                        if (materialButton2 != null) {
                                            i4 = R.id.imgHeaderLogo;
                                            // Same ID as the image in the authenticated header,
                                            // but looked up inside viewA2 rather than viewA.
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewA2, R.id.imgHeaderLogo);
                                            if (appCompatImageView2 != null) {
                                                i4 = R.id.tvSignInPrompt;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(viewA2, R.id.tvSignInPrompt);
                                                if (textView != null) {
                                                    return new NavDrawerHeaderBinding((ConstraintLayout) rootView, navDrawerHeaderAuthenticatedBinding, new NavDrawerHeaderUnauthenticatedBinding((ConstraintLayout) viewA2, materialButton, materialButton2, textView));
                                                }
                                            }
                                        }
                                    }
                                }
                                // A child of the unauthenticated header is missing.
                                String resourceName = viewA2.getResources().getResourceName(i4);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                            // Reached only when the unauthenticated include itself is missing.
                            String resourceName = rootView.getResources().getResourceName(i);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
            }
            // A child of the authenticated header is missing.
            String resourceName = viewA.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached only when the authenticated include itself is missing, and i still holds its ID.
        String strResourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
