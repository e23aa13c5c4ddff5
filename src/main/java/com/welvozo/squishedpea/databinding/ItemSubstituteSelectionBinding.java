/*
 * Binds one substitute option row inflated from item_substitute_selection. Inflate creates the
 * tree, bind resolves the image, three text views and the radio button by id, and the private
 * constructor stores them with the root ConstraintLayout. Any absent child makes bind throw,
 * naming that child, so a returned binding always has all five views.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** A substitute option of the substitute selection dialog (layout item_substitute_selection): image, name, size, price and the selection mark. */
public final class ItemSubstituteSelectionBinding implements ViewBinding {

    /**
     * Root of the row. Bind casts it to ConstraintLayout, so the layout's top element has to be
     * one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSubstituteImage;

    @NonNull
    public final TextView tvSubstituteName;

    @NonNull
    public final TextView tvSubstituteSize;

    @NonNull
    public final TextView tvSubstitutePrice;

    @NonNull
    public final RadioButton rbSubstituteSelected;

    /**
     * Private, so the only way in is bind, which has checked every argument for null.
     */
    private ItemSubstituteSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSubstituteImage, @NonNull TextView tvSubstituteName, @NonNull TextView tvSubstituteSize, @NonNull TextView tvSubstitutePrice, @NonNull RadioButton rbSubstituteSelected) {
        this.rootView = rootView;
        this.ivSubstituteImage = ivSubstituteImage;
        this.tvSubstituteName = tvSubstituteName;
        this.tvSubstituteSize = tvSubstituteSize;
        this.tvSubstitutePrice = tvSubstitutePrice;
        this.rbSubstituteSelected = rbSubstituteSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same stored root on each call.
        return rootView;
    }

    @NonNull
    public static ItemSubstituteSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is left detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubstituteSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only yields layout params. Attaching, if
        // requested, is the explicit step below.
        View root = inflater.inflate(R.layout.item_substitute_selection, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubstituteSelectionBinding bind(@NonNull View rootView) {
        // The initial 0 never reaches the error path, because the first statement inside the block
        // overwrites it.
        int id = 0;
        // Lookups follow field order: image, name, size, price, radio button. The first null stops
        // the search. For example, a missing size view leaves id at R.id.tvSubstituteSize and the
        // price and radio button are not searched.
        missingId: {
            id = R.id.ivSubstituteImage;
            ImageView ivSubstituteImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSubstituteImage == null) {
                break missingId;
            }
            id = R.id.tvSubstituteName;
            TextView tvSubstituteName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubstituteName == null) {
                break missingId;
            }
            id = R.id.tvSubstituteSize;
            TextView tvSubstituteSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSubstituteSize == null) {
                break missingId;
            }
            id = R.id.tvSubstitutePrice;
            TextView tvSubstitutePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSubstitutePrice == null) {
                break missingId;
            }
            id = R.id.rbSubstituteSelected;
            RadioButton rbSubstituteSelected = ViewBindings.findChildViewById(rootView, id);
            if (rbSubstituteSelected == null) {
                break missingId;
            }
            // Built only after all five lookups succeed. The cast fails if the root is not a
            // ConstraintLayout.
            return new ItemSubstituteSelectionBinding((ConstraintLayout) rootView, ivSubstituteImage, tvSubstituteName, tvSubstituteSize, tvSubstitutePrice, rbSubstituteSelected);
        }
        // Turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
