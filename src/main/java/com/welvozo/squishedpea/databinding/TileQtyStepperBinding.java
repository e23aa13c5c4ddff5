/*
 * Gives typed access to a quantity stepper tile: a ConstraintLayout container, minus and plus
 * ImageButtons, an EditText for the count and a ProgressBar, all under a FrameLayout root. The
 * inflate overloads create the tile and pass its root to bind. bind looks up the five views in a
 * fixed order and stops at the first that is missing. That first gap decides the id named in the
 * thrown NullPointerException, so a returned binding has all five fields non-null.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout tile_qty_stepper that the code binds. */
public final class TileQtyStepperBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout llQtyStepper;

    @NonNull
    public final ImageButton btnStepperMinus;

    @NonNull
    public final EditText etCartItemQty;

    @NonNull
    public final ImageButton btnStepperPlus;

    @NonNull
    public final ProgressBar icBtnQtyLoading;

    private TileQtyStepperBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout llQtyStepper, @NonNull ImageButton btnStepperMinus, @NonNull EditText etCartItemQty, @NonNull ImageButton btnStepperPlus, @NonNull ProgressBar icBtnQtyLoading) {
        this.rootView = rootView;
        this.llQtyStepper = llQtyStepper;
        this.btnStepperMinus = btnStepperMinus;
        this.etCartItemQty = etCartItemQty;
        this.btnStepperPlus = btnStepperPlus;
        this.icBtnQtyLoading = icBtnQtyLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TileQtyStepperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached. The caller places the root into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TileQtyStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only contributes layout params. The optional add
        // follows, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tile_qty_stepper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TileQtyStepperBinding bind(@NonNull View rootView) {
        // The initial 0 is always overwritten before any break, since the first statement in the
        // block assigns a real id.
        int id = 0;
        missingId: {
            // Lookups run in the order container, minus, quantity, plus, loading. Each assigns id
            // first, so a break leaves id pointing at the failed view.
            id = R.id.llQtyStepper;
            ConstraintLayout llQtyStepper = ViewBindings.findChildViewById(rootView, id);
            if (llQtyStepper == null) {
                break missingId;
            }
            // Example: if the layout lacks btnStepperMinus, this lookup returns null. The block
            // breaks with id equal to R.id.btnStepperMinus, and the quantity, plus and loading
            // views are never searched.
            id = R.id.btnStepperMinus;
            ImageButton btnStepperMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnStepperMinus == null) {
                break missingId;
            }
            id = R.id.etCartItemQty;
            EditText etCartItemQty = ViewBindings.findChildViewById(rootView, id);
            if (etCartItemQty == null) {
                break missingId;
            }
            id = R.id.btnStepperPlus;
            ImageButton btnStepperPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnStepperPlus == null) {
                break missingId;
            }
            id = R.id.icBtnQtyLoading;
            ProgressBar icBtnQtyLoading = ViewBindings.findChildViewById(rootView, id);
            if (icBtnQtyLoading == null) {
                break missingId;
            }
            // Every view was found at this point. The cast throws ClassCastException if the root
            // is not a FrameLayout.
            return new TileQtyStepperBinding((FrameLayout) rootView, llQtyStepper, btnStepperMinus, etCartItemQty, btnStepperPlus, icBtnQtyLoading);
        }
        // Turns the failing id into its resource name, so the message reads as a layout name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
