/*
 * Binds pdp_nutrition_fact_card, a LinearLayout with a title text view and a value text view.
 * inflate creates the tree and passes it to bind. bind finds tvPdpNutritionTitle and then
 * tvPdpCalorieValue and constructs the binding when both exist. The first view that is missing
 * stops the search and throws an exception naming it.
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

/**
 * A nutrition fact of the product detail (layout pdp_nutrition_fact_card): its title and value.
 */
public final class PdpNutritionFactCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPdpNutritionTitle;

  @NonNull
  public final TextView tvPdpCalorieValue;

  private PdpNutritionFactCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPdpNutritionTitle, @NonNull TextView tvPdpCalorieValue) {
    this.rootView = rootView;
    this.tvPdpNutritionTitle = tvPdpNutritionTitle;
    this.tvPdpCalorieValue = tvPdpCalorieValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpNutritionFactCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpNutritionFactCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; addView below attaches when
    // asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pdp_nutrition_fact_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpNutritionFactCardBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // If the title is missing, the break leaves id at R.id.tvPdpNutritionTitle and the value view
    // is never searched; the value is checked only after the title is found.
    missingId: {
      id = R.id.tvPdpNutritionTitle;
      TextView tvPdpNutritionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpNutritionTitle == null) {
        break missingId;
      }

      id = R.id.tvPdpCalorieValue;
      TextView tvPdpCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpCalorieValue == null) {
        break missingId;
      }

      return new PdpNutritionFactCardBinding((LinearLayout) rootView, tvPdpNutritionTitle, tvPdpCalorieValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
