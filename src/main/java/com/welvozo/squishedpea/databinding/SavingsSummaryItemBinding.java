/*
 * Binds the savings summary item layout: a container, a saved-amount text view and an included
 * savings detail section. inflate builds the view tree and passes its root to bind. bind looks up
 * each required child by ID in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first ID that was missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout savings_summary_item. */
public final class SavingsSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvSavedAmount;

  /**
   * Nested binding for the included section, so that section's inner views are reached through
   * this field rather than through fields of this class.
   */
  @NonNull
  public final SavingsDetailBinding savingsDetail;

  private SavingsSummaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatTextView tvSavedAmount, @NonNull SavingsDetailBinding savingsDetail) {
    this.rootView = rootView;
    this.container = container;
    this.tvSavedAmount = tvSavedAmount;
    this.savingsDetail = savingsDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.savings_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, with container present but tvSavedAmount absent, the message reads "Missing
    // required view with ID: package:id/tvSavedAmount".
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvSavedAmount;
      AppCompatTextView tvSavedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedAmount == null) {
        break missingId;
      }

      id = R.id.savingsDetail;
      View savingsDetail = ViewBindings.findChildViewById(rootView, id);
      if (savingsDetail == null) {
        break missingId;
      }
      // The included view is bound only after it was found, so a missing include is reported here
      // under savingsDetail.
      SavingsDetailBinding binding_savingsDetail = SavingsDetailBinding.bind(savingsDetail);

      return new SavingsSummaryItemBinding((ConstraintLayout) rootView, container, tvSavedAmount, binding_savingsDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
