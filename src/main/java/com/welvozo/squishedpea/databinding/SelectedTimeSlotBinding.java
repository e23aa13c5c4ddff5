/*
 * Binds the time slot block: two buttons, two icons, a text container and four text views under a
 * ConstraintLayout root. inflate creates the view tree from selected_time_slot and hands the root
 * to bind, which looks up the nine required children by ID in a fixed order. A binding is built
 * only when every lookup succeeds, so callers can use all fields without null checks. A missing
 * view raises a NullPointerException that names its ID instead.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The time slot block a method section includes: the chosen slot or the buttons to pick one. */
public final class SelectedTimeSlotBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding holds both buttons and sets no visibility on either one.
     */
    @NonNull
    public final Button btnChangeTimeSlot;

    @NonNull
    public final Button btnSelectTimeSlot;

    @NonNull
    public final ImageView ivSelectedSlotIcon;

    @NonNull
    public final ImageView ivSlotEditIcon;

    @NonNull
    public final ConstraintLayout layoutTimeSlotText;

    /**
     * Note the capital V: this field is distinct from tvSelectedTime and tvSelectedTimeSlot, and
     * each of the three is bound to its own ID.
     */
    @NonNull
    public final TextView tVSelectedSlot;

    @NonNull
    public final TextView tvSelectedTime;

    @NonNull
    public final TextView tvSelectedTimeSlot;

    @NonNull
    public final TextView tvTimeSlotTitle;

    private SelectedTimeSlotBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnChangeTimeSlot,
            @NonNull Button btnSelectTimeSlot,
            @NonNull ImageView ivSelectedSlotIcon,
            @NonNull ImageView ivSlotEditIcon,
            @NonNull ConstraintLayout layoutTimeSlotText,
            @NonNull TextView tVSelectedSlot,
            @NonNull TextView tvSelectedTime,
            @NonNull TextView tvSelectedTimeSlot,
            @NonNull TextView tvTimeSlotTitle) {
        this.rootView = rootView;
        this.btnChangeTimeSlot = btnChangeTimeSlot;
        this.btnSelectTimeSlot = btnSelectTimeSlot;
        this.ivSelectedSlotIcon = ivSelectedSlotIcon;
        this.ivSlotEditIcon = ivSlotEditIcon;
        this.layoutTimeSlotText = layoutTimeSlotText;
        this.tVSelectedSlot = tVSelectedSlot;
        this.tvSelectedTime = tvSelectedTime;
        this.tvSelectedTimeSlot = tvSelectedTimeSlot;
        this.tvTimeSlotTitle = tvTimeSlotTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectedTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false sizes the root with the parent's layout
        // params. addView below attaches it only on request and then requires a non-null parent.
        View root = inflater.inflate(R.layout.selected_time_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectedTimeSlotBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id and then breaks out on null, and the code after
        // the block converts that last stored ID into a name. For example, with both buttons found
        // but ivSelectedSlotIcon missing, the message names id/ivSelectedSlotIcon and the six
        // later IDs are never searched.
        missingId: {
            id = R.id.btnChangeTimeSlot;
            Button btnChangeTimeSlot = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeTimeSlot == null) {
                break missingId;
            }

            id = R.id.btnSelectTimeSlot;
            Button btnSelectTimeSlot = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectTimeSlot == null) {
                break missingId;
            }

            id = R.id.ivSelectedSlotIcon;
            ImageView ivSelectedSlotIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedSlotIcon == null) {
                break missingId;
            }

            id = R.id.ivSlotEditIcon;
            ImageView ivSlotEditIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSlotEditIcon == null) {
                break missingId;
            }

            // Like every lookup here, this one searches the whole subtree under rootView, so the
            // text views found later need not be inside this container.
            id = R.id.layoutTimeSlotText;
            ConstraintLayout layoutTimeSlotText = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeSlotText == null) {
                break missingId;
            }

            id = R.id.tVSelectedSlot;
            TextView tVSelectedSlot = ViewBindings.findChildViewById(rootView, id);
            if (tVSelectedSlot == null) {
                break missingId;
            }

            id = R.id.tvSelectedTime;
            TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedTime == null) {
                break missingId;
            }

            id = R.id.tvSelectedTimeSlot;
            TextView tvSelectedTimeSlot = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedTimeSlot == null) {
                break missingId;
            }

            id = R.id.tvTimeSlotTitle;
            TextView tvTimeSlotTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSlotTitle == null) {
                break missingId;
            }

            // The unchecked cast requires the root to be a ConstraintLayout; any other root type
            // throws ClassCastException even if all nine children were found.
            return new SelectedTimeSlotBinding((ConstraintLayout) rootView, btnChangeTimeSlot, btnSelectTimeSlot, ivSelectedSlotIcon, ivSlotEditIcon, layoutTimeSlotText, tVSelectedSlot, tvSelectedTime, tvSelectedTimeSlot, tvTimeSlotTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
