/*
 * Binds layout add_to_cart_button, a FrameLayout root holding five included child layouts: the add
 * action, a loading spinner, two out-of-stock variants and the quantity stepper. bind finds each
 * child by id in a fixed order and passes it to that child binding's own bind method. The result
 * is a whole tree of bindings, built in one call. A failure at any step stops the remaining
 * lookups, and either this class or the child binding throws a NullPointerException that names the
 * missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout add_to_cart_button that the code binds. */
public final class AddToCartButtonBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Three of these children bind a view under the same id, button. Each of those lookups starts
     * from its own child's root, so the three buttons are kept apart rather than all resolving to
     * the first match.
     */
    @NonNull
    public final AddToCartActionBinding addToCart;

    @NonNull
    public final AddToCartLoadingBinding addToCartLoading;

    @NonNull
    public final AddToCartOutOfStockBinding outOfStock;

    @NonNull
    public final AddToCartOutOfStockSimilarBinding outOfStockSimilar;

    @NonNull
    public final AddToCartQtyStepperBinding qtyStepper;

    private AddToCartButtonBinding(@NonNull FrameLayout rootView, @NonNull AddToCartActionBinding addToCart, @NonNull AddToCartLoadingBinding addToCartLoading, @NonNull AddToCartOutOfStockBinding outOfStock, @NonNull AddToCartOutOfStockSimilarBinding outOfStockSimilar, @NonNull AddToCartQtyStepperBinding qtyStepper) {
        this.rootView = rootView;
        this.addToCart = addToCart;
        this.addToCartLoading = addToCartLoading;
        this.outOfStock = outOfStock;
        this.outOfStockSimilar = outOfStockSimilar;
        this.qtyStepper = qtyStepper;
    }

    /** The quantity stepper, under the name the buttons' click listener reads it by. */
    @NonNull
    public AddToCartQtyStepperBinding getQuantityStepper() {
        // Returns the same object held in the public qtyStepper field; no new binding is created.
        return qtyStepper;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddToCartButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddToCartButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and only added to parent afterwards, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.add_to_cart_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddToCartButtonBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            // id always holds the id currently being looked up, so after a break the message names
            // the first missing view. For example, if addToCart is found but addToCartLoading is
            // not, the message names addToCartLoading, and outOfStock, outOfStockSimilar and
            // qtyStepper are never checked.
            id = R.id.addToCart;
            View addToCartView = ViewBindings.findChildViewById(rootView, id);
            if (addToCartView == null) {
                break missingId;
            }
            // If a child view is present but lacks its own required view, this nested bind throws
            // first, and its message names that inner id.
            AddToCartActionBinding addToCart = AddToCartActionBinding.bind(addToCartView);
            id = R.id.addToCartLoading;
            View addToCartLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (addToCartLoadingView == null) {
                break missingId;
            }
            AddToCartLoadingBinding addToCartLoading = AddToCartLoadingBinding.bind(addToCartLoadingView);
            id = R.id.outOfStock;
            View outOfStockView = ViewBindings.findChildViewById(rootView, id);
            if (outOfStockView == null) {
                break missingId;
            }
            AddToCartOutOfStockBinding outOfStock = AddToCartOutOfStockBinding.bind(outOfStockView);
            id = R.id.outOfStockSimilar;
            View outOfStockSimilarView = ViewBindings.findChildViewById(rootView, id);
            if (outOfStockSimilarView == null) {
                break missingId;
            }
            AddToCartOutOfStockSimilarBinding outOfStockSimilar = AddToCartOutOfStockSimilarBinding.bind(outOfStockSimilarView);
            id = R.id.qtyStepper;
            View qtyStepperView = ViewBindings.findChildViewById(rootView, id);
            if (qtyStepperView == null) {
                break missingId;
            }
            AddToCartQtyStepperBinding qtyStepper = AddToCartQtyStepperBinding.bind(qtyStepperView);
            // The cast requires the given view to be a FrameLayout. Each child's bind has already
            // cast that child's root the same way.
            return new AddToCartButtonBinding((FrameLayout) rootView, addToCart, addToCartLoading, outOfStock, outOfStockSimilar, qtyStepper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
