/*
 * Binds layout_deli_store_info, whose LinearLayout root must contain one store-address TextView.
 * inflate inflates the layout and calls bind. bind returns the binding, or throws naming that id
 * when the view is missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout layout_deli_store_info that the code binds. */
public final class LayoutDeliStoreInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once in the constructor and non-null whenever bind returns.
     */
    @NonNull
    public final TextView tvStoreAddress;

    private LayoutDeliStoreInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStoreAddress) {
        this.rootView = rootView;
        this.tvStoreAddress = tvStoreAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeliStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeliStoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, then addView below runs when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_deli_store_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeliStoreInfoBinding bind(@NonNull View rootView) {
        // With a single lookup, id is R.id.tvStoreAddress whenever the failure path runs.
        int id = 0;
        missingId: {
            id = R.id.tvStoreAddress;
            TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreAddress == null) {
                break missingId;
            }
            // Casting the root requires it to be a LinearLayout.
            return new LayoutDeliStoreInfoBinding((LinearLayout) rootView, tvStoreAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing address view surfaces here as a NullPointerException carrying its resource
        // name, rather than as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
