/*
 * Binds the views of fragment_method_selector_in_store: two ConstraintLayout sections and two
 * TextViews for the store address lines. `inflate` builds the tree, and `bind` looks up the four
 * ids in order, stopping with a NullPointerException naming the first one missing. When all four
 * are found, the private constructor stores them with the ConstraintLayout root, which `getRoot`
 * returns.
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

import com.welvozo.squishedpea.R;

/** The method selection screen's in-store tab: the store the shopper shops in (or the prompt to choose one). */
public final class FragmentMethodSelectorInStoreBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, so a layout lacking it is reported before any other id is checked.
     */
    @NonNull
    public final ConstraintLayout layoutInStoreAddress;

    @NonNull
    public final ConstraintLayout layoutSelectInStoreLocation;

    /**
     * The store address is split over two TextViews, and bind requires both, so the layout must
     * define both ids.
     */
    @NonNull
    public final TextView tvStoreAddressLineOne;

    @NonNull
    public final TextView tvStoreAddressLineTwo;

    /**
     * Private: bind is its only caller and passes only views its lookups returned.
     */
    private FragmentMethodSelectorInStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutInStoreAddress,
            @NonNull ConstraintLayout layoutSelectInStoreLocation,
            @NonNull TextView tvStoreAddressLineOne,
            @NonNull TextView tvStoreAddressLineTwo) {
        this.rootView = rootView;
        this.layoutInStoreAddress = layoutInStoreAddress;
        this.layoutSelectInStoreLocation = layoutSelectInStoreLocation;
        this.tvStoreAddressLineOne = tvStoreAddressLineOne;
        this.tvStoreAddressLineTwo = tvStoreAddressLineTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMethodSelectorInStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMethodSelectorInStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the root itself is returned and bound. If attachToParent is true,
        // parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_method_selector_in_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMethodSelectorInStoreBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break the message names the first missing view
        // in the order layoutInStoreAddress, layoutSelectInStoreLocation, tvStoreAddressLineOne,
        // tvStoreAddressLineTwo.
        int id;
        missingId: {
            id = R.id.layoutInStoreAddress;
            // The result is cast to ConstraintLayout on assignment, so a view of another class
            // under this id fails with a ClassCastException rather than a missing-id error.
            ConstraintLayout layoutInStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutInStoreAddress == null) {
                break missingId;
            }

            id = R.id.layoutSelectInStoreLocation;
            ConstraintLayout layoutSelectInStoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectInStoreLocation == null) {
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

            // The cast requires the layout's root to be a ConstraintLayout.
            return new FragmentMethodSelectorInStoreBinding((ConstraintLayout) rootView, layoutInStoreAddress, layoutSelectInStoreLocation, tvStoreAddressLineOne, tvStoreAddressLineTwo);
        }
        // Converts the failed id to its resource name; for example, a missing second line gives a
        // name ending in id/tvStoreAddressLineTwo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
