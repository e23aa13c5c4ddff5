/*
 * Binds the views of fragment_method_selector_delivery to typed fields: two ConstraintLayout
 * sections, a TimeSlotView and the address text. `inflate` builds the tree and hands its root to
 * `bind`. `bind` looks up the four ids in turn and stops with a NullPointerException naming the
 * first one missing. Callers read the public fields, and `getRoot` returns the ConstraintLayout
 * root.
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

/** The method selection screen's delivery tab: the delivery address (or the prompt to pick one) and its time slot. */
public final class FragmentMethodSelectorDeliveryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutDeliveryAddress;

    @NonNull
    public final ConstraintLayout layoutSelectDeliveryLocation;

    /**
     * TimeSlotView is this app's own view class. The lookup result is cast to it, so a view of
     * another class under this id fails with a ClassCastException.
     */
    @NonNull
    public final TimeSlotView timeSlotView;

    @NonNull
    public final TextView tvDeliverToAddress;

    /**
     * Private: only bind constructs it, and only once all four lookups have returned views.
     */
    private FragmentMethodSelectorDeliveryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutDeliveryAddress,
            @NonNull ConstraintLayout layoutSelectDeliveryLocation,
            @NonNull TimeSlotView timeSlotView,
            @NonNull TextView tvDeliverToAddress) {
        this.rootView = rootView;
        this.layoutDeliveryAddress = layoutDeliveryAddress;
        this.layoutSelectDeliveryLocation = layoutSelectDeliveryLocation;
        this.timeSlotView = timeSlotView;
        this.tvDeliverToAddress = tvDeliverToAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMethodSelectorDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMethodSelectorDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the root itself is returned and bound. When attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_method_selector_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMethodSelectorDeliveryBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the id that failed.
        int id;
        missingId: {
            id = R.id.layoutDeliveryAddress;
            ConstraintLayout layoutDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.layoutSelectDeliveryLocation;
            ConstraintLayout layoutSelectDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectDeliveryLocation == null) {
                break missingId;
            }

            // timeSlotView is looked up third, so an absent time slot is reported only after both
            // layout sections were found.
            id = R.id.timeSlotView;
            TimeSlotView timeSlotView = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotView == null) {
                break missingId;
            }

            id = R.id.tvDeliverToAddress;
            TextView tvDeliverToAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliverToAddress == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every child was found, so a
            // wrong root type surfaces as a ClassCastException, not as a missing id.
            return new FragmentMethodSelectorDeliveryBinding((ConstraintLayout) rootView, layoutDeliveryAddress, layoutSelectDeliveryLocation, timeSlotView, tvDeliverToAddress);
        }
        // getResourceName gives the id's name for the message; for example, a missing time slot
        // gives a name ending in id/timeSlotView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
