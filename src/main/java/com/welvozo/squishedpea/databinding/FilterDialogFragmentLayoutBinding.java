/*
 * Built only through its constructor, which stores a ConstraintLayout root and a RecyclerView as
 * given; getRoot returns the root. No lookup by id takes place, so the caller decides which views
 * are paired.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FilterDialogFragmentLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FilterDialogFragmentLayoutBinding(@NonNull final ConstraintLayout rootLayout,
                                             @NonNull final RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() { return rootLayout; }
}
