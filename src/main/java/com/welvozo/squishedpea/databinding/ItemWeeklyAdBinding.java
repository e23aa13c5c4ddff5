/*
 * Binds the weekly ad row layout to a holder that exposes its root ConstraintLayout and its title
 * TextView. Callers either inflate the layout, which then calls bind, or pass an existing view
 * straight to bind. bind throws a NullPointerException naming the id if the title is not found
 * beneath the root.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A weekly ad row on the home screen (layout item_weekly_ad): its title.
 */
public final class ItemWeeklyAdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView weeklyAdTitle;

  public ItemWeeklyAdBinding(ConstraintLayout rootView, TextView weeklyAdTitle) {
    this.rootView = rootView;
    this.weeklyAdTitle = weeklyAdTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWeeklyAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWeeklyAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the inflater uses parent only for layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_weekly_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWeeklyAdBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.weeklyAdTitle;
      TextView weeklyAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdTitle == null) {
        break missingId;
      }

      return new ItemWeeklyAdBinding((ConstraintLayout) rootView, weeklyAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
