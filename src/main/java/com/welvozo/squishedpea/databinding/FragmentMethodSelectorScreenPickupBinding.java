/*
 * Collects the views of layout fragment_method_selector_screen_pickup into typed fields. bind
 * looks up each id beneath the root and binds the nested time-slot include through
 * SelectedTimeSlotBinding, the same type the delivery section uses. The method selector screen's
 * bind calls this on the pickup include's root. Because of that, the store name and address-line
 * ids it shares with the in-store section resolve to this section's own views. Any id not found
 * ends bind with a NullPointerException naming it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The method screen's pickup section: the store and its time slot. */
public final class FragmentMethodSelectorScreenPickupBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPickupChange;

    @NonNull
    public final Button btnSelectYourPickupStore;

    /**
     * A plain container found by id. The store text views below are looked up from the section
     * root, not from inside this container.
     */
    @NonNull
    public final ConstraintLayout layoutPickupAddress;

    @NonNull
    public final ConstraintLayout layoutPickupTimeslot;

    /**
     * Holds the nested slot binding, not a view; its own root is pickupTimeInclude.getRoot().
     */
    @NonNull
    public final SelectedTimeSlotBinding pickupTimeInclude;

    @NonNull
    public final TextView tvPickupMessage;

    @NonNull
    public final TextView tvStoreAddressLineOne;

    @NonNull
    public final TextView tvStoreAddressLineTwo;

    @NonNull
    public final TextView tvStoreName;

    /**
     * Private, so bind is the only path to an instance and every field is non-null by
     * construction.
     */
    private FragmentMethodSelectorScreenPickupBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnPickupChange,
            @NonNull Button btnSelectYourPickupStore,
            @NonNull ConstraintLayout layoutPickupAddress,
            @NonNull ConstraintLayout layoutPickupTimeslot,
            @NonNull SelectedTimeSlotBinding pickupTimeInclude,
            @NonNull TextView tvPickupMessage,
            @NonNull TextView tvStoreAddressLineOne,
            @NonNull TextView tvStoreAddressLineTwo,
            @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.btnPickupChange = btnPickupChange;
        this.btnSelectYourPickupStore = btnSelectYourPickupStore;
        this.layoutPickupAddress = layoutPickupAddress;
        this.layoutPickupTimeslot = layoutPickupTimeslot;
        this.pickupTimeInclude = pickupTimeInclude;
        this.tvPickupMessage = tvPickupMessage;
        this.tvStoreAddressLineOne = tvStoreAddressLineOne;
        this.tvStoreAddressLineTwo = tvStoreAddressLineTwo;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMethodSelectorScreenPickupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so attaching the root later is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMethodSelectorScreenPickupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_method_selector_screen_pickup, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMethodSelectorScreenPickupBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, if the block is left early, the throw can name the
        // exact view.
        int id;
        missingId: {
            id = R.id.btnPickupChange;
            Button btnPickupChange = ViewBindings.findChildViewById(rootView, id);
            if (btnPickupChange == null) {
                break missingId;
            }

            id = R.id.btnSelectYourPickupStore;
            Button btnSelectYourPickupStore = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectYourPickupStore == null) {
                break missingId;
            }

            id = R.id.layoutPickupAddress;
            ConstraintLayout layoutPickupAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutPickupAddress == null) {
                break missingId;
            }

            id = R.id.layoutPickupTimeslot;
            ConstraintLayout layoutPickupTimeslot = ViewBindings.findChildViewById(rootView, id);
            if (layoutPickupTimeslot == null) {
                break missingId;
            }

            id = R.id.pickupTimeInclude;
            View pickupTimeIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (pickupTimeIncludeView == null) {
                break missingId;
            }
            // A failure inside SelectedTimeSlotBinding.bind throws with that layout's inner id. In
            // that case tvPickupMessage and the store views after it are not checked.
            SelectedTimeSlotBinding pickupTimeInclude = SelectedTimeSlotBinding.bind(pickupTimeIncludeView);

            id = R.id.tvPickupMessage;
            TextView tvPickupMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupMessage == null) {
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

            id = R.id.tvStoreName;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            // Arguments are positional, and several share a type (Button, ConstraintLayout,
            // TextView). Reordering them would swap fields silently rather than fail to compile.
            return new FragmentMethodSelectorScreenPickupBinding((ConstraintLayout) rootView, btnPickupChange, btnSelectYourPickupStore, layoutPickupAddress, layoutPickupTimeslot, pickupTimeInclude, tvPickupMessage, tvStoreAddressLineOne, tvStoreAddressLineTwo, tvStoreName);
        }
        // Suppose tvStoreName is absent after all the others were found. Then id is
        // R.id.tvStoreName and the message ends in a name of the form package:id/tvStoreName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
