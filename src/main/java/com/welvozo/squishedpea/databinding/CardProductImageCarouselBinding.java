/*
 * Binds the card_product_image_carousel layout, a ConstraintLayout root that holds a ViewPager2
 * and a TabLayout. bind looks up the pager first and the tabs second, and throws on the first one
 * missing. CardProductDetailInfoBinding.bind calls it to bind its nested carousel, so those
 * failures surface there too. Both inflate overloads end in bind.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.welvozo.squishedpea.R;

/**
 * A product's pictures: the pager and its page dots.
 */
public final class CardProductImageCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing in this class connects the pager to the tabs, so page and tab selection stay
   * independent unless other code links them.
   */
  @NonNull
  public final ViewPager2 vpProductImages;

  @NonNull
  public final TabLayout tabProductImages;

  public CardProductImageCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 vpProductImages, @NonNull TabLayout tabProductImages) {
    this.rootView = rootView;
    this.vpProductImages = vpProductImages;
    this.tabProductImages = tabProductImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProductImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProductImageCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below attaches the view and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_product_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProductImageCarouselBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.vpProductImages;
      ViewPager2 vpProductImages = ViewBindings.findChildViewById(rootView, id);
      if (vpProductImages == null) {
        break missingId;
      }

      id = R.id.tabProductImages;
      TabLayout tabProductImages = ViewBindings.findChildViewById(rootView, id);
      if (tabProductImages == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a root that isn't a ConstraintLayout
      // throws ClassCastException instead of a missing-view error.
      return new CardProductImageCarouselBinding((ConstraintLayout) rootView, vpProductImages, tabProductImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
