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

  /** The close listener the screen's search bar set (x1), and the back-press override (z1) active while the search is open. */
  public SearchView.OnCloseListener x1;
  public final BackPressOverrider z1 = new BackPressOverrider(new androidx.activity.OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      setIconified(true);
    }
  });

  /** b takes the back-press callback away (h()); c tells whether it is added. */
  public static class BackPressOverrider {
    public boolean c;
    public final Remover b;

    BackPressOverrider(androidx.activity.OnBackPressedCallback callback) {
      b = new Remover(callback);
    }
  }

  public static class Remover {
    private final androidx.activity.OnBackPressedCallback callback;

    Remover(androidx.activity.OnBackPressedCallback callback) {
      this.callback = callback;
    }

    public void h() {
      callback.remove();
    }
  }
}
