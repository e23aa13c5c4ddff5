/*
 * Binds layout add_to_cart_qty_stepper, a FrameLayout root with a LinearLayout row, decrease and
 * increase buttons, an EditText for the quantity and a ProgressBar. bind looks these up by id in
 * that order and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout add_to_cart_qty_stepper that the code binds. */
public final class AddToCartQtyStepperBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llQtyStepper;

    @NonNull
    public final Button btnDecrease;

    /**
     * Holds the quantity as editable text. This class sets no value, range or input rule on it.
     */
    @NonNull
    public final EditText etCartItemQty;

    @NonNull
    public final Button btnIncrease;

    @NonNull
    public final ProgressBar icBtnQtyLoading;

    private AddToCartQtyStepperBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llQtyStepper, @NonNull Button btnDecrease, @NonNull EditText etCartItemQty, @NonNull Button btnIncrease, @NonNull ProgressBar icBtnQtyLoading) {
        this.rootView = rootView;
        this.llQtyStepper = llQtyStepper;
        this.btnDecrease = btnDecrease;
        this.etCartItemQty = etCartItemQty;
        this.btnIncrease = btnIncrease;
        this.icBtnQtyLoading = icBtnQtyLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddToCartQtyStepperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddToCartQtyStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends only layout params during inflation; it must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.add_to_cart_qty_stepper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddToCartQtyStepperBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.llQtyStepper;
            // Every lookup starts from rootView, not from llQtyStepper. The buttons, field and
            // progress bar are therefore found anywhere under the root, whether inside the row or
            // not.
            LinearLayout llQtyStepper = ViewBindings.findChildViewById(rootView, id);
            if (llQtyStepper == null) {
                break missingId;
            }
            id = R.id.btnDecrease;
            Button btnDecrease = ViewBindings.findChildViewById(rootView, id);
            if (btnDecrease == null) {
                break missingId;
            }
            id = R.id.etCartItemQty;
            EditText etCartItemQty = ViewBindings.findChildViewById(rootView, id);
            if (etCartItemQty == null) {
                break missingId;
            }
            id = R.id.btnIncrease;
            Button btnIncrease = ViewBindings.findChildViewById(rootView, id);
            if (btnIncrease == null) {
                break missingId;
            }
            // Example: if the first four views are found but icBtnQtyLoading is missing, id holds
            // R.id.icBtnQtyLoading at the break. The message names it and the four views found are
            // dropped.
            id = R.id.icBtnQtyLoading;
            ProgressBar icBtnQtyLoading = ViewBindings.findChildViewById(rootView, id);
            if (icBtnQtyLoading == null) {
                break missingId;
            }
            // The cast to FrameLayout throws ClassCastException if the given view is of another
            // type.
            return new AddToCartQtyStepperBinding((FrameLayout) rootView, llQtyStepper, btnDecrease, etCartItemQty, btnIncrease, icBtnQtyLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
