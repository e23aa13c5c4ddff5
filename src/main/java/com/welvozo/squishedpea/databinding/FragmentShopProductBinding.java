/*
 * Binds the fragment_shop_product layout: a ConstraintLayout root holding a PeapodFilterBar, a
 * loading view and two RecyclerViews. inflate builds the tree and passes its root to bind. bind
 * resolves the four ids in order and constructs the binding only when all are present; otherwise
 * it throws, naming the first absent id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodFilterBar;

/**
 * The all-specials screen (layout fragment_shop_product): its filter bar, category bar, product list and loading view.
 */
public final class FragmentShopProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PeapodFilterBar filterBar;

  /**
   * Typed as plain View, so any view class may carry this id. Callers get only View methods on it
   * unless they cast.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvProductListing;

  private FragmentShopProductBinding(@NonNull ConstraintLayout rootView, @NonNull PeapodFilterBar filterBar, @NonNull View loadingView, @NonNull RecyclerView rvCategoryList, @NonNull RecyclerView rvProductListing) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.loadingView = loadingView;
    this.rvCategoryList = rvCategoryList;
    this.rvProductListing = rvProductListing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root is neither given layout params
    // from a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. A true flag needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopProductBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A failed lookup breaks here with id still holding the view just tried. With filterBar and
    // loadingView present but rvCategoryList absent, the message names rvCategoryList and
    // rvProductListing is never checked.
    missingId: {
      id = R.id.filterBar;
      // The generic lookup casts on assignment. A view under this id that is not a PeapodFilterBar
      // throws ClassCastException instead of breaking.
      PeapodFilterBar filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rvProductListing;
      RecyclerView rvProductListing = ViewBindings.findChildViewById(rootView, id);
      if (rvProductListing == null) {
        break missingId;
      }

      // The two RecyclerView arguments share a type, so swapping rvCategoryList and
      // rvProductListing would still compile. The ConstraintLayout cast requires rootView to be
      // the layout's root.
      return new FragmentShopProductBinding((ConstraintLayout) rootView, filterBar, loadingView, rvCategoryList, rvProductListing);
    }
    // Reached only through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
