/*
 * Binds the views of fragment_method_selector to typed fields. `inflate` builds the tree, and
 * `bind` finds the save button, the included toolbar, the progress bar, the tab layout and the
 * view pager by id, in that order, then hands them to the constructor. The first missing id stops
 * `bind` with a NullPointerException that names it, and the layout's root must be a
 * CoordinatorLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import com.welvozo.squishedpea.R;

/** The tabbed method selection screen: toolbar, the method tabs and their pager, the save button and the progress. */
public final class FragmentMethodSelectorBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnSaveMethod;

    /**
     * Holds a ToolbarBasicBinding made from the view with id include_toolbar, not that view
     * itself.
     */
    @NonNull
    public final ToolbarBasicBinding includeToolbar;

    @NonNull
    public final ProgressBar prismSearchProgressbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public, so a binding can also be built from views a caller already holds. bind calls it only
     * after all five lookups returned views.
     */
    public FragmentMethodSelectorBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnSaveMethod,
            @NonNull ToolbarBasicBinding includeToolbar,
            @NonNull ProgressBar prismSearchProgressbar,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnSaveMethod = btnSaveMethod;
        this.includeToolbar = includeToolbar;
        this.prismSearchProgressbar = prismSearchProgressbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the root itself. Any attaching is done
        // next and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_method_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMethodSelectorBinding bind(@NonNull View rootView) {
        // Holds the id last tried, so after a break the exception can name the one that was
        // missing.
        int id;
        missingId: {
            id = R.id.btn_save_method;
            MaterialButton btnSaveMethod = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveMethod == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Stored under a trailing-underscore name because includeToolbar is the name taken by
            // the binding built from it on the next step.
            View includeToolbar_ = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar_ == null) {
                break missingId;
            }
            ToolbarBasicBinding includeToolbar = ToolbarBasicBinding.bind(includeToolbar_);

            id = R.id.prism_search_progressbar;
            ProgressBar prismSearchProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (prismSearchProgressbar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a
            // CoordinatorLayout.
            return new FragmentMethodSelectorBinding((CoordinatorLayout) rootView, btnSaveMethod, includeToolbar, prismSearchProgressbar, tabLayout, viewPager);
        }
        // Converts the id to its resource name for the message; for example, a missing pager gives
        // a name ending in id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
