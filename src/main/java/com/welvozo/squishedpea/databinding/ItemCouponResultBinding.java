/*
 * Holds the one button of a coupon result row, btnClipCoupon, from item_coupon_result. inflate
 * builds the row and bind finds the button under the root. bind throws NullPointerException naming
 * the ID when the button is absent, so a returned holder always has both fields set.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout item_coupon_result that the code binds. */
public final class ItemCouponResultBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnClipCoupon;

    /**
     * Private; bind is the only path that creates an instance, after the button was found.
     */
    private ItemCouponResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClipCoupon) {
        this.rootView = rootView;
        this.btnClipCoupon = btnClipCoupon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params for the root; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.item_coupon_result, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponResultBinding bind(@NonNull View rootView) {
        // id starts at 0 but is set to btnClipCoupon's ID before the only lookup, so the error
        // path always names that button.
        int id = 0;
        missingId: {
            id = R.id.btnClipCoupon;
            Button btnClipCoupon = ViewBindings.findChildViewById(rootView, id);
            if (btnClipCoupon == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemCouponResultBinding((ConstraintLayout) rootView, btnClipCoupon);
        }
        // getResourceName produces the package:type/entry name of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
