/*
 * Gives typed, non-null access to the description and amount text views of an inflated
 * item_savings_line layout. Both inflate overloads end in bind, which finds the two views by id in
 * order and passes them, with the LinearLayout root, to the private constructor. A missing view
 * ends bind with an exception naming it.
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

/** A row of the savings dialog (layout item_savings_line): the saving's description and amount. */
public final class ItemSavingsLineBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSavingDescription;

    @NonNull
    public final TextView tvSavingAmount;

    private ItemSavingsLineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSavingDescription, @NonNull TextView tvSavingAmount) {
        this.rootView = rootView;
        this.tvSavingDescription = tvSavingDescription;
        this.tvSavingAmount = tvSavingAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSavingsLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container supplies layout params for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSavingsLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the row's own root because attachToRoot is false; a true attachToParent
        // then adds it by hand and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_savings_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSavingsLineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvSavingDescription;
            TextView tvSavingDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSavingDescription == null) {
                break missingId;
            }
            id = R.id.tvSavingAmount;
            TextView tvSavingAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSavingAmount == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; another root type throws ClassCastException even
            // if both text views were found.
            return new ItemSavingsLineBinding((LinearLayout) rootView, tvSavingDescription, tvSavingAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
