/*
 * Binds the drawer layout of the main activity: inflate builds the view tree, bind looks up each
 * child by id into an array, and the private constructor unpacks that array by position into typed
 * fields. The order of ids in bind must match the indexes the constructor reads, because the view
 * found for the nth id is cast to the type of the field set from v[n]. The nested contentMain view
 * gets its own ContentMainBinding, and the root view serves both as getRoot and as drawerLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.welvozo.squishedpea.R;

/**
 * The main activity (layout activity_main): a drawer around the main content. The drawer holds the
 * navigation menu and, below it in a scroll view, the expandable link sections (account, about,
 * privacy, debug) and the version line. The account and about sections are absent from some
 * configurations, so their layouts may be null.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Holds the same DrawerLayout as drawerLayout.
     */
    private final DrawerLayout rootView;
    public final ImageView aboutLinksArrow;
    /**
     * Null when the layout has no such view, while its arrow, aboutLinksArrow, is still required
     * by bind.
     */
    @Nullable
    public final LinearLayout aboutLinksLayout;
    public final ImageView accountLinksArrow;
    @Nullable
    public final LinearLayout accountLinksLayout;
    public final ContentMainBinding contentMain;
    public final ImageView debugMenuArrowIcon;
    public final LinearLayout debugMenuExpandableLayout;
    public final LinearLayout debugMenuExpandedLayout;
    public final LinearLayout debugMenuLayout;
    public final TextView debugEnvironmentText;
    public final TextView debugLogText;
    public final TextView debugSettingsText;
    public final DrawerLayout drawerLayout;
    public final NestedScrollView drawerScrollView;
    public final NavigationView navView;
    public final ImageView privacyArrowIcon;
    public final TextView privacyChoicesText;
    public final LinearLayout privacyExpandedLayout;
    public final LinearLayout privacyLayout;
    public final TextView privacyNoticeText;
    public final TextView privacyPolicyText;
    public final TextView privacyRequestText;
    public final TextView versionText;
    public final TextView tvDeleteMyAccount;

    /**
     * v holds the views in the order of the ids in bind, 22 entries from navView at 0 to
     * tvDeleteMyAccount at 21. A shifted index gives a ClassCastException or a field bound to the
     * wrong view.
     */
    private ActivityMainBinding(DrawerLayout rootView, View[] v, ContentMainBinding contentMain) {
        this.rootView = rootView;
        this.drawerLayout = rootView;
        this.contentMain = contentMain;
        this.navView = (NavigationView) v[0];
        this.drawerScrollView = (NestedScrollView) v[1];
        this.versionText = (TextView) v[2];
        // Casting a null entry gives null, so the two optional layouts pass through unchanged.
        this.accountLinksLayout = (LinearLayout) v[3];
        this.accountLinksArrow = (ImageView) v[4];
        this.aboutLinksLayout = (LinearLayout) v[5];
        this.aboutLinksArrow = (ImageView) v[6];
        this.privacyLayout = (LinearLayout) v[7];
        this.privacyArrowIcon = (ImageView) v[8];
        this.privacyExpandedLayout = (LinearLayout) v[9];
        this.privacyChoicesText = (TextView) v[10];
        this.privacyNoticeText = (TextView) v[11];
        this.privacyPolicyText = (TextView) v[12];
        this.privacyRequestText = (TextView) v[13];
        this.debugMenuExpandableLayout = (LinearLayout) v[14];
        this.debugMenuLayout = (LinearLayout) v[15];
        this.debugMenuArrowIcon = (ImageView) v[16];
        this.debugMenuExpandedLayout = (LinearLayout) v[17];
        this.debugSettingsText = (TextView) v[18];
        this.debugLogText = (TextView) v[19];
        this.debugEnvironmentText = (TextView) v[20];
        this.tvDeleteMyAccount = (TextView) v[21];
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // If attachToParent is true and parent is null, this throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each view is looked up by its id; a missing required view throws with that id's name. The
     * account and about link layouts are optional and stay null when absent.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // To add a view, put its id here at the same position as its index in the constructor.
        int[] ids = {
                R.id.navView, R.id.drawerScrollView, R.id.versionText,
                R.id.accountLinksLayout, R.id.accountLinksArrow, R.id.aboutLinksLayout, R.id.aboutLinksArrow,
                R.id.privacyLayout, R.id.privacyArrowIcon, R.id.privacyExpandedLayout,
                R.id.privacyChoicesText, R.id.privacyNoticeText, R.id.privacyPolicyText, R.id.privacyRequestText,
                R.id.debugMenuExpandableLayout, R.id.debugMenuLayout, R.id.debugMenuArrowIcon,
                R.id.debugMenuExpandedLayout, R.id.debugSettingsText, R.id.debugLogText, R.id.debugEnvironmentText,
                R.id.tvDeleteMyAccount,
        };
        View[] views = new View[ids.length];
        // The loop stops at the first missing required view. For example, if privacyLayout (index
        // 7) is absent, the exception names it and ids 8 to 21 are not searched.
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            // Only these two ids may come back null; a null for any other id throws.
            boolean optional = ids[n] == R.id.accountLinksLayout || ids[n] == R.id.aboutLinksLayout;
            if (views[n] == null && !optional) {
                // getResourceName gives the id in package:type/name form for the message.
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Looked up apart from the array because it becomes a nested binding rather than a field
        // cast from v.
        View contentMain = ViewBindings.findChildViewById(rootView, R.id.contentMain);
        if (contentMain == null) {
            String missingId = rootView.getResources().getResourceName(R.id.contentMain);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the root of activity_main to be a DrawerLayout; any other root type
        // throws ClassCastException.
        return new ActivityMainBinding((DrawerLayout) rootView, views, ContentMainBinding.bind(contentMain));
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }
}
