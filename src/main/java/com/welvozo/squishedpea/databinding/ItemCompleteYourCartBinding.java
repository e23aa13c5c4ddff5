/*
 * Holds the views of one Complete Your Cart product row. inflate builds the view tree from
 * item_complete_your_cart and passes it to bind. bind looks up six child views by ID and wraps
 * them, with the root, in a holder whose fields never change. Callers either inflate a new row or
 * bind a row that is already inflated. Either way, every field of the result is non-null, because
 * bind throws rather than return a partial holder.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** A product of the Complete Your Cart carousel (layout item_complete_your_cart): image, name, quantity and its buttons. */
public final class ItemCompleteYourCartBinding implements ViewBinding {

    /**
     * The view that was passed to bind. getRoot returns it so callers can place the row in a list
     * or container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductQuantity;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnDecrement;

    @NonNull
    public final Button btnIncrement;

    /**
     * Private, so instances come only from bind, which has already found every argument in the
     * layout.
     */
    private ItemCompleteYourCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct, @NonNull TextView tvProductName, @NonNull TextView tvProductQuantity, @NonNull Button btnAdd, @NonNull Button btnDecrement, @NonNull Button btnIncrement) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.tvProductName = tvProductName;
        this.tvProductQuantity = tvProductQuantity;
        this.btnAdd = btnAdd;
        this.btnDecrement = btnDecrement;
        this.btnIncrement = btnIncrement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompleteYourCartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompleteYourCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, and the view is added below by hand. Passing parent
        // still lets the inflater build the root's layout params from that container.
        View root = inflater.inflate(R.layout.item_complete_your_cart, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws
        // NullPointerException, so attaching needs a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompleteYourCartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its ID in id before searching. The first null leaves the block, so id
        // names the first absent view. If both btnAdd and btnIncrement are absent, only btnAdd is
        // reported.
        missingId: {
            id = R.id.ivProduct;
            // findChildViewById searches only the descendants of rootView, never rootView itself.
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvProductQuantity;
            TextView tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvProductQuantity == null) {
                break missingId;
            }

            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnDecrement;
            Button btnDecrement = ViewBindings.findChildViewById(rootView, id);
            if (btnDecrement == null) {
                break missingId;
            }

            id = R.id.btnIncrement;
            Button btnIncrement = ViewBindings.findChildViewById(rootView, id);
            if (btnIncrement == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new ItemCompleteYourCartBinding((LinearLayout) rootView, ivProduct, tvProductName, tvProductQuantity, btnAdd, btnDecrement, btnIncrement);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
