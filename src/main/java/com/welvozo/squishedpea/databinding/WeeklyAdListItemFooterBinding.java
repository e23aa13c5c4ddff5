/*
 * Binds the footer row layout. inflate builds the view tree and passes it to bind. bind finds four
 * children by id: a progress bar, two views typed as plain View and a text view. It returns them
 * with the LinearLayout root in final fields. A missing id ends binding with a
 * NullPointerException naming that id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout weekly_ad_list_item_footer: the closing row of the coupon and weekly ad lists: a loading spinner, empty views or the total count. */
public final class WeeklyAdListItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is typed as View, so any view class under this id in the layout binds here, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View allCouponsEmptyView;

  @NonNull
  public final View weeklyAdEmptyView;

  @NonNull
  public final TextView tvTotalItems;

  private WeeklyAdListItemFooterBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull View allCouponsEmptyView, @NonNull View weeklyAdEmptyView, @NonNull TextView tvTotalItems) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.allCouponsEmptyView = allCouponsEmptyView;
    this.weeklyAdEmptyView = weeklyAdEmptyView;
    this.tvTotalItems = tvTotalItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdListItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdListItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; only the explicit addView below does, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.weekly_ad_list_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdListItemFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's id,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.allCouponsEmptyView;
      View allCouponsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (allCouponsEmptyView == null) {
        break missingId;
      }

      id = R.id.weeklyAdEmptyView;
      View weeklyAdEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdEmptyView == null) {
        break missingId;
      }

      id = R.id.tvTotalItems;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new WeeklyAdListItemFooterBinding((LinearLayout) rootView, progressBar, allCouponsEmptyView, weeklyAdEmptyView, tvTotalItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
