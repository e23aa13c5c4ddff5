/*
 * Binds layout add_to_cart_button_product_tile, a FrameLayout root holding five container views:
 * add, loading, out of stock, out of stock with similar items, and stepper. bind finds each
 * container by id in that order and passes it to the bind method of its Tile binding type. It
 * keeps each result in a public field and only builds the object once all five have succeeded. If
 * any container is missing, the lookups stop and a NullPointerException names that container's id.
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

/** The views of layout add_to_cart_button_product_tile that the code binds. */
public final class AddToCartButtonProductTileBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The five container fields are assigned only in the constructor, which only bind calls once
     * every lookup has succeeded, so none of them is null on a built binding.
     */
    @NonNull
    public final TileAddToCartBinding btnAddToCartContainer;

    @NonNull
    public final TileAddToCartLoadingBinding btnAddToCartLoadingContainer;

    @NonNull
    public final TileOutOfStockBinding btnOutOfStockContainer;

    @NonNull
    public final TileOutOfStockSimilarBinding btnOutOfStockSimilarContainer;

    @NonNull
    public final TileQtyStepperBinding btnStepperContainer;

    private AddToCartButtonProductTileBinding(@NonNull FrameLayout rootView, @NonNull TileAddToCartBinding btnAddToCartContainer, @NonNull TileAddToCartLoadingBinding btnAddToCartLoadingContainer, @NonNull TileOutOfStockBinding btnOutOfStockContainer, @NonNull TileOutOfStockSimilarBinding btnOutOfStockSimilarContainer, @NonNull TileQtyStepperBinding btnStepperContainer) {
        this.rootView = rootView;
        this.btnAddToCartContainer = btnAddToCartContainer;
        this.btnAddToCartLoadingContainer = btnAddToCartLoadingContainer;
        this.btnOutOfStockContainer = btnOutOfStockContainer;
        this.btnOutOfStockSimilarContainer = btnOutOfStockSimilarContainer;
        this.btnStepperContainer = btnStepperContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddToCartButtonProductTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddToCartButtonProductTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params during inflation. It must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.add_to_cart_button_product_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddToCartButtonProductTileBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            // Example: if btnOutOfStockContainer is absent, id still holds
            // R.id.btnOutOfStockContainer at the break. The message names it, and the two
            // add-to-cart container bindings already built are discarded.
            id = R.id.btnAddToCartContainer;
            View btnAddToCartContainerView = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToCartContainerView == null) {
                break missingId;
            }
            // Each Tile bind runs before the next id is looked up, so a fault inside an earlier
            // container surfaces before any later container is checked.
            TileAddToCartBinding btnAddToCartContainer = TileAddToCartBinding.bind(btnAddToCartContainerView);
            id = R.id.btnAddToCartLoadingContainer;
            View btnAddToCartLoadingContainerView = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToCartLoadingContainerView == null) {
                break missingId;
            }
            TileAddToCartLoadingBinding btnAddToCartLoadingContainer = TileAddToCartLoadingBinding.bind(btnAddToCartLoadingContainerView);
            id = R.id.btnOutOfStockContainer;
            View btnOutOfStockContainerView = ViewBindings.findChildViewById(rootView, id);
            if (btnOutOfStockContainerView == null) {
                break missingId;
            }
            TileOutOfStockBinding btnOutOfStockContainer = TileOutOfStockBinding.bind(btnOutOfStockContainerView);
            id = R.id.btnOutOfStockSimilarContainer;
            View btnOutOfStockSimilarContainerView = ViewBindings.findChildViewById(rootView, id);
            if (btnOutOfStockSimilarContainerView == null) {
                break missingId;
            }
            TileOutOfStockSimilarBinding btnOutOfStockSimilarContainer = TileOutOfStockSimilarBinding.bind(btnOutOfStockSimilarContainerView);
            id = R.id.btnStepperContainer;
            View btnStepperContainerView = ViewBindings.findChildViewById(rootView, id);
            if (btnStepperContainerView == null) {
                break missingId;
            }
            TileQtyStepperBinding btnStepperContainer = TileQtyStepperBinding.bind(btnStepperContainerView);
            // The cast throws ClassCastException if the given view is not a FrameLayout, even when
            // all five containers were found.
            return new AddToCartButtonProductTileBinding((FrameLayout) rootView, btnAddToCartContainer, btnAddToCartLoadingContainer, btnOutOfStockContainer, btnOutOfStockSimilarContainer, btnStepperContainer);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
