/*
 * Binds layout fragment_deli_order_confirmation, whose LinearLayout root has one bound child: an
 * included store-info layout, exposed as a nested binding. inflate produces the root and passes it
 * to bind, which finds that child by ID and throws if it is missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout fragment_deli_order_confirmation that the code binds. */
public final class FragmentDeliOrderConfirmationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutDeliStoreInfoBinding layoutStoreInfo;

    private FragmentDeliOrderConfirmationBinding(@NonNull LinearLayout rootView, @NonNull LayoutDeliStoreInfoBinding layoutStoreInfo) {
        this.rootView = rootView;
        this.layoutStoreInfo = layoutStoreInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is created detached and with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_deli_order_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliOrderConfirmationBinding bind(@NonNull View rootView) {
        // Starts at 0 but is set to R.id.layoutStoreInfo before the only possible break, so the
        // message never uses 0.
        int id = 0;
        missingId: {
            id = R.id.layoutStoreInfo;
            View layoutStoreInfoView = ViewBindings.findChildViewById(rootView, id);
            if (layoutStoreInfoView == null) {
                break missingId;
            }
            LayoutDeliStoreInfoBinding layoutStoreInfo = LayoutDeliStoreInfoBinding.bind(layoutStoreInfoView);
            // The root is cast to LinearLayout, so bind expects the top view of this layout, not a
            // child of it or another layout's root.
            return new FragmentDeliOrderConfirmationBinding((LinearLayout) rootView, layoutStoreInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
