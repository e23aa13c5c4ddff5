/*
 * Gives typed access to the substitute selection dialog's views inside a LinearLayout root: close
 * and confirm buttons, the options list, two CheckedTextView choices, an info text and a progress
 * bar. inflate creates the views, and bind checks the seven children in field order, building the
 * binding only when each is found. If one is absent, bind stops there and throws a
 * NullPointerException carrying that view's resource name. Nothing here wires listeners or state;
 * code elsewhere works through the fields.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The substitute selection dialog (layout fragment_substitute_selection_dialog): the substitute options list, the best-comparable and do-not-substitute choices (checked only by their listeners, so not toggling views), the best-comparable info link, the progress, confirm and close. */
public final class FragmentSubstituteSelectionDialogBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCloseSubstitute;

    @NonNull
    public final RecyclerView rvSubstitutionOptions;

    @NonNull
    public final CheckedTextView bestComparableOption;

    @NonNull
    public final TextView tvBestComparableInfo;

    @NonNull
    public final CheckedTextView doNotSubstituteOption;

    @NonNull
    public final ProgressBar progressSubstitute;

    @NonNull
    public final Button btnConfirmSubstitute;

    /**
     * Stores the seven views and the root exactly as passed. The constructor is private, so
     * instances come only from bind.
     */
    private FragmentSubstituteSelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCloseSubstitute, @NonNull RecyclerView rvSubstitutionOptions, @NonNull CheckedTextView bestComparableOption, @NonNull TextView tvBestComparableInfo, @NonNull CheckedTextView doNotSubstituteOption, @NonNull ProgressBar progressSubstitute, @NonNull Button btnConfirmSubstitute) {
        this.rootView = rootView;
        this.btnCloseSubstitute = btnCloseSubstitute;
        this.rvSubstitutionOptions = rvSubstitutionOptions;
        this.bestComparableOption = bestComparableOption;
        this.tvBestComparableInfo = tvBestComparableInfo;
        this.doNotSubstituteOption = doNotSubstituteOption;
        this.progressSubstitute = progressSubstitute;
        this.btnConfirmSubstitute = btnConfirmSubstitute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubstituteSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubstituteSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater compute layout params. Attaching happens only through
        // addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_substitute_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubstituteSelectionDialogBinding bind(@NonNull View rootView) {
        // The initial 0 is never read: the first statement in the block overwrites it before any
        // break can happen.
        int id = 0;
        // Each break leaves this block with id set to the view just looked for; the return inside
        // the block is the only normal exit.
        missingId: {
            id = R.id.btnCloseSubstitute;
            // Searches the descendants of rootView, not rootView itself, so a root that is not a
            // ViewGroup fails at this first lookup.
            Button btnCloseSubstitute = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSubstitute == null) {
                break missingId;
            }
            id = R.id.rvSubstitutionOptions;
            RecyclerView rvSubstitutionOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvSubstitutionOptions == null) {
                break missingId;
            }
            id = R.id.bestComparableOption;
            CheckedTextView bestComparableOption = ViewBindings.findChildViewById(rootView, id);
            if (bestComparableOption == null) {
                break missingId;
            }
            id = R.id.tvBestComparableInfo;
            TextView tvBestComparableInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBestComparableInfo == null) {
                break missingId;
            }
            id = R.id.doNotSubstituteOption;
            CheckedTextView doNotSubstituteOption = ViewBindings.findChildViewById(rootView, id);
            if (doNotSubstituteOption == null) {
                break missingId;
            }
            id = R.id.progressSubstitute;
            ProgressBar progressSubstitute = ViewBindings.findChildViewById(rootView, id);
            if (progressSubstitute == null) {
                break missingId;
            }
            id = R.id.btnConfirmSubstitute;
            Button btnConfirmSubstitute = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmSubstitute == null) {
                break missingId;
            }
            // Cast to LinearLayout after all seven checks; a root of another class throws
            // ClassCastException here.
            return new FragmentSubstituteSelectionDialogBinding((LinearLayout) rootView, btnCloseSubstitute, rvSubstitutionOptions, bestComparableOption, tvBestComparableInfo, doNotSubstituteOption, progressSubstitute, btnConfirmSubstitute);
        }
        // For example, if progressSubstitute is missing, the five earlier lookups pass, id is
        // R.id.progressSubstitute and the message ends with id/progressSubstitute.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
