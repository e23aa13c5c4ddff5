package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The home screen's scrolling content (layout content_home): the rewards cards and the past
 * purchases carousel inside its scroll view. Each include is bound into its own nested binding.
 */
public final class ContentHomeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CardAuthenticatedBinding layoutRewards;

  public final CardUnauthenticatedBinding layoutRewardsSignedOut;

  public final NestedScrollView nestedScrollViewHome;

  public final PastPurchaseCarouselBinding pastPurchases;

  public ContentHomeBinding(FrameLayout rootView, CardAuthenticatedBinding layoutRewards, CardUnauthenticatedBinding layoutRewardsSignedOut, NestedScrollView nestedScrollViewHome, PastPurchaseCarouselBinding pastPurchases) {
    this.rootView = rootView;
    this.layoutRewards = layoutRewards;
    this.layoutRewardsSignedOut = layoutRewardsSignedOut;
    this.nestedScrollViewHome = nestedScrollViewHome;
    this.pastPurchases = pastPurchases;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentHomeBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.layoutRewards;
      View layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }
      CardAuthenticatedBinding binding_layoutRewards = CardAuthenticatedBinding.bind(layoutRewards);

      id = R.id.layoutRewardsSignedOut;
      View layoutRewardsSignedOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardsSignedOut == null) {
        break missingId;
      }
      CardUnauthenticatedBinding binding_layoutRewardsSignedOut = CardUnauthenticatedBinding.bind(layoutRewardsSignedOut);

      id = R.id.nestedScrollViewHome;
      NestedScrollView nestedScrollViewHome = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewHome == null) {
        break missingId;
      }

      id = R.id.pastPurchases;
      View pastPurchases = ViewBindings.findChildViewById(rootView, id);
      if (pastPurchases == null) {
        break missingId;
      }
      PastPurchaseCarouselBinding binding_pastPurchases = PastPurchaseCarouselBinding.bind(pastPurchases);

      return new ContentHomeBinding((FrameLayout) rootView, binding_layoutRewards, binding_layoutRewardsSignedOut, nestedScrollViewHome, binding_pastPurchases);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
