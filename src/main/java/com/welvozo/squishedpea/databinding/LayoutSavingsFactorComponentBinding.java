/*
 * Binds a layout rooted in a LinearLayout with one required child LinearLayout, llSavingsFactor.
 * inflate creates the hierarchy and calls bind. bind finds that child under the root, or throws a
 * NullPointerException naming its ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The savings dialog's savings breakdown (layout layout_savings_factor_component), shown in place of the disclaimer by its learn-more tap. */
public final class LayoutSavingsFactorComponentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID under the root, while bind takes the root itself as given.
     */
    @NonNull
    public final LinearLayout llSavingsFactor;

    private LayoutSavingsFactorComponentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSavingsFactor) {
        this.rootView = rootView;
        this.llSavingsFactor = llSavingsFactor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSavingsFactorComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSavingsFactorComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.layout_savings_factor_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSavingsFactorComponentBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup, so a break here always means llSavingsFactor is missing.
        missingId: {
            id = R.id.llSavingsFactor;
            LinearLayout llSavingsFactor = ViewBindings.findChildViewById(rootView, id);
            if (llSavingsFactor == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout, even when the child was
            // found.
            return new LayoutSavingsFactorComponentBinding((LinearLayout) rootView, llSavingsFactor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
