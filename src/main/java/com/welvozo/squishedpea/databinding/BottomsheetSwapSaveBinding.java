/*
 * Binds the bottomsheet_swap_save layout: a CoordinatorLayout root holding a plain view, a
 * FrameLayout, two ConstraintLayout sheets, two close images, a progress bar, two RecyclerViews
 * and a MaterialButton. inflate inflates the layout and calls bind. bind casts the root, then
 * looks up ten child ids in a fixed order. If any is missing, it throws a NullPointerException
 * naming the first one. The root is exposed both by getRoot and by coordinatorLayout, which point
 * to the same object.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** The swap-and-save sheet (layout bottomsheet_swap_save): the fields the product-list screens, the cart and home bind. */
public final class BottomsheetSwapSaveBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView. bind fills it by casting the root, not by a child lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Typed as plain View, so whatever view carries this id is accepted.
     */
    @NonNull
    public final View vgSheetLt;

    @NonNull
    public final FrameLayout swapSaveContainer;

    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final ConstraintLayout swapSaveBottomSheet;

    /**
     * close and ivClose are two distinct views with different ids, and both must be present for
     * bind to succeed.
     */
    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar progress;

    /**
     * list and rvSwapSave are likewise separate RecyclerViews, each required.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView rvSwapSave;

    @NonNull
    public final MaterialButton btnSwap;

    /**
     * Private, reached only from bind after every lookup has returned non-null.
     */
    private BottomsheetSwapSaveBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull View vgSheetLt, @NonNull FrameLayout swapSaveContainer, @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout swapSaveBottomSheet, @NonNull ImageView close, @NonNull ImageView ivClose, @NonNull ProgressBar progress, @NonNull RecyclerView list, @NonNull RecyclerView rvSwapSave, @NonNull MaterialButton btnSwap) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.vgSheetLt = vgSheetLt;
        this.swapSaveContainer = swapSaveContainer;
        this.bottomSheet = bottomSheet;
        this.swapSaveBottomSheet = swapSaveBottomSheet;
        this.close = close;
        this.ivClose = ivClose;
        this.progress = progress;
        this.list = list;
        this.rvSwapSave = rvSwapSave;
        this.btnSwap = btnSwap;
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
        // Attach is always false here. The addView below does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bottomsheet_swap_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetSwapSaveBinding bind(@NonNull View rootView) {
        // The starting 0 is never reported. Every break comes after id has been set to the id just
        // searched.
        int id = 0;
        missingId: {
            // The cast happens first, so a root that is not a CoordinatorLayout throws
            // ClassCastException before any lookup.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            // Lookups run in this order: vgSheetLt, swapSaveContainer, bottomSheet,
            // swapSaveBottomSheet, close, ivClose, progress, list, rvSwapSave, btnSwap. For
            // example, with both progress and btnSwap missing, the error names progress.
            id = R.id.vgSheetLt;
            View vgSheetLt = ViewBindings.findChildViewById(rootView, id);
            if (vgSheetLt == null) {
                break missingId;
            }
            id = R.id.swapSaveContainer;
            FrameLayout swapSaveContainer = ViewBindings.findChildViewById(rootView, id);
            if (swapSaveContainer == null) {
                break missingId;
            }
            id = R.id.bottomSheet;
            ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = R.id.swapSaveBottomSheet;
            ConstraintLayout swapSaveBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (swapSaveBottomSheet == null) {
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
            id = R.id.btnSwap;
            MaterialButton btnSwap = ViewBindings.findChildViewById(rootView, id);
            if (btnSwap == null) {
                break missingId;
            }
            // rootView and coordinatorLayout receive the same cast root.
            return new BottomsheetSwapSaveBinding((CoordinatorLayout) rootView, coordinatorLayout, vgSheetLt, swapSaveContainer, bottomSheet, swapSaveBottomSheet, close, ivClose, progress, list, rvSwapSave, btnSwap);
        }
        // Turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
