/*
 * Resolves a bottom sheet's root LinearLayout and its five required children into typed final
 * fields. Inflation always ends in bind. bind checks the children in the order close, edit, save,
 * city line, address line, and stops at the first one missing. Callers then set text and click
 * handlers through the public fields rather than searching the tree again.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** The reformatted delivery address sheet: the address the check suggests, close, edit and save. */
public final class FragmentReformattedAddressBottomSheetBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns the same object typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final MaterialButton btnEdit;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final TextView tvCityStateZip;

    @NonNull
    public final TextView tvReformattedAddress;

    /**
     * Reached only from bind once all five views are found, so no field can hold null.
     */
    private FragmentReformattedAddressBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnClose,
            @NonNull MaterialButton btnEdit,
            @NonNull MaterialButton btnSave,
            @NonNull TextView tvCityStateZip,
            @NonNull TextView tvReformattedAddress) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnEdit = btnEdit;
        this.btnSave = btnSave;
        this.tvCityStateZip = tvCityStateZip;
        this.tvReformattedAddress = tvReformattedAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReformattedAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the returned root is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReformattedAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand below; when attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_reformatted_address_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReformattedAddressBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every lookup one shared failure path, and id records which
        // lookup broke out.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById is generic, so the assignment casts the found view; a view with
            // this id of another class throws ClassCastException rather than returning null.
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            // MaterialButton is a Button subclass, so the edit and save views must be
            // MaterialButton instances in the inflated tree for this assignment to succeed.
            MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.tvCityStateZip;
            TextView tvCityStateZip = ViewBindings.findChildViewById(rootView, id);
            if (tvCityStateZip == null) {
                break missingId;
            }

            id = R.id.tvReformattedAddress;
            TextView tvReformattedAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReformattedAddress == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails with ClassCastException if the bound view has
            // a different type.
            return new FragmentReformattedAddressBottomSheetBinding((LinearLayout) rootView, btnClose, btnEdit, btnSave, tvCityStateZip, tvReformattedAddress);
        }
        // If tvCityStateZip were absent, id would be R.id.tvCityStateZip here, and the message
        // would end with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
