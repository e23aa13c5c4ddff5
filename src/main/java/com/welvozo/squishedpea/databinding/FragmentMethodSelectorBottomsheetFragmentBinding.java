/*
 * Binds fragment_method_selector_bottomsheet_fragment to its back button and its RecyclerView of
 * options. `inflate` builds the tree, `bind` looks up both ids in order, and the private
 * constructor stores them with the ConstraintLayout root. A missing id makes `bind` throw a
 * NullPointerException naming it, so no instance is made with either field absent.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The method choice sheet: its back button and the list of services. */
public final class FragmentMethodSelectorBottomsheetFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RecyclerView rvServiceOptions;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private FragmentMethodSelectorBottomsheetFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull RecyclerView rvServiceOptions) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rvServiceOptions = rvServiceOptions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMethodSelectorBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root's layout attributes have
        // no parent to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMethodSelectorBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the root, not the parent. attachToParent true with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_method_selector_bottomsheet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMethodSelectorBottomsheetFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the exception after the block names the first missing
        // view; btnBack is checked before rvServiceOptions.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.rvServiceOptions;
            RecyclerView rvServiceOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvServiceOptions == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, or a
            // ClassCastException is thrown after both lookups succeeded.
            return new FragmentMethodSelectorBottomsheetFragmentBinding((ConstraintLayout) rootView, btnBack, rvServiceOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
