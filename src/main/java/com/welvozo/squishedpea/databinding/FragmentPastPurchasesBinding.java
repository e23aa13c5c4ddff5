/*
 * Binds the past-purchases layout: a plain error view, an included list layout and an included
 * swap-and-save bottom sheet. bind looks each one up under the root in order, wraps the two
 * includes in their own bindings and throws naming the first missing id. inflate builds the tree
 * first, and getRoot returns its ConstraintLayout root.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The past-purchases screen (layout fragment_past_purchases): its list, error view and swap-and-save sheet.
 */
public final class FragmentPastPurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View: bind neither casts it nor binds it as an include.
   */
  @NonNull
  public final View error;

  /**
   * The field name differs from the layout id: this field is filled from R.id.pastPurchasesList.
   */
  @NonNull
  public final LayoutPastPurchasesListBinding list;

  @NonNull
  public final BottomsheetSwapSaveBinding swapSaveBottomSheet;

  private FragmentPastPurchasesBinding(@NonNull ConstraintLayout rootView, @NonNull View error, @NonNull LayoutPastPurchasesListBinding list, @NonNull BottomsheetSwapSaveBinding swapSaveBottomSheet) {
    this.rootView = rootView;
    this.error = error;
    this.list = list;
    this.swapSaveBottomSheet = swapSaveBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastPurchasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params for parent but stays detached unless attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_past_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastPurchasesBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // The lookup uses pastPurchasesList, not list. Renaming the field leaves this id unchanged,
      // and a missing view is reported as id/pastPurchasesList.
      id = R.id.pastPurchasesList;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      LayoutPastPurchasesListBinding binding_list = LayoutPastPurchasesListBinding.bind(list);

      id = R.id.swapSaveBottomSheet;
      View swapSaveBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (swapSaveBottomSheet == null) {
        break missingId;
      }
      // The bottom-sheet binding checks its own children and can throw for them, even after the
      // list has already been bound.
      BottomsheetSwapSaveBinding binding_swapSaveBottomSheet = BottomsheetSwapSaveBinding.bind(swapSaveBottomSheet);

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentPastPurchasesBinding((ConstraintLayout) rootView, error, binding_list, binding_swapSaveBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
