/*
 * Pairs a ConstraintLayout root with an AppCompatTextView, both supplied to the constructor;
 * getRoot returns that root. Nothing here looks views up by id, so the caller must pass matching
 * views itself.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentLegacyRewardsSuccessBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView messageText;

    public FragmentLegacyRewardsSuccessBinding(@NonNull final ConstraintLayout rootLayout,
                                               @NonNull final AppCompatTextView messageText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() { return rootLayout; }
}
