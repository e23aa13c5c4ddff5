/*
 * Binds the tile_add_to_cart layout: a FrameLayout root and its add-to-cart Button. inflate builds
 * the view tree, optionally adds it to a parent, and passes the root to bind. bind returns a
 * binding only if the button is found and otherwise throws naming its id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout tile_add_to_cart that the code binds. */
public final class TileAddToCartBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnAddToCart;

    private TileAddToCartBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddToCart) {
        this.rootView = rootView;
        this.btnAddToCart = btnAddToCart;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TileAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TileAddToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind always receives the tile's root, not the parent, even
        // when attaching.
        View root = inflater.inflate(R.layout.tile_add_to_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TileAddToCartBinding bind(@NonNull View rootView) {
        // The starting 0 is never read: id is overwritten before the only break.
        int id = 0;
        missingId: {
            id = R.id.btnAddToCart;
            Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToCart == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails this cast.
            return new TileAddToCartBinding((FrameLayout) rootView, btnAddToCart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
