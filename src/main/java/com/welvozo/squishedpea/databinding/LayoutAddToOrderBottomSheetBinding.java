/*
 * Binds the add-to-order bottom sheet: a close icon and heading, a container for current orders, a
 * drop-down, the product's image, name, price and unit price, add and cancel buttons, and an
 * included progress layout. bind walks these eleven ids in that order beneath the LinearLayout
 * root. The first ten are plain lookups; the last is an include whose root view is handed to
 * ProgressLayoutBinding.bind. The holder is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout layout_add_to_order_bottom_sheet that the code binds. */
public final class LayoutAddToOrderBottomSheetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCloseSheet;

    @NonNull
    public final TextView tvModalHeading;

    @NonNull
    public final LinearLayout layoutCurrentOrders;

    @NonNull
    public final AutoCompleteTextView dropDown;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final TextView productUnitPrice;

    @NonNull
    public final Button btnAddToOrder;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ProgressLayoutBinding progressBar;

    private LayoutAddToOrderBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseSheet, @NonNull TextView tvModalHeading, @NonNull LinearLayout layoutCurrentOrders, @NonNull AutoCompleteTextView dropDown, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView productPrice, @NonNull TextView productUnitPrice, @NonNull Button btnAddToOrder, @NonNull Button btnCancel, @NonNull ProgressLayoutBinding progressBar) {
        this.rootView = rootView;
        this.ivCloseSheet = ivCloseSheet;
        this.tvModalHeading = tvModalHeading;
        this.layoutCurrentOrders = layoutCurrentOrders;
        this.dropDown = dropDown;
        this.productImage = productImage;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productUnitPrice = productUnitPrice;
        this.btnAddToOrder = btnAddToOrder;
        this.btnCancel = btnCancel;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddToOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddToOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached, so parent only shapes layout params, then attached with
        // addView when requested. A true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.layout_add_to_order_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddToOrderBottomSheetBinding bind(@NonNull View rootView) {
        // The initial zero is always overwritten before any break, since every break follows an
        // assignment, so the error path gets a real id.
        int id = 0;
        missingId: {
            // Lookups run top to bottom in field order. For example, if dropDown and productPrice
            // are both absent, id is still R.id.dropDown at the break, so the message names
            // dropDown.
            id = R.id.ivCloseSheet;
            ImageView ivCloseSheet = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSheet == null) {
                break missingId;
            }
            id = R.id.tvModalHeading;
            TextView tvModalHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvModalHeading == null) {
                break missingId;
            }
            id = R.id.layoutCurrentOrders;
            LinearLayout layoutCurrentOrders = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrentOrders == null) {
                break missingId;
            }
            // The view under this id must be an AutoCompleteTextView or a subclass. Otherwise this
            // assignment throws ClassCastException rather than the missing-id message.
            id = R.id.dropDown;
            AutoCompleteTextView dropDown = ViewBindings.findChildViewById(rootView, id);
            if (dropDown == null) {
                break missingId;
            }
            id = R.id.productImage;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }
            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }
            id = R.id.productPrice;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }
            id = R.id.productUnitPrice;
            TextView productUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (productUnitPrice == null) {
                break missingId;
            }
            id = R.id.btnAddToOrder;
            Button btnAddToOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToOrder == null) {
                break missingId;
            }
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            // progressBar is an include: it is found as a plain View, and its inner views are
            // bound separately below.
            id = R.id.progressBar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            // An exception from the nested bind leaves this method directly, skipping the
            // missing-id message. The progressBar field holds this nested binding, not a
            // ProgressBar widget.
            ProgressLayoutBinding progressBar = ProgressLayoutBinding.bind(progressBarView);
            return new LayoutAddToOrderBottomSheetBinding((LinearLayout) rootView, ivCloseSheet, tvModalHeading, layoutCurrentOrders, dropDown, productImage, productName, productPrice, productUnitPrice, btnAddToOrder, btnCancel, progressBar);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
