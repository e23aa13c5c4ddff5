// Stand-in for react-native-screens' CustomSearchView (React Native is not served here): only
// what the app calls.
package com.swmansion.rnscreens;

import android.content.Context;
import androidx.appcompat.widget.SearchView;

/** The search field a screen header's search bar shows. */
public class CustomSearchView extends SearchView {

  public CustomSearchView(Context context) {
    super(context);
  }
}
