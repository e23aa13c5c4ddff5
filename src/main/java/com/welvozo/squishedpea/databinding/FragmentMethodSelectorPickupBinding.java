/*
 * Binds the views of fragment_method_selector_pickup to typed fields: two ConstraintLayout
 * sections, a TimeSlotView, and three TextViews for the store's name and address lines. `inflate`
 * builds the tree and passes the root to `bind`. `bind` looks up the six ids in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. Only when all six are
 * found does the private constructor run, so every public field is set on any instance.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.timeslot.TimeSlotView;

import com.welvozo.squishedpea.R;

/** The method selection screen's pickup tab: the pickup store (or the prompt to pick one) and its time slot. */
public final class FragmentMethodSelectorPickupBinding implements ViewBinding {

    /**
     * Reachable only through getRoot; it is the view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutPickupAddress;

    @NonNull
    public final ConstraintLayout layoutSelectPickupLocation;

    /**
     * The app's own TimeSlotView class; the lookup result is cast to it on assignment, so a view
     * of another class under this id throws a ClassCastException.
     */
    @NonNull
    public final TimeSlotView timeSlotView;

    @NonNull
    public final TextView tvStoreAddressLineOne;

    @NonNull
    public final TextView tvStoreAddressLineTwo;

    /**
     * Unlike the in-store tab, pickup also needs a name TextView. It is looked up last, so its
     * absence is reported only after the other five were found.
     */
    @NonNull
    public final TextView tvStoreAddressName;

    /**
     * Private: bind is its only caller and supplies the six looked-up views plus the root.
     */
    private FragmentMethodSelectorPickupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutPickupAddress,
            @NonNull ConstraintLayout layoutSelectPickupLocation,
            @NonNull TimeSlotView timeSlotView,
            @NonNull TextView tvStoreAddressLineOne,
            @NonNull TextView tvStoreAddressLineTwo,
            @NonNull TextView tvStoreAddressName) {
        this.rootView = rootView;
        this.layoutPickupAddress = layoutPickupAddress;
        this.layoutSelectPickupLocation = layoutSelectPickupLocation;
        this.timeSlotView = timeSlotView;
        this.tvStoreAddressLineOne = tvStoreAddressLineOne;
        this.tvStoreAddressLineTwo = tvStoreAddressLineTwo;
        this.tvStoreAddressName = tvStoreAddressName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMethodSelectorPickupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMethodSelectorPickupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the root itself for bind. When attachToParent is
        // true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_method_selector_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMethodSelectorPickupBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, the exception below can name the id that
        // was not found.
        int id;
        // Each break skips the return and goes to the error code; falling through to the return
        // means all six lookups succeeded.
        missingId: {
            id = R.id.layoutPickupAddress;
            ConstraintLayout layoutPickupAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutPickupAddress == null) {
                break missingId;
            }

            id = R.id.layoutSelectPickupLocation;
            ConstraintLayout layoutSelectPickupLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectPickupLocation == null) {
                break missingId;
            }

            id = R.id.timeSlotView;
            TimeSlotView timeSlotView = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotView == null) {
                break missingId;
            }

            id = R.id.tvStoreAddressLineOne;
            TextView tvStoreAddressLineOne = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreAddressLineOne == null) {
                break missingId;
            }

            id = R.id.tvStoreAddressLineTwo;
            TextView tvStoreAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreAddressLineTwo == null) {
                break missingId;
            }

            id = R.id.tvStoreAddressName;
            TextView tvStoreAddressName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreAddressName == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. The cast throws a
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentMethodSelectorPickupBinding((ConstraintLayout) rootView, layoutPickupAddress, layoutSelectPickupLocation, timeSlotView, tvStoreAddressLineOne, tvStoreAddressLineTwo, tvStoreAddressName);
        }
        // Turns the id into its resource name; for example, a missing name field gives one ending
        // in id/tvStoreAddressName.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never hold a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
