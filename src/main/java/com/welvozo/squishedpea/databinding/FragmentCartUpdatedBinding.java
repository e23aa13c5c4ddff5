/*
 * Wraps the inflated fragment_cart_updated view tree and holds its two buttons with the
 * LinearLayout root. The only inflate overload takes a parent and an attach flag, builds the tree
 * and passes it to bind. bind finds btnUpdate and then btnDiscard, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The cart-updated dialog after sign-in (layout fragment_cart_updated): the update and discard buttons. */
public final class FragmentCartUpdatedBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final Button btnUpdate;
    public final Button btnDiscard;

    /**
     * Only bind calls this, and only after both lookups returned non-null views.
     */
    private FragmentCartUpdatedBinding(LinearLayout rootView, Button btnUpdate, Button btnDiscard) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.btnDiscard = btnDiscard;
    }

    @NonNull
    public static FragmentCartUpdatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies LayoutParams only; attachToParent true requires a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_cart_updated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCartUpdatedBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the ID that was not found, so the message below names that
        // view.
        missingId: {
            id = R.id.btnUpdate;
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }
            id = R.id.btnDiscard;
            Button btnDiscard = ViewBindings.findChildViewById(rootView, id);
            if (btnDiscard == null) {
                break missingId;
            }
            // Both buttons were found; the cast requires the layout's root to be a LinearLayout.
            return new FragmentCartUpdatedBinding((LinearLayout) rootView, btnUpdate, btnDiscard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
