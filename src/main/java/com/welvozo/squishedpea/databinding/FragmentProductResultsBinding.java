/*
 * Binds the product results layout under a ConstraintLayout root: a PeapodSearchBar, a
 * ProgressBar, the results RecyclerView and the swap-and-save bottom sheet include. bind finds
 * them in that order, stops at the first missing one with a NullPointerException naming it, and
 * passes the rest to the private constructor. Both inflate overloads end in bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodSearchBar;

/**
 * The results screen: the search bar, the progress bar, the results and the swap-and-save sheet.
 */
public final class FragmentProductResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id cv and typed as the custom search bar, so a view of another class under
   * that id makes bind throw ClassCastException.
   */
  @NonNull
  public final PeapodSearchBar cv;

  @NonNull
  public final ProgressBar prismSearchProgressbar;

  @NonNull
  public final RecyclerView listProductResults;

  /**
   * Bound from the view with id swapSave. bind creates a new BottomsheetSwapSaveBinding each time,
   * so it is separate from any other layout's sheet binding.
   */
  @NonNull
  public final BottomsheetSwapSaveBinding swapSave;

  private FragmentProductResultsBinding(@NonNull ConstraintLayout rootView, @NonNull PeapodSearchBar cv, @NonNull ProgressBar prismSearchProgressbar, @NonNull RecyclerView listProductResults, @NonNull BottomsheetSwapSaveBinding swapSave) {
    this.rootView = rootView;
    this.cv = cv;
    this.prismSearchProgressbar = prismSearchProgressbar;
    this.listProductResults = listProductResults;
    this.swapSave = swapSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductResultsBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.cv;
      // Lookups here return the views themselves, except swapSave, which is wrapped after being
      // found.
      PeapodSearchBar cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.prismSearchProgressbar;
      ProgressBar prismSearchProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (prismSearchProgressbar == null) {
        break missingId;
      }

      id = R.id.listProductResults;
      RecyclerView listProductResults = ViewBindings.findChildViewById(rootView, id);
      if (listProductResults == null) {
        break missingId;
      }

      // This is the last check. If it fails, the message names swapSave even though the three
      // earlier views were found.
      id = R.id.swapSave;
      View swapSaveView = ViewBindings.findChildViewById(rootView, id);
      if (swapSaveView == null) {
        break missingId;
      }
      BottomsheetSwapSaveBinding swapSave = BottomsheetSwapSaveBinding.bind(swapSaveView);

      return new FragmentProductResultsBinding((ConstraintLayout) rootView, cv, prismSearchProgressbar, listProductResults, swapSave);
    }
    // Reached only by a break, so the resource name is looked up only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
