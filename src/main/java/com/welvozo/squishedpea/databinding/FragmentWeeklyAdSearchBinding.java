/*
 * Holds typed references to the four views of the weekly ad search layout: the LinearLayout root,
 * the search bar, the RecyclerView and the recent-searches container. inflate builds the view tree
 * and hands it to bind. bind looks up each child by id in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find. Callers keep the returned binding and
 * show getRoot().
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodSearchBar;

/** View binding for layout fragment_weekly_ad_search: the weekly ad search screen: search bar and recent searches. */
public final class FragmentWeeklyAdSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PeapodSearchBar searchBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutRecentSearches;

  private FragmentWeeklyAdSearchBinding(@NonNull LinearLayout rootView, @NonNull PeapodSearchBar searchBar, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutRecentSearches) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.recyclerView = recyclerView;
    this.layoutRecentSearches = layoutRecentSearches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyAdSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyAdSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_weekly_ad_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyAdSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup's id,
    // so the code after the block reports exactly the missing view.
    missingId: {
      id = R.id.searchBar;
      PeapodSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layoutRecentSearches;
      LinearLayout layoutRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentSearches == null) {
        break missingId;
      }

      return new FragmentWeeklyAdSearchBinding((LinearLayout) rootView, searchBar, recyclerView, layoutRecentSearches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
