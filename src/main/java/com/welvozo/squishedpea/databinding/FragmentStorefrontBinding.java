package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodFilterBar;
import com.welvozo.squishedpea.customviews.PeapodSearchBar;

/** View binding for layout fragment_storefront: the weekly ad storefront screen: toolbar, search and filter bars, tabs, the print view, the grid of ad items, error box and bottom sheet. */
public final class FragmentStorefrontBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBasicBinding toolbarBinding;

  @NonNull
  public final PeapodSearchBar peapodSearchFilterBar;

  @NonNull
  public final PeapodFilterBar peapodFilterBar;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout wfSfmlWrapper;

  @NonNull
  public final RecyclerView rvWeeklyAdItems;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final LayoutWeeklyAdErrorBinding errorBinding;

  @NonNull
  public final BottomsheetSaveBinding bottomSheetBinding;

  private FragmentStorefrontBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBasicBinding toolbarBinding, @NonNull PeapodSearchBar peapodSearchFilterBar, @NonNull PeapodFilterBar peapodFilterBar, @NonNull MotionLayout motionLayout, @NonNull TabLayout tabLayout, @NonNull FrameLayout contentLayout, @NonNull FrameLayout wfSfmlWrapper, @NonNull RecyclerView rvWeeklyAdItems, @NonNull ProgressLayoutBinding progressLayout, @NonNull LayoutWeeklyAdErrorBinding errorBinding, @NonNull BottomsheetSaveBinding bottomSheetBinding) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.peapodSearchFilterBar = peapodSearchFilterBar;
    this.peapodFilterBar = peapodFilterBar;
    this.motionLayout = motionLayout;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.wfSfmlWrapper = wfSfmlWrapper;
    this.rvWeeklyAdItems = rvWeeklyAdItems;
    this.progressLayout = progressLayout;
    this.errorBinding = errorBinding;
    this.bottomSheetBinding = bottomSheetBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorefrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorefrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storefront, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorefrontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      ToolbarBasicBinding toolbarBinding = ToolbarBasicBinding.bind(toolbarBindingView);

      id = R.id.peapodSearchFilterBar;
      PeapodSearchBar peapodSearchFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (peapodSearchFilterBar == null) {
        break missingId;
      }

      id = R.id.peapodFilterBar;
      PeapodFilterBar peapodFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (peapodFilterBar == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.wfSfmlWrapper;
      FrameLayout wfSfmlWrapper = ViewBindings.findChildViewById(rootView, id);
      if (wfSfmlWrapper == null) {
        break missingId;
      }

      id = R.id.rvWeeklyAdItems;
      RecyclerView rvWeeklyAdItems = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeklyAdItems == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutView == null) {
        break missingId;
      }
      ProgressLayoutBinding progressLayout = ProgressLayoutBinding.bind(progressLayoutView);

      id = R.id.errorBinding;
      View errorBindingView = ViewBindings.findChildViewById(rootView, id);
      if (errorBindingView == null) {
        break missingId;
      }
      LayoutWeeklyAdErrorBinding errorBinding = LayoutWeeklyAdErrorBinding.bind(errorBindingView);

      id = R.id.bottomSheetBinding;
      View bottomSheetBindingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBindingView == null) {
        break missingId;
      }
      BottomsheetSaveBinding bottomSheetBinding = BottomsheetSaveBinding.bind(bottomSheetBindingView);

      return new FragmentStorefrontBinding((CoordinatorLayout) rootView, toolbarBinding, peapodSearchFilterBar, peapodFilterBar, motionLayout, tabLayout, contentLayout, wfSfmlWrapper, rvWeeklyAdItems, progressLayout, errorBinding, bottomSheetBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
