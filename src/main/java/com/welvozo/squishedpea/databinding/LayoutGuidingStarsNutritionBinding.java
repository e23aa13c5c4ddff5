/*
 * Binds the filter row's info button, check box and label to typed fields, each found once when
 * the layout is bound. inflate loads the layout and forwards its root to bind. bind requires all
 * three children and a ConstraintLayout root, and otherwise throws an exception naming the first
 * absent id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvozo.squishedpea.R;

/**
 * The guiding-stars filter (layout layout_guiding_stars_nutrition): its check box, label and info button.
 */
public final class LayoutGuidingStarsNutritionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's result type is inferred from this variable's type, so a view of another class
   * under id button fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageButton button;

  /**
   * A MaterialCheckBox from the Material Components library; the layout must use that class or a
   * subclass under id checkBox.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView title;

  private LayoutGuidingStarsNutritionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button, @NonNull MaterialCheckBox checkBox, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidingStarsNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidingStarsNutritionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while bind still receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_guiding_stars_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidingStarsNutritionBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Lookups run in the order button, checkBox, title. If checkBox is missing, id still holds
    // R.id.checkBox when the block is left, so the message names checkBox and title is never
    // searched.
    missingId: {
      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutGuidingStarsNutritionBinding((ConstraintLayout) rootView, button, checkBox, title);
    }
    // Reached only through a break, so the loop above found no view for id, and this line turns
    // that id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
