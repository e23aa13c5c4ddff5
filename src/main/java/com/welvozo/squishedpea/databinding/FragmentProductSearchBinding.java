/*
 * Binds the product search layout under a ConstraintLayout root: a PeapodSearchBar, the
 * suggestions RecyclerView, a NestedScrollView, two TextViews, two more RecyclerViews and a
 * FrameLayout loading view. bind looks up all eight in order, each typed to its field, and stops
 * at the first that is missing. The private constructor only stores what bind found. inflate
 * inflates the layout and passes its root to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodSearchBar;

/**
 * The search screen: the search bar, the suggestions, and while nothing is typed the recently viewed products and the search history.
 */
public final class FragmentProductSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id searchBar; the results layout finds the same view class under the id cv.
   */
  @NonNull
  public final PeapodSearchBar searchBar;

  @NonNull
  public final RecyclerView lvSearchList;

  /**
   * Typed as NestedScrollView, so bind throws ClassCastException if the view under lyRecentItem is
   * a different class.
   */
  @NonNull
  public final NestedScrollView lyRecentItem;

  @NonNull
  public final TextView txtRecentlyViewedTitle;

  @NonNull
  public final RecyclerView listRecentlyViewed;

  @NonNull
  public final TextView txtSearchHistoryTitle;

  @NonNull
  public final RecyclerView listSearchHistoryCards;

  /**
   * Required like each other view, so a layout without a loadingView makes bind throw
   * NullPointerException naming it.
   */
  @NonNull
  public final FrameLayout loadingView;

  /**
   * Private: the only caller is bind, after all eight lookups have succeeded.
   */
  private FragmentProductSearchBinding(@NonNull ConstraintLayout rootView, @NonNull PeapodSearchBar searchBar, @NonNull RecyclerView lvSearchList, @NonNull NestedScrollView lyRecentItem, @NonNull TextView txtRecentlyViewedTitle, @NonNull RecyclerView listRecentlyViewed, @NonNull TextView txtSearchHistoryTitle, @NonNull RecyclerView listSearchHistoryCards, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.lvSearchList = lvSearchList;
    this.lyRecentItem = lyRecentItem;
    this.txtRecentlyViewedTitle = txtRecentlyViewedTitle;
    this.listRecentlyViewed = listRecentlyViewed;
    this.txtSearchHistoryTitle = txtSearchHistoryTitle;
    this.listSearchHistoryCards = listSearchHistoryCards;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.searchBar;
      PeapodSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.lvSearchList;
      RecyclerView lvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchList == null) {
        break missingId;
      }

      id = R.id.lyRecentItem;
      NestedScrollView lyRecentItem = ViewBindings.findChildViewById(rootView, id);
      if (lyRecentItem == null) {
        break missingId;
      }

      id = R.id.txtRecentlyViewedTitle;
      TextView txtRecentlyViewedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentlyViewedTitle == null) {
        break missingId;
      }

      id = R.id.listRecentlyViewed;
      RecyclerView listRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (listRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.txtSearchHistoryTitle;
      TextView txtSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.listSearchHistoryCards;
      RecyclerView listSearchHistoryCards = ViewBindings.findChildViewById(rootView, id);
      if (listSearchHistoryCards == null) {
        break missingId;
      }

      // The last check; reaching the return below means all eight views were found.
      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FragmentProductSearchBinding((ConstraintLayout) rootView, searchBar, lvSearchList, lyRecentItem, txtRecentlyViewedTitle, listRecentlyViewed, txtSearchHistoryTitle, listSearchHistoryCards, loadingView);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
