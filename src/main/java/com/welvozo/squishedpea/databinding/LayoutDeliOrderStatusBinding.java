/*
 * Binds layout_deli_order_status, a FrameLayout root with an order status ConstraintLayout and an
 * items TextView. Inflation ends in bind, which requires both children. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout layout_deli_order_status that the code binds. */
public final class LayoutDeliOrderStatusBinding implements ViewBinding {

    /**
     * Private and returned by getRoot typed as a FrameLayout, so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout orderStatusLayout;

    @NonNull
    public final TextView tvOrderItems;

    private LayoutDeliOrderStatusBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout orderStatusLayout, @NonNull TextView tvOrderItems) {
        this.rootView = rootView;
        this.orderStatusLayout = orderStatusLayout;
        this.tvOrderItems = tvOrderItems;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeliOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeliOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only lends layout params. addView then attaches
        // when asked and needs parent non-null.
        View root = inflater.inflate(R.layout.layout_deli_order_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeliOrderStatusBinding bind(@NonNull View rootView) {
        // The initial 0 is overwritten before any break, so the message never looks up id 0.
        int id = 0;
        missingId: {
            // Searched first, so when both views are absent this id is the one reported.
            id = R.id.orderStatusLayout;
            ConstraintLayout orderStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusLayout == null) {
                break missingId;
            }
            id = R.id.tvOrderItems;
            TextView tvOrderItems = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderItems == null) {
                break missingId;
            }
            // The root must be a FrameLayout or the cast throws.
            return new LayoutDeliOrderStatusBinding((FrameLayout) rootView, orderStatusLayout, tvOrderItems);
        }
        // getResourceName maps the id to a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
