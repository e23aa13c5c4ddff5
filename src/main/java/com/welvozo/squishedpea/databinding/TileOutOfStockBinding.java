/*
 * Holds typed references to the views of the tile_out_of_stock layout: a FrameLayout root and a
 * single Button. Both inflate overloads build the view tree and pass it to bind, which finds the
 * button by id. If the button is absent, bind throws rather than returning, so any instance holds
 * a non-null button.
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

/** The views of layout tile_out_of_stock that the code binds. */
public final class TileOutOfStockBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnOutOfStock;

    private TileOutOfStockBinding(@NonNull FrameLayout rootView, @NonNull Button btnOutOfStock) {
        this.rootView = rootView;
        this.btnOutOfStock = btnOutOfStock;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TileOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TileOutOfStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the parent only supplies layout params. The view is added below
        // only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.tile_out_of_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TileOutOfStockBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            // The id is set before the lookup so that, after the break, it names the view that was
            // not found.
            id = R.id.btnOutOfStock;
            Button btnOutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (btnOutOfStock == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new TileOutOfStockBinding((FrameLayout) rootView, btnOutOfStock);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
