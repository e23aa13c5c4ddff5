/*
 * Binds the restricted item bottom sheet layout, whose root is itself a NestedScrollView, without
 * any child lookup. inflate builds the view, and bind casts the root and stores it twice, so
 * rootView and svContainer name one object.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvozo.squishedpea.R;

/** The time slot screen's sheet of restricted cart items: its scroll container is its root. */
public final class ViewRestrictedItemBottomSheetBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView svContainer;

    /**
     * Private; bind passes the same instance for both parameters.
     */
    private ViewRestrictedItemBottomSheetBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView svContainer) {
        this.rootView = rootView;
        this.svContainer = svContainer;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRestrictedItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRestrictedItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. addView below does when attachToParent is true,
        // and it throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.view_restricted_item_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRestrictedItemBottomSheetBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check is what stops a binding whose fields are
        // both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No ID is looked up because the container is the root itself. A root of another type
        // throws ClassCastException here.
        NestedScrollView svContainer = (NestedScrollView) rootView;
        return new ViewRestrictedItemBottomSheetBinding(svContainer, svContainer);
    }
}
