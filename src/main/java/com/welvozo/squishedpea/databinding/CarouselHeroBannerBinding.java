/*
 * Binds the carousel_hero_banner layout: bind resolves seven children of the ConstraintLayout root
 * by id and builds the holder only if all are found. One child, progress, is an included layout,
 * so it is wrapped in its own HeroBannerProgressBinding rather than held as a plain view. The
 * inflate overloads just inflate the layout and delegate to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.welvozo.squishedpea.R;

/**
 * Hero banner carousel on home (layout carousel_hero_banner): pager, tab indicators, arrows and the auto-scroll progress.
 */
public final class CarouselHeroBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final ImageButton btnPrevious;

  public final ImageButton btnNext;

  /**
   * Nested binding for the included progress layout. Its views are reached through this object,
   * and its root is the view found under the progress id.
   */
  public final HeroBannerProgressBinding progress;

  /**
   * A ConstraintLayout Group, found by id like any other child; it has no children of its own but
   * controls the visibility of the views it references.
   */
  public final Group heroBannerGroup;

  public final ProgressBar progressBarHeroBanner;

  public CarouselHeroBannerBinding(ConstraintLayout rootView, ViewPager2 viewPager, TabLayout tabLayout, ImageButton btnPrevious, ImageButton btnNext, HeroBannerProgressBinding progress, Group heroBannerGroup, ProgressBar progressBarHeroBanner) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.btnPrevious = btnPrevious;
    this.btnNext = btnNext;
    this.progress = progress;
    this.heroBannerGroup = heroBannerGroup;
    this.progressBarHeroBanner = progressBarHeroBanner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarouselHeroBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarouselHeroBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout params fit the parent; addView then
    // attaches if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.carousel_hero_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarouselHeroBannerBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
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

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View, because the included layout's root type belongs to the nested
      // binding, not to this one.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wraps the found view at once through the nested binding's bind; the remaining two lookups
      // here run only after that returns.
      HeroBannerProgressBinding binding_progress = HeroBannerProgressBinding.bind(progress);

      id = R.id.heroBannerGroup;
      Group heroBannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (heroBannerGroup == null) {
        break missingId;
      }

      id = R.id.progressBarHeroBanner;
      ProgressBar progressBarHeroBanner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHeroBanner == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw progress view, into the holder.
      return new CarouselHeroBannerBinding((ConstraintLayout) rootView, viewPager, tabLayout, btnPrevious, btnNext, binding_progress, heroBannerGroup, progressBarHeroBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
