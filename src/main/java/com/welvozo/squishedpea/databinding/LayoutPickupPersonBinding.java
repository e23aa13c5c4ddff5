/*
 * Gives typed access to the pickup-person form: a LinearLayout root with two EditText fields. The
 * inflate overloads create the view tree and hand it to bind. bind looks up both fields by ID and
 * builds the binding, or throws a NullPointerException naming whichever field it could not find
 * first.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** Who picks the order up (layout layout_pickup_person): first and last name. */
public final class LayoutPickupPersonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPickupFirstName;

    @NonNull
    public final EditText etPickupLastName;

    private LayoutPickupPersonBinding(@NonNull LinearLayout rootView, @NonNull EditText etPickupFirstName, @NonNull EditText etPickupLastName) {
        this.rootView = rootView;
        this.etPickupFirstName = etPickupFirstName;
        this.etPickupLastName = etPickupLastName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPickupPersonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPickupPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params here. Attaching is done separately below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_pickup_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPickupPersonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Leaving the block by break skips the return and reaches the throw with id set to the
        // last ID tried. If etPickupFirstName is missing, etPickupLastName is never searched.
        missingId: {
            id = R.id.etPickupFirstName;
            EditText etPickupFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etPickupFirstName == null) {
                break missingId;
            }

            id = R.id.etPickupLastName;
            EditText etPickupLastName = ViewBindings.findChildViewById(rootView, id);
            if (etPickupLastName == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new LayoutPickupPersonBinding((LinearLayout) rootView, etPickupFirstName, etPickupLastName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
