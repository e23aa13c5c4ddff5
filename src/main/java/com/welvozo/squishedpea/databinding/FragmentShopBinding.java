/*
 * Exposes the fifteen required children of the fragment_shop layout as typed final fields under a
 * LinearLayout root. They are header and icon images, a cart count text, three custom views from
 * the customviews package, an action row with its text, a progress bar, and three title-and-list
 * pairs. Callers get an instance only from inflate or bind. inflate creates the tree and forwards
 * its root to bind, which resolves every id in a fixed order and throws on the first one missing.
 * Code holding the binding can therefore use every field without null checks.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodMethodSelection;
import com.welvozo.squishedpea.customviews.PeapodMethodSelectionBrowsing;
import com.welvozo.squishedpea.customviews.PeapodSearchBar;

/** View binding for layout fragment_shop. */
public final class FragmentShopBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as LinearLayout, narrowing the View return type of the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShopHeader;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final TextView tvCartCount;

  /**
   * searchBar, methodSelection and methodSelectionBrowsing are the app's own view classes. The
   * layout must declare these classes, or subclasses of them, under these ids, or bind fails at
   * the cast.
   */
  @NonNull
  public final PeapodSearchBar searchBar;

  @NonNull
  public final PeapodMethodSelection methodSelection;

  @NonNull
  public final PeapodMethodSelectionBrowsing methodSelectionBrowsing;

  @NonNull
  public final LinearLayout layoutShopAction;

  @NonNull
  public final TextView tvShopAction;

  /**
   * The only ProgressBar in this binding. Like every field, it is matched by id alone.
   */
  @NonNull
  public final ProgressBar shopAisleProgressbar;

  @NonNull
  public final TextView tvCollectionsTitle;

  @NonNull
  public final RecyclerView listShopCollections;

  @NonNull
  public final TextView tvCategoriesTitle;

  @NonNull
  public final RecyclerView listShopCategories;

  @NonNull
  public final TextView tvAislesTitle;

  @NonNull
  public final RecyclerView listShopAisles;

  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShopHeader, @NonNull ImageView ivShopIcon, @NonNull TextView tvCartCount, @NonNull PeapodSearchBar searchBar, @NonNull PeapodMethodSelection methodSelection, @NonNull PeapodMethodSelectionBrowsing methodSelectionBrowsing, @NonNull LinearLayout layoutShopAction, @NonNull TextView tvShopAction, @NonNull ProgressBar shopAisleProgressbar, @NonNull TextView tvCollectionsTitle, @NonNull RecyclerView listShopCollections, @NonNull TextView tvCategoriesTitle, @NonNull RecyclerView listShopCategories, @NonNull TextView tvAislesTitle, @NonNull RecyclerView listShopAisles) {
    this.rootView = rootView;
    this.ivShopHeader = ivShopHeader;
    this.ivShopIcon = ivShopIcon;
    this.tvCartCount = tvCartCount;
    this.searchBar = searchBar;
    this.methodSelection = methodSelection;
    this.methodSelectionBrowsing = methodSelectionBrowsing;
    this.layoutShopAction = layoutShopAction;
    this.tvShopAction = tvShopAction;
    this.shopAisleProgressbar = shopAisleProgressbar;
    this.tvCollectionsTitle = tvCollectionsTitle;
    this.listShopCollections = listShopCollections;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.listShopCategories = listShopCategories;
    this.tvAislesTitle = tvAislesTitle;
    this.listShopAisles = listShopAisles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. addView below does the actual
    // attaching, and only when the flag is true.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the view it tried. If searchBar is missing, the
    // three views found before it are dropped, the eleven after it are never looked up, and the
    // message names searchBar.
    missingId: {
      id = R.id.ivShopHeader;
      // findChildViewById returns a generic type, so the assignment casts to ImageView. A view of
      // another class under this id throws ClassCastException, not the missing-view error.
      ImageView ivShopHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivShopHeader == null) {
        break missingId;
      }

      id = R.id.ivShopIcon;
      ImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // The cast to PeapodSearchBar runs here. The layout must use this class, or a subclass, for
      // the view with this id.
      PeapodSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.methodSelection;
      PeapodMethodSelection methodSelection = ViewBindings.findChildViewById(rootView, id);
      if (methodSelection == null) {
        break missingId;
      }

      id = R.id.methodSelectionBrowsing;
      PeapodMethodSelectionBrowsing methodSelectionBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (methodSelectionBrowsing == null) {
        break missingId;
      }

      id = R.id.layoutShopAction;
      // layoutShopAction and tvShopAction are each looked up from the root. findChildViewById
      // searches the whole subtree, so the result does not depend on whether tvShopAction sits
      // inside layoutShopAction.
      LinearLayout layoutShopAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopAction == null) {
        break missingId;
      }

      id = R.id.tvShopAction;
      TextView tvShopAction = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAction == null) {
        break missingId;
      }

      id = R.id.shopAisleProgressbar;
      ProgressBar shopAisleProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (shopAisleProgressbar == null) {
        break missingId;
      }

      id = R.id.tvCollectionsTitle;
      // Each title-and-list pair is checked title first. A layout lacking both tvCollectionsTitle
      // and listShopCollections reports only the title.
      TextView tvCollectionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionsTitle == null) {
        break missingId;
      }

      id = R.id.listShopCollections;
      RecyclerView listShopCollections = ViewBindings.findChildViewById(rootView, id);
      if (listShopCollections == null) {
        break missingId;
      }

      id = R.id.tvCategoriesTitle;
      TextView tvCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.listShopCategories;
      RecyclerView listShopCategories = ViewBindings.findChildViewById(rootView, id);
      if (listShopCategories == null) {
        break missingId;
      }

      id = R.id.tvAislesTitle;
      TextView tvAislesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAislesTitle == null) {
        break missingId;
      }

      id = R.id.listShopAisles;
      // The last lookup. Passing it means all fifteen views were found.
      RecyclerView listShopAisles = ViewBindings.findChildViewById(rootView, id);
      if (listShopAisles == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the TextView titles and the RecyclerView lists, so swapping two of them compiles
      // and silently binds the wrong views.
      return new FragmentShopBinding((LinearLayout) rootView, ivShopHeader, ivShopIcon, tvCartCount, searchBar, methodSelection, methodSelectionBrowsing, layoutShopAction, tvShopAction, shopAisleProgressbar, tvCollectionsTitle, listShopCollections, tvCategoriesTitle, listShopCategories, tvAislesTitle, listShopAisles);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
