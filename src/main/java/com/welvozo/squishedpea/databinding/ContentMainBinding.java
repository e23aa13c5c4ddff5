/*
 * Binds content_main, a ConstraintLayout holding the bottom navigation bar, four header includes,
 * two progress includes and a no-connection text view. Instead of a labeled block, bind nests one
 * if per lookup; falling out at any level reaches the shared throw, with id naming the view that
 * was missing. Most include roots are wrapped in their binding classes as soon as they are found.
 * The exceptions are the two progress includes, bound only after both are found, and rnCartHeader,
 * bound in the constructor call. Instances come only from bind, given an already inflated root.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welvozo.squishedpea.R;

/**
 * The main screen's content (layout content_main): the screen headers, the navigation host, the
 * bottom navigation bar and the loading overlay. Each include is bound into its own nested binding.
 */
public final class ContentMainBinding implements ViewBinding {

    /**
     * The View handed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final BottomNavigationView bottomNav;
    /**
     * cartHeader, headerRn and rnCartHeader are three separate includes, all bound with
     * HeaderRnBinding.
     */
    public final HeaderRnBinding cartHeader;
    public final HeaderRnBinding headerRn;
    public final HeaderRnBackNavigationBinding headerRnBackNavigation;
    public final ProgressLayoutBinding progressLayout;
    /**
     * Wraps the view with id R.id.mainProgressOverlay; the field name differs from that id.
     */
    public final ProgressOverlayBinding progressBar;
    public final HeaderRnBinding rnCartHeader;
    public final TextView txtNoInternet;

    /**
     * Private; each field is set once from bind's results, so the order of assignments does not
     * matter.
     */
    private ContentMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNav, HeaderRnBinding cartHeader, HeaderRnBinding headerRn, HeaderRnBackNavigationBinding headerRnBackNavigation, ProgressLayoutBinding progressLayout, ProgressOverlayBinding progressBar, HeaderRnBinding rnCartHeader, TextView txtNoInternet) {
        this.rootView = rootView;
        this.txtNoInternet = txtNoInternet;
        this.bottomNav = bottomNav;
        this.cartHeader = cartHeader;
        this.headerRn = headerRn;
        this.headerRnBackNavigation = headerRnBackNavigation;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.rnCartHeader = rnCartHeader;
    }

    public static ContentMainBinding bind(View rootView) {
        // id is updated before each lookup, so at the throw it holds the last id tried. If
        // headerRn is absent, cartHeader has already been bound and id is R.id.headerRn.
        int id = R.id.bottomNav;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav != null) {
            id = R.id.cartHeader;
            View cartHeader = ViewBindings.findChildViewById(rootView, id);
            if (cartHeader != null) {
                HeaderRnBinding cartHeaderBinding = HeaderRnBinding.bind(cartHeader);
                id = R.id.headerRn;
                View headerRn = ViewBindings.findChildViewById(rootView, id);
                if (headerRn != null) {
                    HeaderRnBinding headerRnBinding = HeaderRnBinding.bind(headerRn);
                    id = R.id.headerRnBackNavigation;
                    View headerRnBackNavigation = ViewBindings.findChildViewById(rootView, id);
                    if (headerRnBackNavigation != null) {
                        HeaderRnBackNavigationBinding headerRnBackNavigationBinding = HeaderRnBackNavigationBinding.bind(headerRnBackNavigation);
                        id = R.id.progressLayout;
                        View progressLayout = ViewBindings.findChildViewById(rootView, id);
                        if (progressLayout != null) {
                        id = R.id.mainProgressOverlay;
                        View progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            // The two progress includes are bound together only after both roots
                            // were found, so neither bind runs when the overlay is missing.
                            ProgressLayoutBinding progressLayoutBinding = ProgressLayoutBinding.bind(progressLayout);
                            ProgressOverlayBinding progressBarBinding = ProgressOverlayBinding.bind(progressBar);
                            id = R.id.rnCartHeader;
                            View rnCartHeader = ViewBindings.findChildViewById(rootView, id);
                            if (rnCartHeader != null) {
                                id = R.id.txtNoInternet;
                                TextView txtNoInternet = ViewBindings.findChildViewById(rootView, id);
                                if (txtNoInternet != null) {
                                    // rnCartHeader is bound here as an argument, after
                                    // txtNoInternet was found. The root cast throws
                                    // ClassCastException if the root is not a ConstraintLayout.
                                    return new ContentMainBinding((ConstraintLayout) rootView, bottomNav, cartHeaderBinding, headerRnBinding, headerRnBackNavigationBinding, progressLayoutBinding, progressBarBinding, HeaderRnBinding.bind(rnCartHeader), txtNoInternet);
                                }
                            }
                        }
                    }
                }
            }
            }
        }
        // Reached when any lookup returns null; converts id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
