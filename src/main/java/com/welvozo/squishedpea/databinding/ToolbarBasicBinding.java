/*
 * Wraps the toolbar_basic layout: an AppBarLayout root with one Toolbar inside. Only the
 * three-argument inflate exists here. It inflates the layout and calls bind, which returns a
 * binding when the Toolbar is found and otherwise throws a NullPointerException naming its id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvozo.squishedpea.R;

/** The plain screen toolbar (layout toolbar_basic), included by many screens: one Toolbar. */
public final class ToolbarBasicBinding implements ViewBinding {

    private final AppBarLayout rootView;
    public final Toolbar toolbar;

    private ToolbarBasicBinding(AppBarLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBasicBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent supplies layout params. Attaching happens
        // only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.toolbar_basic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBasicBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block. The id is kept so the failure path can name it.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            // The cast throws ClassCastException if the layout's root is not an AppBarLayout.
            return new ToolbarBasicBinding((AppBarLayout) rootView, toolbar);
        }
        // Only reached when the Toolbar lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return this.rootView;
    }
}
