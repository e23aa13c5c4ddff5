package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The swap-and-save sheet (layout bottomsheet_swap_save): the fields the product-list screens (vgSheetLt, close, progress, list) and the cart (coordinatorLayout, ivClose, rvSwapSave) bind. */
public final class BottomsheetSwapSaveBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final View vgSheetLt;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView rvSwapSave;

    private BottomsheetSwapSaveBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull View vgSheetLt, @NonNull LinearLayout bottomSheet, @NonNull ImageView close, @NonNull ImageView ivClose, @NonNull ProgressBar progress, @NonNull RecyclerView list, @NonNull RecyclerView rvSwapSave) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.vgSheetLt = vgSheetLt;
        this.bottomSheet = bottomSheet;
        this.close = close;
        this.ivClose = ivClose;
        this.progress = progress;
        this.list = list;
        this.rvSwapSave = rvSwapSave;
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
    public static BottomsheetSwapSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_swap_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetSwapSaveBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = R.id.vgSheetLt;
            View vgSheetLt = ViewBindings.findChildViewById(rootView, id);
            if (vgSheetLt == null) {
                break missingId;
            }
            id = R.id.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.rvSwapSave;
            RecyclerView rvSwapSave = ViewBindings.findChildViewById(rootView, id);
            if (rvSwapSave == null) {
                break missingId;
            }
            return new BottomsheetSwapSaveBinding((CoordinatorLayout) rootView, coordinatorLayout, vgSheetLt, bottomSheet, close, ivClose, progress, list, rvSwapSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
