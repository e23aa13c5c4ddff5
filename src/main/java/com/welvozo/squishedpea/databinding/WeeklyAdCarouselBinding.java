/*
 * Binds the weekly ad carousel layout. inflate builds the view tree and passes it to bind. bind
 * finds the title text, the recycler and the error tile by id, then returns them with the
 * LinearLayout root. The error tile is an included layout: its root view is found here and handed
 * to LayoutSaveErrorTileBinding.bind, which binds that layout's own children. Binding stops at the
 * first missing id with an exception naming it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout weekly_ad_carousel: the savings screen's weekly ad row: its title, the flyer list and its error tile. */
public final class WeeklyAdCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeeklyAdTitle;

  @NonNull
  public final RecyclerView weeklyAdRecycler;

  @NonNull
  public final LayoutSaveErrorTileBinding errorTile;

  private WeeklyAdCarouselBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeeklyAdTitle, @NonNull RecyclerView weeklyAdRecycler, @NonNull LayoutSaveErrorTileBinding errorTile) {
    this.rootView = rootView;
    this.tvWeeklyAdTitle = tvWeeklyAdTitle;
    this.weeklyAdRecycler = weeklyAdRecycler;
    this.errorTile = errorTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached by the inflater itself; it is attached only by the addView below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.weekly_ad_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdCarouselBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it is the id of the missing view.
    missingId: {
      id = R.id.tvWeeklyAdTitle;
      TextView tvWeeklyAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAdTitle == null) {
        break missingId;
      }

      id = R.id.weeklyAdRecycler;
      RecyclerView weeklyAdRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdRecycler == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View by its include id, then wrapped in its
      // nested binding on the next step.
      id = R.id.errorTile;
      View errorTileView = ViewBindings.findChildViewById(rootView, id);
      if (errorTileView == null) {
        break missingId;
      }
      LayoutSaveErrorTileBinding errorTile = LayoutSaveErrorTileBinding.bind(errorTileView);

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new WeeklyAdCarouselBinding((LinearLayout) rootView, tvWeeklyAdTitle, weeklyAdRecycler, errorTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
