/*
 * Binds the views of the peapod_search_filter layout, whose root is a LinearLayout holding a frame
 * container and an image view for the filter. Both inflate overloads end in bind, which finds each
 * child by id, stops at the first one missing and reports that id's resource name in a
 * NullPointerException.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout peapod_search_filter that the code binds. */
public final class PeapodSearchFilterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout filterContainer;

    @NonNull
    public final ImageView filterButton;

    private PeapodSearchFilterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout filterContainer, @NonNull ImageView filterButton) {
        this.rootView = rootView;
        this.filterContainer = filterContainer;
        this.filterButton = filterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PeapodSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeapodSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params and the returned view is the layout's own root; it is added to
        // parent by hand below when requested, so parent must not be null then.
        View root = inflater.inflate(R.layout.peapod_search_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeapodSearchFilterBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.filterContainer;
            FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }
            id = R.id.filterButton;
            ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a root of another type throws ClassCastException
            // here instead of the missing-view error.
            return new PeapodSearchFilterBinding((LinearLayout) rootView, filterContainer, filterButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
