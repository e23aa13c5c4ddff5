/*
 * Binds the checkout_time_slot layout: a time icon plus three text views for service name,
 * subtitle and time, held as final fields once bind has found them. Inflation also goes through
 * bind. bind checks the views in the order icon, name, subtitle, time and throws for the first
 * missing one; otherwise it wraps the root, which must be a ConstraintLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** CheckoutTimeSlotView's row (layout checkout_time_slot). */
public final class CheckoutTimeSlotBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTimeIcon;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; instances come only from bind, after all four views were found.
     */
    private CheckoutTimeSlotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTimeIcon,
            @NonNull TextView tvServiceName, @NonNull TextView tvSubtitle, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivTimeIcon = ivTimeIcon;
        this.tvServiceName = tvServiceName;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.checkout_time_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutTimeSlotBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the last id looked up, so after a break it names the missing view. With
        // tvSubtitle absent, id is R.id.tvSubtitle and tvTime is never searched.
        missingId: {
            id = R.id.ivTimeIcon;
            ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeIcon == null) {
                break missingId;
            }

            id = R.id.tvServiceName;
            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new CheckoutTimeSlotBinding((ConstraintLayout) rootView, ivTimeIcon, tvServiceName, tvSubtitle,
                    tvTime);
        }
        // The message carries the full resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
