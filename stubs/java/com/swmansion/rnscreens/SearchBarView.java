// Stand-in for react-native-screens' SearchBarView (React Native is not served here): only what
// the app calls.
package com.swmansion.rnscreens;

import android.content.Context;
import android.widget.FrameLayout;

/** A screen header's search bar; it drives the search field it is given. */
public class SearchBarView extends FrameLayout {

  private CustomSearchView searchView;

  public SearchBarView(Context context) {
    super(context);
  }

  /** The search field this bar drives, or null before one was handed over. */
  public CustomSearchView getSearchView() {
    return searchView;
  }

  /** Hands [searchView] to [bar], which drives it from then on. */
  public static void c(SearchBarView bar, CustomSearchView searchView) {
    bar.searchView = searchView;
  }

  /** The events sent to the React Native side, in order. */
  public final java.util.List<Object> sentEvents = new java.util.ArrayList<>();

  /** Sends an event to the React Native side. */
  public void h(com.swmansion.rnscreens.events.SearchBarCloseEvent event) {
    sentEvents.add(event);
  }
}
