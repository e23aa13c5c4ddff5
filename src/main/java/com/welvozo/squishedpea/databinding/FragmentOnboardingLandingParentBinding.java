/*
 * Binds a LinearLayout root holding a TabLayout and a ViewPager2. inflate builds
 * fragment_onboarding_landing_parent and calls bind, which needs both views or throws naming the
 * first one missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.welvozo.squishedpea.R;

/**
 * The onboarding pages after creating an account (layout fragment_onboarding_landing_parent):
 * the pager and its page indicator.
 */
public final class FragmentOnboardingLandingParentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Only the view is held here; this class does not link these tabs to the pager.
   */
  public final TabLayout pageIndicator;

  public final ViewPager2 viewPager;

  public FragmentOnboardingLandingParentBinding(LinearLayout rootView, TabLayout pageIndicator, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingLandingParentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params at inflation; the root is attached below when
   * attachToParent is true, which needs a non-null parent.
   */
  public static FragmentOnboardingLandingParentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_landing_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingLandingParentBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names pageIndicator.
      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass.
      return new FragmentOnboardingLandingParentBinding((LinearLayout) rootView, pageIndicator, viewPager);
    }
    // id holds the ID that failed, and its full resource name follows the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
