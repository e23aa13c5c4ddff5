/*
 * Binds layout fragment_deli_product_details, a FrameLayout whose children are name, unit price
 * and total price texts, a weight card and divider, a container layout, an action button and an
 * included progress overlay. The weight card and progress overlay are included layouts and are
 * held as nested bindings; the other children are held as their widget types. inflate builds the
 * hierarchy and delegates to bind, which looks up the eight children in a fixed order and throws
 * for the first one missing.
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

/** The views of layout fragment_deli_product_details that the code binds. */
public final class FragmentDeliProductDetailsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnDeliProductAction;

    /**
     * Held as a plain View, so any view class may carry this ID; the binding only needs it to
     * exist.
     */
    @NonNull
    public final View dividerDeliProductDetailWeight;

    @NonNull
    public final LinearLayout layoutContainerDeliProductDetail;

    /**
     * Progress overlay included from another layout; its views are reached through this nested
     * binding rather than found here.
     */
    @NonNull
    public final ProgressLayoutBinding layoutProgressBar;

    @NonNull
    public final TextView textDeliProductName;

    @NonNull
    public final TextView textDeliProductPrice;

    @NonNull
    public final TextView textDeliProductTotalPrice;

    /**
     * Weight card included from another layout, wrapped in its own binding after its root is found
     * under viewDeliDetailWeight.
     */
    @NonNull
    public final CardDeliProductDetailWeightBinding viewDeliDetailWeight;

    private FragmentDeliProductDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button btnDeliProductAction, @NonNull View dividerDeliProductDetailWeight, @NonNull LinearLayout layoutContainerDeliProductDetail, @NonNull ProgressLayoutBinding layoutProgressBar, @NonNull TextView textDeliProductName, @NonNull TextView textDeliProductPrice, @NonNull TextView textDeliProductTotalPrice, @NonNull CardDeliProductDetailWeightBinding viewDeliDetailWeight) {
        this.rootView = rootView;
        this.btnDeliProductAction = btnDeliProductAction;
        this.dividerDeliProductDetailWeight = dividerDeliProductDetailWeight;
        this.layoutContainerDeliProductDetail = layoutContainerDeliProductDetail;
        this.layoutProgressBar = layoutProgressBar;
        this.textDeliProductName = textDeliProductName;
        this.textDeliProductPrice = textDeliProductPrice;
        this.textDeliProductTotalPrice = textDeliProductTotalPrice;
        this.viewDeliDetailWeight = viewDeliDetailWeight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is not inside any
        // container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, so bind
        // receives the view it expects.
        View root = inflater.inflate(R.layout.fragment_deli_product_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliProductDetailsBinding bind(@NonNull View rootView) {
        // 0 is only a starting value; each check assigns the real ID before it can break.
        int id = 0;
        missingId: {
            id = R.id.btnDeliProductAction;
            Button btnDeliProductAction = ViewBindings.findChildViewById(rootView, id);
            if (btnDeliProductAction == null) {
                break missingId;
            }
            id = R.id.dividerDeliProductDetailWeight;
            View dividerDeliProductDetailWeight = ViewBindings.findChildViewById(rootView, id);
            if (dividerDeliProductDetailWeight == null) {
                break missingId;
            }
            id = R.id.layoutContainerDeliProductDetail;
            LinearLayout layoutContainerDeliProductDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainerDeliProductDetail == null) {
                break missingId;
            }
            id = R.id.layoutProgressBar;
            // An included layout is found as a plain View first and only then wrapped, so a
            // missing include breaks out before its binding is made.
            View layoutProgressBarView = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressBarView == null) {
                break missingId;
            }
            ProgressLayoutBinding layoutProgressBar = ProgressLayoutBinding.bind(layoutProgressBarView);
            id = R.id.textDeliProductName;
            TextView textDeliProductName = ViewBindings.findChildViewById(rootView, id);
            if (textDeliProductName == null) {
                break missingId;
            }
            id = R.id.textDeliProductPrice;
            TextView textDeliProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (textDeliProductPrice == null) {
                break missingId;
            }
            id = R.id.textDeliProductTotalPrice;
            TextView textDeliProductTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (textDeliProductTotalPrice == null) {
                break missingId;
            }
            id = R.id.viewDeliDetailWeight;
            View viewDeliDetailWeightView = ViewBindings.findChildViewById(rootView, id);
            if (viewDeliDetailWeightView == null) {
                break missingId;
            }
            CardDeliProductDetailWeightBinding viewDeliDetailWeight = CardDeliProductDetailWeightBinding.bind(viewDeliDetailWeightView);
            // The lookups and the constructor take the views in the same order. Adding a view
            // means adding a lookup, a field and a constructor argument together.
            return new FragmentDeliProductDetailsBinding((FrameLayout) rootView, btnDeliProductAction, dividerDeliProductDetailWeight, layoutContainerDeliProductDetail, layoutProgressBar, textDeliProductName, textDeliProductPrice, textDeliProductTotalPrice, viewDeliDetailWeight);
        }
        // For example, if textDeliProductPrice is absent, the five lookups before it succeed, the
        // sixth breaks, and the message names textDeliProductPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
