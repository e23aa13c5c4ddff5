/*
 * Binds pdp_nutrition_card, a ConstraintLayout holding a title, a see-all text view and a
 * RecyclerView list. inflate creates the tree and calls bind. bind finds the list and the two text
 * views in order and builds the binding only when all are present; otherwise it throws with the
 * missing view's resource name. The container field is not looked up: bind passes the root itself
 * for it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The product detail's nutrition card: its title, its facts and its see-all link.
 */
public final class PdpNutritionCardBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind sets it to the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root in bind, so it refers to the same view as getRoot rather than to a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvNutrition;

  @NonNull
  public final TextView tvNutritionSeeAll;

  @NonNull
  public final TextView tvNutritionTitle;

  /**
   * The constructor is public, so other code can build a binding from views it found itself
   * without passing through the checks in bind.
   */
  public PdpNutritionCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull RecyclerView rvNutrition, @NonNull TextView tvNutritionSeeAll, @NonNull TextView tvNutritionTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rvNutrition = rvNutrition;
    this.tvNutritionSeeAll = tvNutritionSeeAll;
    this.tvNutritionTitle = tvNutritionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpNutritionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpNutritionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here lets the parent supply layout params; the view is attached by addView only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pdp_nutrition_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpNutritionCardBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // If rvNutrition is missing, the break leaves id on R.id.rvNutrition and neither text view is
    // searched; the error always names the first absent view in this order.
    missingId: {
      id = R.id.rvNutrition;
      RecyclerView rvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (rvNutrition == null) {
        break missingId;
      }

      id = R.id.tvNutritionSeeAll;
      TextView tvNutritionSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionSeeAll == null) {
        break missingId;
      }

      id = R.id.tvNutritionTitle;
      TextView tvNutritionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionTitle == null) {
        break missingId;
      }

      // The root is cast twice, once for each field; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new PdpNutritionCardBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, rvNutrition, tvNutritionSeeAll, tvNutritionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
