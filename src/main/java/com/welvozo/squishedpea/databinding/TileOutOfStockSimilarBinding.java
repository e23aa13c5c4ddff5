/*
 * Binds the tile_out_of_stock_similar layout, a FrameLayout holding one Button, to typed fields.
 * The inflate overloads create the views and delegate to bind. bind looks the button up by id and
 * either returns a binding or throws a NullPointerException naming the missing id, so a returned
 * binding never holds a null button.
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

/** The views of layout tile_out_of_stock_similar that the code binds. */
public final class TileOutOfStockSimilarBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnOutOfStockSimilar;

    private TileOutOfStockSimilarBinding(@NonNull FrameLayout rootView, @NonNull Button btnOutOfStockSimilar) {
        this.rootView = rootView;
        this.btnOutOfStockSimilar = btnOutOfStockSimilar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TileOutOfStockSimilarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment. The caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TileOutOfStockSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so layout params come from parent while the add stays
        // under this method's control. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.tile_out_of_stock_similar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TileOutOfStockSimilarBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            // Keeps the id in a variable so the error path below can report exactly which lookup
            // failed.
            id = R.id.btnOutOfStockSimilar;
            Button btnOutOfStockSimilar = ViewBindings.findChildViewById(rootView, id);
            if (btnOutOfStockSimilar == null) {
                break missingId;
            }
            // Reached only after the lookup succeeded. Casting a root that is not a FrameLayout
            // throws ClassCastException.
            return new TileOutOfStockSimilarBinding((FrameLayout) rootView, btnOutOfStockSimilar);
        }
        // Reached only through the break, so id holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
