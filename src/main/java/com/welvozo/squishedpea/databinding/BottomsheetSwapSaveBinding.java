package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The swap-and-save bottom sheet (layout bottomsheet_swap_save): its container, the sheet, the close controls, the swap lists and the update button. */
public final class BottomsheetSwapSaveBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout swapSaveContainer;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView rvSwapSave;

    @NonNull
    public final RecyclerView swapSaveList;

    @NonNull
    public final Button updateButton;

    private BottomsheetSwapSaveBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout swapSaveContainer, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout bottomSheet, @NonNull ImageView ivClose, @NonNull ImageView closeButton, @NonNull RecyclerView rvSwapSave, @NonNull RecyclerView swapSaveList, @NonNull Button updateButton) {
        this.rootView = rootView;
        this.swapSaveContainer = swapSaveContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomSheet = bottomSheet;
        this.ivClose = ivClose;
        this.closeButton = closeButton;
        this.rvSwapSave = rvSwapSave;
        this.swapSaveList = swapSaveList;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetSwapSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetSwapSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_swap_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetSwapSaveBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.swapSaveContainer;
            FrameLayout swapSaveContainer = ViewBindings.findChildViewById(rootView, id);
            if (swapSaveContainer == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.rvSwapSave;
            RecyclerView rvSwapSave = ViewBindings.findChildViewById(rootView, id);
            if (rvSwapSave == null) {
                break missingId;
            }

            id = R.id.swapSaveList;
            RecyclerView swapSaveList = ViewBindings.findChildViewById(rootView, id);
            if (swapSaveList == null) {
                break missingId;
            }

            id = R.id.updateButton;
            Button updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            return new BottomsheetSwapSaveBinding((CoordinatorLayout) rootView, swapSaveContainer, coordinatorLayout, bottomSheet, ivClose, closeButton, rvSwapSave, swapSaveList, updateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
