/*
 * Binds the weekly ad filter layout: a LinearLayout root holding a toolbar and a sort-by section,
 * a facet RecyclerView and two buttons. The toolbar and sort-by section each get their own nested
 * binding. bind finds each child by id in layout order. For the toolbar and sort-by views it hands
 * the found view to the nested binding's bind, so a nested binding is built only after its
 * container has been found. The first missing id stops the walk and is reported by name in a
 * NullPointerException.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_weekly_ads_filter: the weekly ad filter screen: top bar, sort options, facet list, clear and show-results buttons. */
public final class FragmentWeeklyAdsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutWeeklyAdsFilterToolbarBinding toolbarDialog;

  @NonNull
  public final LayoutWeeklyAdsSortByBinding layoutSortBy;

  @NonNull
  public final RecyclerView rvFacets;

  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final Button btnShowResults;

  private FragmentWeeklyAdsFilterBinding(@NonNull LinearLayout rootView, @NonNull LayoutWeeklyAdsFilterToolbarBinding toolbarDialog, @NonNull LayoutWeeklyAdsSortByBinding layoutSortBy, @NonNull RecyclerView rvFacets, @NonNull Button btnClearAll, @NonNull Button btnShowResults) {
    this.rootView = rootView;
    this.toolbarDialog = toolbarDialog;
    this.layoutSortBy = layoutSortBy;
    this.rvFacets = rvFacets;
    this.btnClearAll = btnClearAll;
    this.btnShowResults = btnShowResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyAdsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyAdsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent. The
    // root is then added by hand, so the same path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.fragment_weekly_ads_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyAdsFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarDialog;
      View toolbarDialogView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialogView == null) {
        break missingId;
      }
      // Only the container view is checked here. The lookup of the toolbar's own children is left
      // to LayoutWeeklyAdsFilterToolbarBinding.bind, and any exception it throws passes straight
      // through this method, since nothing here catches it.
      LayoutWeeklyAdsFilterToolbarBinding toolbarDialog = LayoutWeeklyAdsFilterToolbarBinding.bind(toolbarDialogView);

      id = R.id.layoutSortBy;
      View layoutSortByView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortByView == null) {
        break missingId;
      }
      LayoutWeeklyAdsSortByBinding layoutSortBy = LayoutWeeklyAdsSortByBinding.bind(layoutSortByView);

      id = R.id.rvFacets;
      RecyclerView rvFacets = ViewBindings.findChildViewById(rootView, id);
      if (rvFacets == null) {
        break missingId;
      }

      id = R.id.btnClearAll;
      Button btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnShowResults;
      Button btnShowResults = ViewBindings.findChildViewById(rootView, id);
      if (btnShowResults == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException here, after every child has been found.
      return new FragmentWeeklyAdsFilterBinding((LinearLayout) rootView, toolbarDialog, layoutSortBy, rvFacets, btnClearAll, btnShowResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
