package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** The views of layout fragment_create_loyalty_card that the code binds. */
public final class FragmentCreateLoyaltyCardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout layoutEmail;

    @NonNull
    public final TextInputLayout layoutState;

    @NonNull
    public final AutoCompleteTextView stateDropdown;

    private FragmentCreateLoyaltyCardBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutState, @NonNull AutoCompleteTextView stateDropdown) {
        this.rootView = rootView;
        this.layoutEmail = layoutEmail;
        this.layoutState = layoutState;
        this.stateDropdown = stateDropdown;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_loyalty_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateLoyaltyCardBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.layoutEmail;
            TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmail == null) {
                break missingId;
            }
            id = R.id.layoutState;
            TextInputLayout layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState == null) {
                break missingId;
            }
            id = R.id.stateDropdown;
            AutoCompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
            if (stateDropdown == null) {
                break missingId;
            }
            return new FragmentCreateLoyaltyCardBinding((LinearLayout) rootView, layoutEmail, layoutState, stateDropdown);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
