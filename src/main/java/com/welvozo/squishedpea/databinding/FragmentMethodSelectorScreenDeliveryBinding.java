/*
 * Collects the views of layout fragment_method_selector_screen_delivery into typed fields. The
 * layout can be inflated on its own or bound from the delivery include found by the method
 * selector screen's bind. bind checks each id in field order. It turns the nested time-slot
 * include into a SelectedTimeSlotBinding, the same binding type the pickup section uses for its
 * own slot. Binding fails with a NullPointerException naming the first id not found.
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

/** The method screen's delivery section: the address and its time slot. */
public final class FragmentMethodSelectorScreenDeliveryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDeliveryAddressChange;

    @NonNull
    public final Button btnSelectYourDeliveryZipcode;

    /**
     * This slot is bound separately from the pickup section's pickupTimeInclude, although both are
     * SelectedTimeSlotBinding. Setting text on one slot's views leaves the other's views
     * untouched.
     */
    @NonNull
    public final SelectedTimeSlotBinding layoutDeliverySlotInclude;

    @NonNull
    public final ConstraintLayout layoutSelectDeliveryTime;

    @NonNull
    public final TextView tvDeliveryAddress;

    private FragmentMethodSelectorScreenDeliveryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnDeliveryAddressChange,
            @NonNull Button btnSelectYourDeliveryZipcode,
            @NonNull SelectedTimeSlotBinding layoutDeliverySlotInclude,
            @NonNull ConstraintLayout layoutSelectDeliveryTime,
            @NonNull TextView tvDeliveryAddress) {
        this.rootView = rootView;
        this.btnDeliveryAddressChange = btnDeliveryAddressChange;
        this.btnSelectYourDeliveryZipcode = btnSelectYourDeliveryZipcode;
        this.layoutDeliverySlotInclude = layoutDeliverySlotInclude;
        this.layoutSelectDeliveryTime = layoutSelectDeliveryTime;
        this.tvDeliveryAddress = tvDeliveryAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMethodSelectorScreenDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params are generated for the root. Callers with
        // a container should pass it to the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMethodSelectorScreenDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_method_selector_screen_delivery, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMethodSelectorScreenDeliveryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnDeliveryAddressChange;
            Button btnDeliveryAddressChange = ViewBindings.findChildViewById(rootView, id);
            if (btnDeliveryAddressChange == null) {
                break missingId;
            }

            id = R.id.btnSelectYourDeliveryZipcode;
            Button btnSelectYourDeliveryZipcode = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectYourDeliveryZipcode == null) {
                break missingId;
            }

            id = R.id.layoutDeliverySlotInclude;
            View layoutDeliverySlotIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeliverySlotIncludeView == null) {
                break missingId;
            }
            // SelectedTimeSlotBinding.bind runs on the include's root, so its views are searched
            // only in that subtree. A view missing there throws from this call before
            // layoutSelectDeliveryTime and tvDeliveryAddress are checked.
            SelectedTimeSlotBinding layoutDeliverySlotInclude = SelectedTimeSlotBinding.bind(layoutDeliverySlotIncludeView);

            id = R.id.layoutSelectDeliveryTime;
            // The generic lookup is cast to the variable's type. A view with this id that is not a
            // ConstraintLayout fails with ClassCastException instead of breaking to the missing-id
            // error.
            ConstraintLayout layoutSelectDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectDeliveryTime == null) {
                break missingId;
            }

            id = R.id.tvDeliveryAddress;
            TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryAddress == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top view is a ConstraintLayout, the type
            // getRoot returns.
            return new FragmentMethodSelectorScreenDeliveryBinding((ConstraintLayout) rootView, btnDeliveryAddressChange, btnSelectYourDeliveryZipcode, layoutDeliverySlotInclude, layoutSelectDeliveryTime, tvDeliveryAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
