/*
 * Gives typed access to the six views of layout fragment_coupon_search: a custom search bar, two
 * titles, two lists and a progress bar. inflate loads the layout and hands its root to bind, which
 * resolves each view by id in field order. bind either returns a binding with all six set or
 * throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodSearchBar;

/** View binding for layout fragment_coupon_search: the coupon search screen: search bar, recent searches and coupon categories. */
public final class FragmentCouponSearchBinding implements ViewBinding {
  /**
   * Root of the layout, exposed by getRoot; bind requires it to be a LinearLayout and casts
   * without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PeapodSearchBar searchBar;

  @NonNull
  public final TextView txtViewSearchHistoryTitle;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final TextView txtViewCouponTitle;

  @NonNull
  public final ProgressBar couponAisleProgressbar;

  @NonNull
  public final RecyclerView listViewCouponCards;

  private FragmentCouponSearchBinding(@NonNull LinearLayout rootView, @NonNull PeapodSearchBar searchBar, @NonNull TextView txtViewSearchHistoryTitle, @NonNull RecyclerView searchHistoryList, @NonNull TextView txtViewCouponTitle, @NonNull ProgressBar couponAisleProgressbar, @NonNull RecyclerView listViewCouponCards) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.txtViewSearchHistoryTitle = txtViewSearchHistoryTitle;
    this.searchHistoryList = searchHistoryList;
    this.txtViewCouponTitle = txtViewCouponTitle;
    this.couponAisleProgressbar = couponAisleProgressbar;
    this.listViewCouponCards = listViewCouponCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent, so the returned root is unattached and
    // its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here even when attachToParent is true, because the explicit addView below
    // does the attaching; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_coupon_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchBar;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared type, so a view with this id but another class throws ClassCastException
      // rather than reaching the null check.
      PeapodSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.txtViewSearchHistoryTitle;
      TextView txtViewSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSearchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.searchHistoryList;
      RecyclerView searchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.txtViewCouponTitle;
      TextView txtViewCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCouponTitle == null) {
        break missingId;
      }

      id = R.id.couponAisleProgressbar;
      ProgressBar couponAisleProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (couponAisleProgressbar == null) {
        break missingId;
      }

      id = R.id.listViewCouponCards;
      RecyclerView listViewCouponCards = ViewBindings.findChildViewById(rootView, id);
      if (listViewCouponCards == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null.
      return new FragmentCouponSearchBinding((LinearLayout) rootView, searchBar, txtViewSearchHistoryTitle, searchHistoryList, txtViewCouponTitle, couponAisleProgressbar, listViewCouponCards);
    }
    // getResourceName yields the package:type/entry form, so a missing search bar gives a message
    // ending in com.welvozo.squishedpea:id/searchBar; an id unknown to the resources makes it
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
