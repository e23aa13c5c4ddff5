/*
 * Binds layout_confirmation_swap_save, whose FrameLayout root holds a CoordinatorLayout, a
 * ConstraintLayout sheet, an arrow icon, a RecyclerView and a button. inflate builds the view tree
 * and defers to bind. bind resolves each child by id and constructs the binding only once all five
 * are found. Callers then reach the views through the public final fields, which do not change
 * after construction.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The swap-and-save sheet of the order confirmation (layout layout_confirmation_swap_save). */
public final class LayoutConfirmationSwapSaveBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns it typed as a FrameLayout rather
     * than a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorSwapSave;

    @NonNull
    public final ConstraintLayout clBottomSheetSwapSave;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final RecyclerView rvSwapsAndSaves;

    @NonNull
    public final Button btnSwap;

    private LayoutConfirmationSwapSaveBinding(@NonNull FrameLayout rootView, @NonNull CoordinatorLayout coordinatorSwapSave, @NonNull ConstraintLayout clBottomSheetSwapSave, @NonNull ImageView arrowIcon, @NonNull RecyclerView rvSwapsAndSaves, @NonNull Button btnSwap) {
        this.rootView = rootView;
        this.coordinatorSwapSave = coordinatorSwapSave;
        this.clBottomSheetSwapSave = clBottomSheetSwapSave;
        this.arrowIcon = arrowIcon;
        this.rvSwapsAndSaves = rvSwapsAndSaves;
        this.btnSwap = btnSwap;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfirmationSwapSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConfirmationSwapSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach false gives the root the parent's layout params.
        // The explicit addView then attaches it only when asked, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_confirmation_swap_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConfirmationSwapSaveBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in field order. If several views are absent, the earliest one in this
            // sequence is the one reported, so coordinatorSwapSave is named before any of the
            // rest.
            id = R.id.coordinatorSwapSave;
            CoordinatorLayout coordinatorSwapSave = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorSwapSave == null) {
                break missingId;
            }

            id = R.id.clBottomSheetSwapSave;
            ConstraintLayout clBottomSheetSwapSave = ViewBindings.findChildViewById(rootView, id);
            if (clBottomSheetSwapSave == null) {
                break missingId;
            }

            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.rvSwapsAndSaves;
            RecyclerView rvSwapsAndSaves = ViewBindings.findChildViewById(rootView, id);
            if (rvSwapsAndSaves == null) {
                break missingId;
            }

            id = R.id.btnSwap;
            Button btnSwap = ViewBindings.findChildViewById(rootView, id);
            if (btnSwap == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null. The cast requires the supplied
            // or inflated root to be a FrameLayout.
            return new LayoutConfirmationSwapSaveBinding((FrameLayout) rootView, coordinatorSwapSave, clBottomSheetSwapSave, arrowIcon, rvSwapsAndSaves, btnSwap);
        }
        // getResourceName turns the int id into a readable name. For example, it gives
        // package:id/btnSwap when btnSwap is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
