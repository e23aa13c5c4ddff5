package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The Guiding Stars filter: its row, check box and label.
 */
public final class LayoutGuidingStarsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final CheckBox checkboxGuidingStars;

  @NonNull
  public final TextView textGuidingStars;

  private LayoutGuidingStarsFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout row, @NonNull CheckBox checkboxGuidingStars, @NonNull TextView textGuidingStars) {
    this.rootView = rootView;
    this.row = row;
    this.checkboxGuidingStars = checkboxGuidingStars;
    this.textGuidingStars = textGuidingStars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidingStarsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidingStarsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guiding_stars_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidingStarsFilterBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      ConstraintLayout row = (ConstraintLayout) rootView;

      id = R.id.checkboxGuidingStars;
      CheckBox checkboxGuidingStars = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGuidingStars == null) {
        break missingId;
      }

      id = R.id.textGuidingStars;
      TextView textGuidingStars = ViewBindings.findChildViewById(rootView, id);
      if (textGuidingStars == null) {
        break missingId;
      }

      return new LayoutGuidingStarsFilterBinding((ConstraintLayout) rootView, row, checkboxGuidingStars, textGuidingStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
