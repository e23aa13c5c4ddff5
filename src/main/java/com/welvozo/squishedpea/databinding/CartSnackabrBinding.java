/*
 * Binds the cart snackbar layout to its message and undo text views. Both inflate paths reach
 * bind, which looks the two views up in order and throws naming the first one it cannot find. The
 * class keeps only these final references.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The cart's snackbar content (layout cart_snackabr): its message and the removal's undo. */
public final class CartSnackabrBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as AppCompatTextView: if the view under this ID is another type, the assignment in
     * bind throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final AppCompatTextView tvSnackbarMessage;

    @NonNull
    public final AppCompatTextView tvSnackbarUndo;

    private CartSnackabrBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvSnackbarMessage,
            @NonNull AppCompatTextView tvSnackbarUndo) {
        this.rootView = rootView;
        this.tvSnackbarMessage = tvSnackbarMessage;
        this.tvSnackbarUndo = tvSnackbarUndo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartSnackabrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent shapes LayoutParams only; it must be non-null when attachToParent is true, since
     * addView is called on it.
     */
    @NonNull
    public static CartSnackabrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_snackabr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartSnackabrBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If tvSnackbarUndo is absent, the message lookup passes, id is left at
        // R.id.tvSnackbarUndo, and that is the name reported.
        missingId: {
            id = R.id.tvSnackbarMessage;
            AppCompatTextView tvSnackbarMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSnackbarMessage == null) {
                break missingId;
            }

            id = R.id.tvSnackbarUndo;
            AppCompatTextView tvSnackbarUndo = ViewBindings.findChildViewById(rootView, id);
            if (tvSnackbarUndo == null) {
                break missingId;
            }

            return new CartSnackabrBinding((LinearLayout) rootView, tvSnackbarMessage, tvSnackbarUndo);
        }
        // Reached only through a break, so id names one of the two text views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
