/*
 * Holds the views of one row from item_dry_run_cart_product: product image, name, detail text and
 * quantity. The only inflate overload takes a parent and a flag. It inflates the layout,
 * optionally attaches the row, and calls bind. bind finds the four views below the root and throws
 * NullPointerException naming the first one absent. A holder built by bind has all four views set.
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

/** One removed cart product (layout item_dry_run_cart_product): image, name, details and quantity. */
public final class ItemDryRunCartProductBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView productImage;
    public final TextView productName;
    public final TextView detailText;
    public final TextView quantityText;

    /**
     * Private; instances come only from bind after every view was found.
     */
    private ItemDryRunCartProductBinding(LinearLayout rootView, ImageView productImage,
                                         TextView productName, TextView detailText,
                                         TextView quantityText) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.productName = productName;
        this.detailText = detailText;
        this.quantityText = quantityText;
    }

    /**
     * The only inflate overload here, so callers always pass a parent argument; null is allowed
     * when attachToParent is false.
     */
    @NonNull
    public static ItemDryRunCartProductBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent given with false still lets the inflater build the root's layout params for it.
        View root = inflater.inflate(R.layout.item_dry_run_cart_product, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDryRunCartProductBinding bind(@NonNull View rootView) {
        // id is set to productImage's ID before the block, so the first lookup uses it without a
        // reassignment. Each later step updates id before its own lookup.
        int id = R.id.productImage;
        missingId: {
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }
            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }
            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }
            // Reached after all four lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ItemDryRunCartProductBinding((LinearLayout) rootView, productImage, productName,
                    detailText, quantityText);
        }
        // Turns the first absent ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view passed to bind, for adding the row to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
