/*
 * Binds the cart_fee_bottom_sheet layout: inflate creates the view tree, and bind finds the close
 * icon, title and message under a LinearLayout root, throwing if any is missing. The constructor
 * is private, so inflate and bind are the only entry points. There is no one-argument inflate;
 * callers pass the parent and attach flag explicitly, with null and false allowed.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The fee explanation sheet (layout cart_fee_bottom_sheet): title, message and a close icon. */
public final class CartFeeBottomSheetBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final TextView tvMessage;

    private CartFeeBottomSheetBinding(LinearLayout rootView, ImageView ivClose, TextView tvTitle, TextView tvMessage) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static CartFeeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here even when asked; addView below attaches instead, so a null parent
        // with attachToParent true throws.
        View root = inflater.inflate(R.layout.cart_fee_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartFeeBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Checks run icon, then title, then message; the first null breaks out with id on that
        // view.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
            return new CartFeeBottomSheetBinding((LinearLayout) rootView, ivClose, tvTitle, tvMessage);
        }
        // This is only reached by a break; it names the missing view by its resource name in the
        // thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
