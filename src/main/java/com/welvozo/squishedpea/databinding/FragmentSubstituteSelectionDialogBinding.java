package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The substitute selection dialog (layout fragment_substitute_selection_dialog): the substitute options list and the best-comparable and do-not-substitute choices. */
public final class FragmentSubstituteSelectionDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSubstitutionOptions;

    @NonNull
    public final CheckBox bestComparableOption;

    @NonNull
    public final CheckBox doNotSubstituteOption;

    private FragmentSubstituteSelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSubstitutionOptions, @NonNull CheckBox bestComparableOption, @NonNull CheckBox doNotSubstituteOption) {
        this.rootView = rootView;
        this.rvSubstitutionOptions = rvSubstitutionOptions;
        this.bestComparableOption = bestComparableOption;
        this.doNotSubstituteOption = doNotSubstituteOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubstituteSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubstituteSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_substitute_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubstituteSelectionDialogBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.rvSubstitutionOptions;
            RecyclerView rvSubstitutionOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvSubstitutionOptions == null) {
                break missingId;
            }
            id = R.id.bestComparableOption;
            CheckBox bestComparableOption = ViewBindings.findChildViewById(rootView, id);
            if (bestComparableOption == null) {
                break missingId;
            }
            id = R.id.doNotSubstituteOption;
            CheckBox doNotSubstituteOption = ViewBindings.findChildViewById(rootView, id);
            if (doNotSubstituteOption == null) {
                break missingId;
            }
            return new FragmentSubstituteSelectionDialogBinding((LinearLayout) rootView, rvSubstitutionOptions, bestComparableOption, doNotSubstituteOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
