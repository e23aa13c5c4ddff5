/*
 * Binds the order-status card's views on a FrameLayout root: container, status icon, title,
 * message, time slot and cutoff texts, an order-editing description, and change-time and
 * edit-order buttons. Both inflate overloads funnel into bind, which checks in declaration order
 * that all nine children exist before the private constructor stores them in final fields. It
 * shares several view ids with the after-cutoff binding. It differs in binding a time slot, an
 * editing description, and change-time and edit-order buttons.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout module_order_status that the code binds. */
public final class ModuleOrderStatusBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout layoutOrderStatusModule;

    @NonNull
    public final ImageView ivOrderStatusIcon;

    @NonNull
    public final TextView tvOrderStatusTitle;

    @NonNull
    public final TextView tvOrderStatusMessage;

    @NonNull
    public final TextView tvOrderStatusTimeSlot;

    @NonNull
    public final TextView tvOrderStatusCutoffTime;

    @NonNull
    public final TextView tvOrderEditingDesc;

    /**
     * The binding attaches no click handling; the caller wires the buttons after binding.
     */
    @NonNull
    public final Button btnChangeTime;

    @NonNull
    public final Button btnEditOrder;

    private ModuleOrderStatusBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutOrderStatusModule, @NonNull ImageView ivOrderStatusIcon, @NonNull TextView tvOrderStatusTitle, @NonNull TextView tvOrderStatusMessage, @NonNull TextView tvOrderStatusTimeSlot, @NonNull TextView tvOrderStatusCutoffTime, @NonNull TextView tvOrderEditingDesc, @NonNull Button btnChangeTime, @NonNull Button btnEditOrder) {
        this.rootView = rootView;
        this.layoutOrderStatusModule = layoutOrderStatusModule;
        this.ivOrderStatusIcon = ivOrderStatusIcon;
        this.tvOrderStatusTitle = tvOrderStatusTitle;
        this.tvOrderStatusMessage = tvOrderStatusMessage;
        this.tvOrderStatusTimeSlot = tvOrderStatusTimeSlot;
        this.tvOrderStatusCutoffTime = tvOrderStatusCutoffTime;
        this.tvOrderEditingDesc = tvOrderEditingDesc;
        this.btnChangeTime = btnChangeTime;
        this.btnEditOrder = btnEditOrder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is unattached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach left false the inflater returns the layout's own root; passing parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.module_order_status, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleOrderStatusBinding bind(@NonNull View rootView) {
        // The starting value is always replaced at the first lookup, before any break is possible.
        int id = 0;
        // Every lookup that returns null breaks here with id naming it; with both buttons missing,
        // only R.id.btnChangeTime is reported because it is checked first.
        missingId: {
            id = R.id.layoutOrderStatusModule;
            LinearLayout layoutOrderStatusModule = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderStatusModule == null) {
                break missingId;
            }
            id = R.id.ivOrderStatusIcon;
            ImageView ivOrderStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderStatusIcon == null) {
                break missingId;
            }
            id = R.id.tvOrderStatusTitle;
            TextView tvOrderStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusTitle == null) {
                break missingId;
            }
            id = R.id.tvOrderStatusMessage;
            TextView tvOrderStatusMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusMessage == null) {
                break missingId;
            }
            id = R.id.tvOrderStatusTimeSlot;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // this id.
            TextView tvOrderStatusTimeSlot = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusTimeSlot == null) {
                break missingId;
            }
            id = R.id.tvOrderStatusCutoffTime;
            TextView tvOrderStatusCutoffTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusCutoffTime == null) {
                break missingId;
            }
            id = R.id.tvOrderEditingDesc;
            TextView tvOrderEditingDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderEditingDesc == null) {
                break missingId;
            }
            id = R.id.btnChangeTime;
            Button btnChangeTime = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeTime == null) {
                break missingId;
            }
            id = R.id.btnEditOrder;
            Button btnEditOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnEditOrder == null) {
                break missingId;
            }
            // Reached only when all nine views were found; a root that is not a FrameLayout throws
            // ClassCastException.
            return new ModuleOrderStatusBinding((FrameLayout) rootView, layoutOrderStatusModule, ivOrderStatusIcon, tvOrderStatusTitle, tvOrderStatusMessage, tvOrderStatusTimeSlot, tvOrderStatusCutoffTime, tvOrderEditingDesc, btnChangeTime, btnEditOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException whichever view was missing, so only the
        // message tells the cases apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
