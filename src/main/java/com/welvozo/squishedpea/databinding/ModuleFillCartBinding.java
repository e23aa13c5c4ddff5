/*
 * Binds the fill-cart card: two nested containers, a progress indicator held as its own nested
 * binding, a LastOrderItemsView, and fill-cart and shop-all buttons. bind resolves all six
 * children in order. It finds the progress child as a plain View and wraps it with
 * ProgressLayoutBinding.bind, so this binding owns a sub-binding rather than a raw view. The
 * inflate overloads only inflate the layout and delegate to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.home.ui.LastOrderItemsView;

/** The views of layout module_fill_cart that the code binds. */
public final class ModuleFillCartBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout layoutFillCartModule;

    @NonNull
    public final LinearLayout layoutFillCartContent;

    /**
     * Nested binding for the included progress layout, built from the view found under
     * R.id.progressBarContentLoading.
     */
    @NonNull
    public final ProgressLayoutBinding progressBarContentLoading;

    /**
     * Typed as the app's own LastOrderItemsView, so the layout must declare that class for this
     * id.
     */
    @NonNull
    public final LastOrderItemsView lastOrderItemsView;

    @NonNull
    public final Button btnFillCart;

    @NonNull
    public final Button btnShopAll;

    private ModuleFillCartBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutFillCartModule, @NonNull LinearLayout layoutFillCartContent, @NonNull ProgressLayoutBinding progressBarContentLoading, @NonNull LastOrderItemsView lastOrderItemsView, @NonNull Button btnFillCart, @NonNull Button btnShopAll) {
        this.rootView = rootView;
        this.layoutFillCartModule = layoutFillCartModule;
        this.layoutFillCartContent = layoutFillCartContent;
        this.progressBarContentLoading = progressBarContentLoading;
        this.lastOrderItemsView = lastOrderItemsView;
        this.btnFillCart = btnFillCart;
        this.btnShopAll = btnShopAll;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleFillCartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleFillCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_fill_cart, parent, false);
        // A true flag with a null parent fails here on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleFillCartBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.layoutFillCartModule;
            LinearLayout layoutFillCartModule = ViewBindings.findChildViewById(rootView, id);
            if (layoutFillCartModule == null) {
                break missingId;
            }
            id = R.id.layoutFillCartContent;
            LinearLayout layoutFillCartContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutFillCartContent == null) {
                break missingId;
            }
            id = R.id.progressBarContentLoading;
            // Looked up as a plain View because only the nested binding's bind needs it.
            View progressBarContentLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContentLoadingView == null) {
                break missingId;
            }
            // Wrapping happens before the remaining lookups, so any failure inside the nested bind
            // is thrown before later ids are checked.
            ProgressLayoutBinding progressBarContentLoading = ProgressLayoutBinding.bind(progressBarContentLoadingView);
            id = R.id.lastOrderItemsView;
            LastOrderItemsView lastOrderItemsView = ViewBindings.findChildViewById(rootView, id);
            if (lastOrderItemsView == null) {
                break missingId;
            }
            id = R.id.btnFillCart;
            Button btnFillCart = ViewBindings.findChildViewById(rootView, id);
            if (btnFillCart == null) {
                break missingId;
            }
            id = R.id.btnShopAll;
            Button btnShopAll = ViewBindings.findChildViewById(rootView, id);
            if (btnShopAll == null) {
                break missingId;
            }
            // All six lookups passed; the root cast requires a FrameLayout.
            return new ModuleFillCartBinding((FrameLayout) rootView, layoutFillCartModule, layoutFillCartContent, progressBarContentLoading, lastOrderItemsView, btnFillCart, btnShopAll);
        }
        // id holds the first failing lookup's id, e.g. R.id.btnShopAll when only the last button
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
