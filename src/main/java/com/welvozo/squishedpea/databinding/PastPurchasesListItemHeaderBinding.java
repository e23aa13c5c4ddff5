/*
 * Inflates the header row of the past-purchases list and finds nine required views under a
 * ConstraintLayout root: four chips, a clear-filters button, three card views and an item-count
 * text. Both inflate overloads end in bind. bind searches for the views in the order the fields
 * are declared and throws a NullPointerException naming the first one that is missing. The
 * constructor is private, so every instance comes from bind with all nine views found.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.welvozo.squishedpea.R;

/**
 * The past-purchases list's header (layout past_purchases_list_item_header): its four filter chips, the result count and the no-results cards.
 */
public final class PastPurchasesListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup order follows the field order, not the chip numbers: chipFour first, then the
   * clear-filters button, chipOne, chipThree and chipTwo.
   */
  @NonNull
  public final Chip chipFour;

  @NonNull
  public final MaterialButton clearFiltersButton;

  @NonNull
  public final Chip chipOne;

  @NonNull
  public final Chip chipThree;

  @NonNull
  public final Chip chipTwo;

  /**
   * These three views are held as plain Views, so any view type carrying these ids passes bind,
   * and a caller wanting card-specific methods has to cast.
   */
  @NonNull
  public final View cvPastPurchasesItemHeaderFilterNoResults;

  @NonNull
  public final View cvPastPurchasesItemHeaderNoResults;

  @NonNull
  public final View cvPastPurchasesItemHeaderWithResults;

  @NonNull
  public final TextView tvPlpNumItems;

  private PastPurchasesListItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipFour, @NonNull MaterialButton clearFiltersButton, @NonNull Chip chipOne, @NonNull Chip chipThree, @NonNull Chip chipTwo, @NonNull View cvPastPurchasesItemHeaderFilterNoResults, @NonNull View cvPastPurchasesItemHeaderNoResults, @NonNull View cvPastPurchasesItemHeaderWithResults, @NonNull TextView tvPlpNumItems) {
    this.rootView = rootView;
    this.chipFour = chipFour;
    this.clearFiltersButton = clearFiltersButton;
    this.chipOne = chipOne;
    this.chipThree = chipThree;
    this.chipTwo = chipTwo;
    this.cvPastPurchasesItemHeaderFilterNoResults = cvPastPurchasesItemHeaderFilterNoResults;
    this.cvPastPurchasesItemHeaderNoResults = cvPastPurchasesItemHeaderNoResults;
    this.cvPastPurchasesItemHeaderWithResults = cvPastPurchasesItemHeaderWithResults;
    this.tvPlpNumItems = tvPlpNumItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastPurchasesListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastPurchasesListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the header's root rather than parent. It is attached
    // afterwards only on request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.past_purchases_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastPurchasesListItemHeaderBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // If chipOne and chipTwo are both missing, chipOne is reported because it is searched third
    // and chipTwo fifth. chipThree and chipTwo are then never searched at all.
    missingId: {
      id = R.id.chipFour;
      Chip chipFour = ViewBindings.findChildViewById(rootView, id);
      if (chipFour == null) {
        break missingId;
      }

      id = R.id.clearFiltersButton;
      MaterialButton clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.chipOne;
      Chip chipOne = ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = R.id.chipThree;
      Chip chipThree = ViewBindings.findChildViewById(rootView, id);
      if (chipThree == null) {
        break missingId;
      }

      id = R.id.chipTwo;
      Chip chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = R.id.cvPastPurchasesItemHeaderFilterNoResults;
      View cvPastPurchasesItemHeaderFilterNoResults = ViewBindings.findChildViewById(rootView, id);
      if (cvPastPurchasesItemHeaderFilterNoResults == null) {
        break missingId;
      }

      id = R.id.cvPastPurchasesItemHeaderNoResults;
      View cvPastPurchasesItemHeaderNoResults = ViewBindings.findChildViewById(rootView, id);
      if (cvPastPurchasesItemHeaderNoResults == null) {
        break missingId;
      }

      id = R.id.cvPastPurchasesItemHeaderWithResults;
      View cvPastPurchasesItemHeaderWithResults = ViewBindings.findChildViewById(rootView, id);
      if (cvPastPurchasesItemHeaderWithResults == null) {
        break missingId;
      }

      // This is the ninth and last lookup. It runs only after the eight before it succeeded, so a
      // missing count text is reported only when everything else exists.
      id = R.id.tvPlpNumItems;
      TextView tvPlpNumItems = ViewBindings.findChildViewById(rootView, id);
      if (tvPlpNumItems == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // nine children were found.
      return new PastPurchasesListItemHeaderBinding((ConstraintLayout) rootView, chipFour, clearFiltersButton, chipOne, chipThree, chipTwo, cvPastPurchasesItemHeaderFilterNoResults, cvPastPurchasesItemHeaderNoResults, cvPastPurchasesItemHeaderWithResults, tvPlpNumItems);
    }
    // For example, a missing chipOne gives a message ending with the package-qualified resource
    // name for id/chipOne, taken from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
