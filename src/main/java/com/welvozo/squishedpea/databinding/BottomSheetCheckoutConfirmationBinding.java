/*
 * Binds layout bottom_sheet_checkout_confirmation. Its CoordinatorLayout root is exposed both by
 * getRoot and as checkoutBottomSheetContainer. Four more views are found under the root by id: an
 * inner CoordinatorLayout, a LinearLayout sheet, a title TextView and a checkout Button. bind
 * looks up only these four, in that order, and throws a NullPointerException naming the first that
 * is missing. The constructor sets the root field and the container field from the same view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The checkout confirmation sheet (layout bottom_sheet_checkout_confirmation): its outer container (the root, checkoutBottomSheetContainer), the inner container, the sheet, its title and its checkout button. */
public final class BottomSheetCheckoutConfirmationBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Refers to the same object as rootView. It is assigned in the constructor and never looked
     * up, so it can never be the id named in the error.
     */
    @NonNull
    public final CoordinatorLayout checkoutBottomSheetContainer;

    /**
     * Found by id beneath the root, so it is a different CoordinatorLayout from rootView and
     * checkoutBottomSheetContainer.
     */
    @NonNull
    public final CoordinatorLayout confirmationContainer;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button checkoutButton;

    /**
     * Takes five views rather than six, because checkoutBottomSheetContainer is filled from
     * rootView.
     */
    private BottomSheetCheckoutConfirmationBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout confirmationContainer, @NonNull LinearLayout bottomSheet, @NonNull TextView title, @NonNull Button checkoutButton) {
        this.rootView = rootView;
        this.checkoutBottomSheetContainer = rootView;
        this.confirmationContainer = confirmationContainer;
        this.bottomSheet = bottomSheet;
        this.title = title;
        this.checkoutButton = checkoutButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only lends layout params during inflation; it must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.bottom_sheet_checkout_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCheckoutConfirmationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Example: if confirmationContainer is found but bottomSheet is not, id holds
            // R.id.bottomSheet at the break. The message names bottomSheet, and title and
            // checkoutButton are never checked.
            id = R.id.confirmationContainer;
            CoordinatorLayout confirmationContainer = ViewBindings.findChildViewById(rootView, id);
            if (confirmationContainer == null) {
                break missingId;
            }

            id = R.id.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.checkoutButton;
            Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
            if (checkoutButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a CoordinatorLayout,
            // even when all four lookups have succeeded.
            return new BottomSheetCheckoutConfirmationBinding((CoordinatorLayout) rootView, confirmationContainer, bottomSheet, title, checkoutButton);
        }
        // Turns the numeric id into its full package:type/entry resource name, so the message
        // states which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
