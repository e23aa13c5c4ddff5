/*
 * Collects the views of layout fragment_method_selector_screen_in_store into typed fields. Unlike
 * the delivery and pickup sections it has no nested include, so bind only looks up ids beneath the
 * root and casts them. Both inflate overloads end in bind, and the method selector screen's bind
 * calls it on the in-store include's root. On every path a missing id throws NullPointerException
 * and no instance is made.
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

/** The method screen's in-store section: the store the shopper shops in. */
public final class FragmentMethodSelectorScreenInStoreBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind casts
     * the root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnChangeStore;

    @NonNull
    public final Button btnSelectYourInStore;

    @NonNull
    public final ConstraintLayout layoutInstoreAddress;

    /**
     * This has the same id name as the pickup section's field. The two lookups stay distinct only
     * because each binding searches its own root.
     */
    @NonNull
    public final TextView tvStoreAddressLineOne;

    @NonNull
    public final TextView tvStoreAddressLineTwo;

    @NonNull
    public final TextView tvStoreName;

    private FragmentMethodSelectorScreenInStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnChangeStore,
            @NonNull Button btnSelectYourInStore,
            @NonNull ConstraintLayout layoutInstoreAddress,
            @NonNull TextView tvStoreAddressLineOne,
            @NonNull TextView tvStoreAddressLineTwo,
            @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.btnChangeStore = btnChangeStore;
        this.btnSelectYourInStore = btnSelectYourInStore;
        this.layoutInstoreAddress = layoutInstoreAddress;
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
    public static FragmentMethodSelectorScreenInStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMethodSelectorScreenInStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so layout params can be built. Attachment, when asked for, is done
        // by addView below, so bind still receives this layout's own root.
        View root = inflater.inflate(R.layout.fragment_method_selector_screen_in_store, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMethodSelectorScreenInStoreBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps past the return to the shared error code. id keeps the last
        // tried value, for example R.id.tvStoreAddressLineTwo if that text view is absent while
        // the earlier ones exist.
        missingId: {
            id = R.id.btnChangeStore;
            Button btnChangeStore = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeStore == null) {
                break missingId;
            }

            id = R.id.btnSelectYourInStore;
            Button btnSelectYourInStore = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectYourInStore == null) {
                break missingId;
            }

            id = R.id.layoutInstoreAddress;
            ConstraintLayout layoutInstoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutInstoreAddress == null) {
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

            // Reached only when every lookup succeeded. A root that is not a ConstraintLayout
            // still fails here with ClassCastException.
            return new FragmentMethodSelectorScreenInStoreBinding((ConstraintLayout) rootView, btnChangeStore, btnSelectYourInStore, layoutInstoreAddress, tvStoreAddressLineOne, tvStoreAddressLineTwo, tvStoreName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name, so the failing id can be
        // read straight from the stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
