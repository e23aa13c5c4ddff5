/*
 * Binds a removed-item row of the cart list to its product image and two text views. Both inflate
 * overloads end in bind, which looks the three views up in order and throws on the first one
 * missing. bind is the only caller of the private constructor, and the binding holds nothing
 * beyond these final references.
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

/** A removed product row of the cart list (layout cart_list_items_removed): image, name and size. */
public final class CartListItemsRemovedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgProductImage;

    @NonNull
    public final TextView txtCartProductsSaveForLaterTitle;

    @NonNull
    public final TextView txtCartProductsSaveForLaterQuantity;

    /**
     * Each argument goes to the field of the same name. The two TextView parameters share a type,
     * so swapping them at the call in bind would still compile but would bind the title and
     * quantity views the wrong way round.
     */
    private CartListItemsRemovedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProductImage, @NonNull TextView txtCartProductsSaveForLaterTitle, @NonNull TextView txtCartProductsSaveForLaterQuantity) {
        this.rootView = rootView;
        this.imgProductImage = imgProductImage;
        this.txtCartProductsSaveForLaterTitle = txtCartProductsSaveForLaterTitle;
        this.txtCartProductsSaveForLaterQuantity = txtCartProductsSaveForLaterQuantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are dropped during inflation, and the row has
     * no LayoutParams until something adds it to a parent.
     */
    @NonNull
    public static CartListItemsRemovedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it. When
     * attachToParent is false, parent only supplies LayoutParams.
     */
    @NonNull
    public static CartListItemsRemovedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_list_items_removed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartListItemsRemovedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each search so that the break leaves it naming the view that was
        // not found. If only the quantity view is absent, the image and title lookups pass and the
        // message names txtCartProductsSaveForLaterQuantity.
        missingId: {
            id = R.id.imgProductImage;
            ImageView imgProductImage = ViewBindings.findChildViewById(rootView, id);
            if (imgProductImage == null) {
                break missingId;
            }

            id = R.id.txtCartProductsSaveForLaterTitle;
            TextView txtCartProductsSaveForLaterTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCartProductsSaveForLaterTitle == null) {
                break missingId;
            }

            id = R.id.txtCartProductsSaveForLaterQuantity;
            TextView txtCartProductsSaveForLaterQuantity = ViewBindings.findChildViewById(rootView, id);
            if (txtCartProductsSaveForLaterQuantity == null) {
                break missingId;
            }

            return new CartListItemsRemovedBinding((LinearLayout) rootView, imgProductImage, txtCartProductsSaveForLaterTitle, txtCartProductsSaveForLaterQuantity);
        }
        // Reached only through a break, so id is always one of the three IDs above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
