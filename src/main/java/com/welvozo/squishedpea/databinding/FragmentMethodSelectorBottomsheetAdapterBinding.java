/*
 * Binds one row of fragment_method_selector_bottomsheet_adapter. `inflate` builds the row, and
 * `bind` checks for the description, icon and title views in that order, throwing a
 * NullPointerException that names the first one missing. The root ConstraintLayout is stored
 * twice, as rootView and as container, so both refer to the same view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** One row of the method picker (layout fragment_method_selector_bottomsheet_adapter); the root is the container. */
public final class FragmentMethodSelectorBottomsheetAdapterBinding implements ViewBinding {

    /**
     * These fields carry no nullness annotations, but the constructor is private and its only
     * caller, bind, passes only views it has checked.
     */
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView; bind makes no separate lookup for it.
     */
    public final ConstraintLayout container;
    public final TextView description;
    public final ImageView icon;
    public final TextView title;

    private FragmentMethodSelectorBottomsheetAdapterBinding(ConstraintLayout rootView,
                                                            ConstraintLayout container,
                                                            TextView description, ImageView icon,
                                                            TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Only this three-argument form exists, so callers must always supply parent and
     * attachToParent. Passing a parent lets the row's layout params be built from it;
     * attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static FragmentMethodSelectorBottomsheetAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_method_selector_bottomsheet_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMethodSelectorBottomsheetAdapterBinding bind(@NonNull View rootView) {
        // Set before the block because the block's first step uses the root as container and needs
        // no id. If description is then missing, id already names it.
        int id = R.id.description;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with a ClassCastException even if every child exists.
            ConstraintLayout container = (ConstraintLayout) rootView;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new FragmentMethodSelectorBottomsheetAdapterBinding((ConstraintLayout) rootView,
                    container, description, icon, title);
        }
        // Reached only through a break. id is then the description, icon or title id, whichever
        // was not found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
