/*
 * Binds layout fragment_deli_search: a LinearLayout with an included search bar, held as a nested
 * binding, and two RecyclerViews for recently viewed items and recent searches. inflate delegates
 * to bind, which finds the three children by ID and throws on the first missing one. The search
 * bar binding is stored under two field names that point to one object.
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

/** View binding for layout fragment_deli_search: the search bar, recently viewed products and recent searches. */
public final class FragmentDeliSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeliSearchBarBinding searchBar;

  /** The same search bar, under the name the shared click listener reads it by. */
  @NonNull
  public final DeliSearchBarBinding searchView;

  @NonNull
  public final RecyclerView recentViewRecycler;

  @NonNull
  public final RecyclerView recentSearchRecycler;

  private FragmentDeliSearchBinding(@NonNull LinearLayout rootView, @NonNull DeliSearchBarBinding searchBar,
      @NonNull RecyclerView recentViewRecycler, @NonNull RecyclerView recentSearchRecycler) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    // Assigns the same binding object as searchBar with no second lookup, so code given either
    // field acts on the same search bar views.
    this.searchView = searchBar;
    this.recentViewRecycler = recentViewRecycler;
    this.recentSearchRecycler = recentSearchRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root for bind. Attaching, if requested, is a
    // separate addView call.
    View root = inflater.inflate(R.layout.fragment_deli_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchBar;
      // Found as a plain View, since it is the root of the included search bar layout, and wrapped
      // in its binding below.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      DeliSearchBarBinding binding_searchBar = DeliSearchBarBinding.bind(searchBar);

      id = R.id.recentViewRecycler;
      RecyclerView recentViewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentViewRecycler == null) {
        break missingId;
      }

      id = R.id.recentSearchRecycler;
      RecyclerView recentSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchRecycler == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root is cast to LinearLayout.
      return new FragmentDeliSearchBinding((LinearLayout) rootView, binding_searchBar, recentViewRecycler,
          recentSearchRecycler);
    }
    // Turns the ID that failed into its resource name, for example recentSearchRecycler when only
    // that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
