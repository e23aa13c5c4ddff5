/*
 * Binds the update-order layout, a LinearLayout root with an action button and a RecyclerView of
 * order items. Inflating goes through bind, which finds both children in that order and throws a
 * NullPointerException naming the first one missing; only then is the private constructor called.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout fragment_deli_update_order that the code binds. */
public final class FragmentDeliUpdateOrderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView rvOrderItems;

    private FragmentDeliUpdateOrderBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull RecyclerView rvOrderItems) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.rvOrderItems = rvOrderItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliUpdateOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliUpdateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps the parent's
        // layout params while returning the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_deli_update_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliUpdateOrderBinding bind(@NonNull View rootView) {
        // The starting 0 is never read: both lookups assign id before any break can happen, so the
        // error message names a real id.
        int id = 0;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.rvOrderItems;
            RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderItems == null) {
                break missingId;
            }
            // The root cast fails with ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new FragmentDeliUpdateOrderBinding((LinearLayout) rootView, actionButton, rvOrderItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
