/*
 * Holds typed references to the views of layout_drop_ferry_bottomsheet: a title, a description, an
 * action button, a close image and a FAQ link under a ConstraintLayout root. Callers get an
 * instance from an inflate overload, which builds the view tree and hands it to bind, or they call
 * bind on a tree they already have. bind looks up each required child by ID in a fixed order and
 * stops at the first one absent, throwing a NullPointerException that names it. So any instance it
 * returns holds five non-null views.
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

/** The views of layout layout_drop_ferry_bottomsheet that the code binds. */
public final class LayoutDropFerryBottomsheetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ImageView imgClose;

    /** The link to how ferry orders work (FerryClickListener). */
    @NonNull
    public final TextView tvFerryFaqs;

    private LayoutDropFerryBottomsheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView description, @NonNull Button btnAction, @NonNull ImageView imgClose, @NonNull TextView tvFerryFaqs) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.btnAction = btnAction;
        this.imgClose = imgClose;
        this.tvFerryFaqs = tvFerryFaqs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDropFerryBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is only created, not attached. Its own layout_* attributes then
        // have no parent to turn them into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDropFerryBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and bind
        // needs that root. A non-null parent still supplies the layout params. With attachToParent
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.layout_drop_ferry_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDropFerryBottomsheetBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so a break out of the block leaves the
        // message below naming the view that failed.
        int id = 0;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.tvFerryFaqs;
            TextView tvFerryFaqs = ViewBindings.findChildViewById(rootView, id);
            if (tvFerryFaqs == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; binding a tree with
            // another root type throws ClassCastException here.
            return new LayoutDropFerryBottomsheetBinding((ConstraintLayout) rootView, title, description, btnAction, imgClose, tvFerryFaqs);
        }
        // For example, if btnAction is absent, id still holds R.id.btnAction, and the message ends
        // with its full resource name in the form package:id/btnAction. imgClose and tvFerryFaqs
        // are then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
