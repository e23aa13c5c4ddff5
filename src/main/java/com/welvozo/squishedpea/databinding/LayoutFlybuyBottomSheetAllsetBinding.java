/*
 * Binds layout_flybuy_bottom_sheet_allset: a FrameLayout root wrapping a LinearLayout panel. The
 * panel holds a description, two dividers, a vehicle title, a car details group, a type-and-colour
 * label, vehicle info, two RecyclerViews for car type and colour, and a got-it button. The inflate
 * overloads build the tree and call bind, and the enclosing sheet's binding also calls bind on its
 * included panel. bind requires all eleven children in a fixed order and throws
 * NullPointerException naming the first one missing. No adapters, text or listeners are set here.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The all-set panel of the pickup arrival sheet (layout layout_flybuy_bottom_sheet_allset): instructions, the vehicle title, the car details and the car type and colour choices. */
public final class LayoutFlybuyBottomSheetAllsetBinding implements ViewBinding {

    /**
     * The FrameLayout root is separate from layoutFlybuyBottomSheetAllset, which is a child found
     * by ID, so hiding or showing the panel can target either.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout layoutFlybuyBottomSheetAllset;

    @NonNull
    public final TextView tvFlybuyAllsetDesc;

    /**
     * divider1 and divider2 are typed as plain View, so any view type with these IDs binds.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final TextView tvVehicleTitle;

    @NonNull
    public final LinearLayout layoutCarDetails;

    @NonNull
    public final TextView tvCarTypeAndColor;

    @NonNull
    public final TextView tvVehicleInfo;

    /**
     * Neither list gets an adapter here, so filling the car type and colour choices is up to the
     * caller.
     */
    @NonNull
    public final RecyclerView rvCarType;

    @NonNull
    public final RecyclerView rvCarColor;

    @NonNull
    public final View divider2;

    @NonNull
    public final Button btnFlybuyAllsetGotIt;

    private LayoutFlybuyBottomSheetAllsetBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutFlybuyBottomSheetAllset, @NonNull TextView tvFlybuyAllsetDesc, @NonNull View divider1, @NonNull TextView tvVehicleTitle, @NonNull LinearLayout layoutCarDetails, @NonNull TextView tvCarTypeAndColor, @NonNull TextView tvVehicleInfo, @NonNull RecyclerView rvCarType, @NonNull RecyclerView rvCarColor, @NonNull View divider2, @NonNull Button btnFlybuyAllsetGotIt) {
        this.rootView = rootView;
        this.layoutFlybuyBottomSheetAllset = layoutFlybuyBottomSheetAllset;
        this.tvFlybuyAllsetDesc = tvFlybuyAllsetDesc;
        this.divider1 = divider1;
        this.tvVehicleTitle = tvVehicleTitle;
        this.layoutCarDetails = layoutCarDetails;
        this.tvCarTypeAndColor = tvCarTypeAndColor;
        this.tvVehicleInfo = tvVehicleInfo;
        this.rvCarType = rvCarType;
        this.rvCarColor = rvCarColor;
        this.divider2 = divider2;
        this.btnFlybuyAllsetGotIt = btnFlybuyAllsetGotIt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFlybuyBottomSheetAllsetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFlybuyBottomSheetAllsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root the layout's own FrameLayout rather than parent, which bind casts. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_flybuy_bottom_sheet_allset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFlybuyBottomSheetAllsetBinding bind(@NonNull View rootView) {
        int id = 0;
        // Lookups run in field order, from the panel container down to the got-it button. id
        // always holds the current one, so a break reports exactly the view that failed.
        missingId: {
            id = R.id.layoutFlybuyBottomSheetAllset;
            LinearLayout layoutFlybuyBottomSheetAllset = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlybuyBottomSheetAllset == null) {
                break missingId;
            }
            id = R.id.tvFlybuyAllsetDesc;
            TextView tvFlybuyAllsetDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFlybuyAllsetDesc == null) {
                break missingId;
            }
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.tvVehicleTitle;
            TextView tvVehicleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleTitle == null) {
                break missingId;
            }
            id = R.id.layoutCarDetails;
            LinearLayout layoutCarDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutCarDetails == null) {
                break missingId;
            }
            id = R.id.tvCarTypeAndColor;
            TextView tvCarTypeAndColor = ViewBindings.findChildViewById(rootView, id);
            if (tvCarTypeAndColor == null) {
                break missingId;
            }
            id = R.id.tvVehicleInfo;
            TextView tvVehicleInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleInfo == null) {
                break missingId;
            }
            id = R.id.rvCarType;
            RecyclerView rvCarType = ViewBindings.findChildViewById(rootView, id);
            if (rvCarType == null) {
                break missingId;
            }
            id = R.id.rvCarColor;
            RecyclerView rvCarColor = ViewBindings.findChildViewById(rootView, id);
            if (rvCarColor == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.btnFlybuyAllsetGotIt;
            Button btnFlybuyAllsetGotIt = ViewBindings.findChildViewById(rootView, id);
            if (btnFlybuyAllsetGotIt == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException after all
            // eleven children were found.
            return new LayoutFlybuyBottomSheetAllsetBinding((FrameLayout) rootView, layoutFlybuyBottomSheetAllset, tvFlybuyAllsetDesc, divider1, tvVehicleTitle, layoutCarDetails, tvCarTypeAndColor, tvVehicleInfo, rvCarType, rvCarColor, divider2, btnFlybuyAllsetGotIt);
        }
        // For example, with rvCarColor absent, the first eight lookups succeed, id is
        // R.id.rvCarColor, and the message ends in package:id/rvCarColor. divider2 and the button
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
