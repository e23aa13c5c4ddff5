/*
 * Inflates the onboarding bottom sheet and finds five required views under a ConstraintLayout
 * root: a close image, a ViewPager2 with a TabLayout, and two buttons. Either inflate overload
 * ends in bind. bind searches for the views one after another and stops with a
 * NullPointerException at the first one that is missing. The binding only holds references:
 * nothing here connects the pager to the tabs or sets any listener.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.welvozo.squishedpea.R;

/** View binding for layout onboarding_bottomsheet. */
public final class OnboardingBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Button btnNextOnboard;

  @NonNull
  public final Button btnNavigatePaymentMethod;

  /**
   * Private, so instances come only from bind, and only after all five views have been found.
   */
  private OnboardingBottomsheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull Button btnNextOnboard, @NonNull Button btnNavigatePaymentMethod) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.btnNextOnboard = btnNextOnboard;
    this.btnNavigatePaymentMethod = btnNavigatePaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not applied; the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false because passing true would make inflate return parent instead of the
    // layout root that bind needs. Attaching happens afterwards, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBottomsheetBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the last lookup, so after any break it identifies the
    // missing view without a second lookup.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.btnNextOnboard;
      Button btnNextOnboard = ViewBindings.findChildViewById(rootView, id);
      if (btnNextOnboard == null) {
        break missingId;
      }

      id = R.id.btnNavigatePaymentMethod;
      Button btnNavigatePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigatePaymentMethod == null) {
        break missingId;
      }

      return new OnboardingBottomsheetBinding((ConstraintLayout) rootView, imgClose, viewPager, tabLayout, btnNextOnboard, btnNavigatePaymentMethod);
    }
    // getResourceName turns the numeric id into its package-qualified resource name. If tabLayout
    // were missing, for example, the message would end with its id/tabLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
