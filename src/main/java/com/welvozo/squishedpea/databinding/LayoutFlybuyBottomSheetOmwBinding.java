/*
 * Binds layout_flybuy_bottom_sheet_omw: a FrameLayout root wrapping a LinearLayout panel with an
 * on-my-way button, an I-have-arrived button and an already-picked-up text. It is bound either on
 * its own through inflate or by the enclosing sheet's binding, which calls bind on the included
 * view. bind requires all four children in a fixed order and throws NullPointerException naming
 * the first one missing. No click handling is set here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The on-my-way panel of the pickup arrival sheet (layout layout_flybuy_bottom_sheet_omw). */
public final class LayoutFlybuyBottomSheetOmwBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * A child of the FrameLayout root, found by ID, distinct from getRoot.
     */
    @NonNull
    public final LinearLayout layoutFlybuyBottomSheetOmw;

    /**
     * The two buttons are only stored here; which one shows or what a click does is decided by
     * whoever holds the binding.
     */
    @NonNull
    public final Button btnFlybuyOmwOnMyWay;

    @NonNull
    public final Button btnFlybuyOmwIHaveArrived;

    @NonNull
    public final TextView tvFlybuyOmwAlreadyPicked;

    private LayoutFlybuyBottomSheetOmwBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutFlybuyBottomSheetOmw, @NonNull Button btnFlybuyOmwOnMyWay, @NonNull Button btnFlybuyOmwIHaveArrived, @NonNull TextView tvFlybuyOmwAlreadyPicked) {
        this.rootView = rootView;
        this.layoutFlybuyBottomSheetOmw = layoutFlybuyBottomSheetOmw;
        this.btnFlybuyOmwOnMyWay = btnFlybuyOmwOnMyWay;
        this.btnFlybuyOmwIHaveArrived = btnFlybuyOmwIHaveArrived;
        this.tvFlybuyOmwAlreadyPicked = tvFlybuyOmwAlreadyPicked;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFlybuyBottomSheetOmwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFlybuyBottomSheetOmwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps root the layout's own FrameLayout rather than parent, which bind casts.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_flybuy_bottom_sheet_omw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFlybuyBottomSheetOmwBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order: panel container, on-my-way button, arrived button, then the already-picked text.
        // When the enclosing sheet binds this panel, a failure here ends the whole sheet's
        // binding.
        missingId: {
            id = R.id.layoutFlybuyBottomSheetOmw;
            LinearLayout layoutFlybuyBottomSheetOmw = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlybuyBottomSheetOmw == null) {
                break missingId;
            }

            id = R.id.btnFlybuyOmwOnMyWay;
            Button btnFlybuyOmwOnMyWay = ViewBindings.findChildViewById(rootView, id);
            if (btnFlybuyOmwOnMyWay == null) {
                break missingId;
            }

            id = R.id.btnFlybuyOmwIHaveArrived;
            Button btnFlybuyOmwIHaveArrived = ViewBindings.findChildViewById(rootView, id);
            if (btnFlybuyOmwIHaveArrived == null) {
                break missingId;
            }

            id = R.id.tvFlybuyOmwAlreadyPicked;
            TextView tvFlybuyOmwAlreadyPicked = ViewBindings.findChildViewById(rootView, id);
            if (tvFlybuyOmwAlreadyPicked == null) {
                break missingId;
            }

            // The root must be a FrameLayout, so an include of this layout has to keep that root
            // type, or this throws ClassCastException.
            return new LayoutFlybuyBottomSheetOmwBinding((FrameLayout) rootView, layoutFlybuyBottomSheetOmw, btnFlybuyOmwOnMyWay, btnFlybuyOmwIHaveArrived, tvFlybuyOmwAlreadyPicked);
        }
        // For example, with btnFlybuyOmwIHaveArrived missing, id holds its ID and the message ends
        // in package:id/btnFlybuyOmwIHaveArrived. The text view is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
