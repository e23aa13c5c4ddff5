/*
 * Binds the tile_add_to_cart_loading layout, whose FrameLayout root holds a ProgressBar under the
 * btnAddToCartLoading id. Both inflate overloads route through bind, which locates that
 * ProgressBar under the root and throws with its resource name if absent, so a returned binding
 * always has it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout tile_add_to_cart_loading that the code binds. */
public final class TileAddToCartLoadingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar btnAddToCartLoading;

    private TileAddToCartLoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar btnAddToCartLoading) {
        this.rootView = rootView;
        this.btnAddToCartLoading = btnAddToCartLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TileAddToCartLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TileAddToCartLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tile_add_to_cart_loading, parent, false);
        if (attachToParent) {
            // parent must be non-null here; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TileAddToCartLoadingBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.btnAddToCartLoading;
            // The generic result is assigned to ProgressBar unchecked, so a different view type
            // under this id fails with ClassCastException at this assignment.
            ProgressBar btnAddToCartLoading = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToCartLoading == null) {
                break missingId;
            }
            return new TileAddToCartLoadingBinding((FrameLayout) rootView, btnAddToCartLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
