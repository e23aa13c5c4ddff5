/*
 * Gives typed access to the fragment_shopping_list layout: a CoordinatorLayout root with
 * fifty-three required children. These are buttons, images, text views, section containers, four
 * RecyclerViews, a scroll view, two progress bars, a search bar, and three included layouts
 * wrapped in their own bindings. Both inflate overloads funnel into bind, which looks the ids up
 * in alphabetical order of their field names. bind builds the instance only when every id is
 * found. A single missing view, or one of the wrong class, makes bind throw, so a held binding
 * never has a null field.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodSearchBar;

/**
 * The shopping list screen (layout fragment_shopping_list): its sections (products, coupons, weekly ads, write-ins), footer actions and sheets.
 */
public final class FragmentShoppingListBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as CoordinatorLayout rather than the plain View of the
   * ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * addToCartProgressbar and progressbarSl are two distinct ProgressBars with separate ids. The
   * layout must contain both.
   */
  @NonNull
  public final ProgressBar addToCartProgressbar;

  /**
   * Holds the binding of an included layout, not a View. Its views are reached through that
   * binding's own fields, and its root through its getRoot.
   */
  @NonNull
  public final BottomsheetShoplistUpdatedBinding bottomSheetShopListUpdated;

  /**
   * Nine MaterialButton fields run from btnAddAllToCart to btnSort, skipping btnOptions. Each is
   * matched by id alone and cast to MaterialButton on assignment in bind.
   */
  @NonNull
  public final MaterialButton btnAddAllToCart;

  @NonNull
  public final MaterialButton btnAddItem;

  @NonNull
  public final MaterialButton btnBrowseCoupons;

  @NonNull
  public final MaterialButton btnBrowseWeeklyAds;

  @NonNull
  public final MaterialButton btnDelete;

  /**
   * btnOptions is typed ImageView, not MaterialButton. Calling button-only methods on it will not
   * compile, and the layout must declare an ImageView, or a subclass, under this id.
   */
  @NonNull
  public final ImageView btnOptions;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnShopNow;

  @NonNull
  public final MaterialButton btnShopProducts;

  @NonNull
  public final MaterialButton btnSort;

  /**
   * The only EditText in this binding. imgAddWriteIn, next to it, is a separate ImageView with its
   * own id.
   */
  @NonNull
  public final EditText editAddWriteIn;

  @NonNull
  public final ImageView imgAddWriteIn;

  /**
   * Four arrow images follow, named for the coupon, product, weekly-ad and write-ins groups. Each
   * of those groups also has its own layout, header, list and count fields.
   */
  @NonNull
  public final ImageView imgCouponArrow;

  @NonNull
  public final ImageView imgProductArrow;

  @NonNull
  public final ImageView imgWeeklyAdArrow;

  @NonNull
  public final ImageView imgWriteInsArrow;

  @NonNull
  public final ImageView ivKebabMenu;

  /**
   * Every layout-prefixed field is a ConstraintLayout except layoutEmptyState, which is an
   * included-layout binding. That makes sixteen ConstraintLayouts in all.
   */
  @NonNull
  public final ConstraintLayout layoutAddAllToCart;

  /**
   * layoutAddWrite, layoutAddWriteContent and layoutAddWriteIns are three distinct ids. Their
   * similar names do not make them aliases, and each must exist.
   */
  @NonNull
  public final ConstraintLayout layoutAddWrite;

  @NonNull
  public final ConstraintLayout layoutAddWriteContent;

  @NonNull
  public final ConstraintLayout layoutAddWriteIns;

  @NonNull
  public final ConstraintLayout layoutCouponEmptyState;

  @NonNull
  public final ConstraintLayout layoutCouponHeader;

  @NonNull
  public final ConstraintLayout layoutCoupons;

  /**
   * Wraps an included layout through LayoutShoppingListEmptyStateBinding. By contrast,
   * layoutCouponEmptyState, layoutProductEmptyState and layoutWeeklyAdsEmptyState are bare
   * ConstraintLayouts.
   */
  @NonNull
  public final LayoutShoppingListEmptyStateBinding layoutEmptyState;

  @NonNull
  public final ConstraintLayout layoutKebabMenu;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final ConstraintLayout layoutProductEmptyState;

  @NonNull
  public final ConstraintLayout layoutProductHeader;

  @NonNull
  public final ConstraintLayout layoutWeeklyAds;

  @NonNull
  public final ConstraintLayout layoutWeeklyAdsEmptyState;

  @NonNull
  public final ConstraintLayout layoutWeeklyAdsHeader;

  @NonNull
  public final ConstraintLayout layoutWriteIns;

  @NonNull
  public final ConstraintLayout layoutWriteInsHeader;

  /**
   * A NestedScrollView found like any other child. The root is the CoordinatorLayout, not this
   * view.
   */
  @NonNull
  public final NestedScrollView nsShoppingList;

  @NonNull
  public final ProgressBar progressbarSl;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvWeeklyAds;

  @NonNull
  public final RecyclerView rvWriteIns;

  /**
   * Same class and id constant as the searchBar in FragmentShopBinding. R.id.searchBar is one
   * app-wide int, so both layouts must use that id name.
   */
  @NonNull
  public final PeapodSearchBar searchBar;

  /**
   * The same ToolbarBasicBinding type that FragmentSavingsFactorsDialogBinding holds as
   * toolbarLayout, but included here under the id toolbarBasic. Each layout's bind looks for its
   * own id.
   */
  @NonNull
  public final ToolbarBasicBinding toolbarBasic;

  /**
   * Nine TextView fields follow. The write-ins group has a description field where the coupon,
   * product and weekly-ad groups have a title.
   */
  @NonNull
  public final TextView txtCouponCount;

  @NonNull
  public final TextView txtCouponTitle;

  @NonNull
  public final TextView txtItemCount;

  @NonNull
  public final TextView txtProductCount;

  @NonNull
  public final TextView txtProductTitle;

  @NonNull
  public final TextView txtWeeklyAdsCount;

  @NonNull
  public final TextView txtWeeklyAdsTitle;

  @NonNull
  public final TextView txtWriteInsCount;

  @NonNull
  public final TextView txtWriteInsDescription;

  /**
   * Takes the root plus fifty-three views in the same alphabetical order as the fields and
   * lookups. Many neighbouring parameters share a type, so swapping two arguments compiles and
   * binds the wrong views.
   */
  private FragmentShoppingListBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar addToCartProgressbar, @NonNull BottomsheetShoplistUpdatedBinding bottomSheetShopListUpdated, @NonNull MaterialButton btnAddAllToCart, @NonNull MaterialButton btnAddItem, @NonNull MaterialButton btnBrowseCoupons, @NonNull MaterialButton btnBrowseWeeklyAds, @NonNull MaterialButton btnDelete, @NonNull ImageView btnOptions, @NonNull MaterialButton btnShare, @NonNull MaterialButton btnShopNow, @NonNull MaterialButton btnShopProducts, @NonNull MaterialButton btnSort, @NonNull EditText editAddWriteIn, @NonNull ImageView imgAddWriteIn, @NonNull ImageView imgCouponArrow, @NonNull ImageView imgProductArrow, @NonNull ImageView imgWeeklyAdArrow, @NonNull ImageView imgWriteInsArrow, @NonNull ImageView ivKebabMenu, @NonNull ConstraintLayout layoutAddAllToCart, @NonNull ConstraintLayout layoutAddWrite, @NonNull ConstraintLayout layoutAddWriteContent, @NonNull ConstraintLayout layoutAddWriteIns, @NonNull ConstraintLayout layoutCouponEmptyState, @NonNull ConstraintLayout layoutCouponHeader, @NonNull ConstraintLayout layoutCoupons, @NonNull LayoutShoppingListEmptyStateBinding layoutEmptyState, @NonNull ConstraintLayout layoutKebabMenu, @NonNull ConstraintLayout layoutProduct, @NonNull ConstraintLayout layoutProductEmptyState, @NonNull ConstraintLayout layoutProductHeader, @NonNull ConstraintLayout layoutWeeklyAds, @NonNull ConstraintLayout layoutWeeklyAdsEmptyState, @NonNull ConstraintLayout layoutWeeklyAdsHeader, @NonNull ConstraintLayout layoutWriteIns, @NonNull ConstraintLayout layoutWriteInsHeader, @NonNull NestedScrollView nsShoppingList, @NonNull ProgressBar progressbarSl, @NonNull RecyclerView rvCoupon, @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvWeeklyAds, @NonNull RecyclerView rvWriteIns, @NonNull PeapodSearchBar searchBar, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull TextView txtCouponCount, @NonNull TextView txtCouponTitle, @NonNull TextView txtItemCount, @NonNull TextView txtProductCount, @NonNull TextView txtProductTitle, @NonNull TextView txtWeeklyAdsCount, @NonNull TextView txtWeeklyAdsTitle, @NonNull TextView txtWriteInsCount, @NonNull TextView txtWriteInsDescription) {
    this.rootView = rootView;
    this.addToCartProgressbar = addToCartProgressbar;
    this.bottomSheetShopListUpdated = bottomSheetShopListUpdated;
    this.btnAddAllToCart = btnAddAllToCart;
    this.btnAddItem = btnAddItem;
    this.btnBrowseCoupons = btnBrowseCoupons;
    this.btnBrowseWeeklyAds = btnBrowseWeeklyAds;
    this.btnDelete = btnDelete;
    this.btnOptions = btnOptions;
    this.btnShare = btnShare;
    this.btnShopNow = btnShopNow;
    this.btnShopProducts = btnShopProducts;
    this.btnSort = btnSort;
    this.editAddWriteIn = editAddWriteIn;
    this.imgAddWriteIn = imgAddWriteIn;
    this.imgCouponArrow = imgCouponArrow;
    this.imgProductArrow = imgProductArrow;
    this.imgWeeklyAdArrow = imgWeeklyAdArrow;
    this.imgWriteInsArrow = imgWriteInsArrow;
    this.ivKebabMenu = ivKebabMenu;
    this.layoutAddAllToCart = layoutAddAllToCart;
    this.layoutAddWrite = layoutAddWrite;
    this.layoutAddWriteContent = layoutAddWriteContent;
    this.layoutAddWriteIns = layoutAddWriteIns;
    this.layoutCouponEmptyState = layoutCouponEmptyState;
    this.layoutCouponHeader = layoutCouponHeader;
    this.layoutCoupons = layoutCoupons;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutKebabMenu = layoutKebabMenu;
    this.layoutProduct = layoutProduct;
    this.layoutProductEmptyState = layoutProductEmptyState;
    this.layoutProductHeader = layoutProductHeader;
    this.layoutWeeklyAds = layoutWeeklyAds;
    this.layoutWeeklyAdsEmptyState = layoutWeeklyAdsEmptyState;
    this.layoutWeeklyAdsHeader = layoutWeeklyAdsHeader;
    this.layoutWriteIns = layoutWriteIns;
    this.layoutWriteInsHeader = layoutWriteInsHeader;
    this.nsShoppingList = nsShoppingList;
    this.progressbarSl = progressbarSl;
    this.rvCoupon = rvCoupon;
    this.rvProduct = rvProduct;
    this.rvWeeklyAds = rvWeeklyAds;
    this.rvWriteIns = rvWriteIns;
    this.searchBar = searchBar;
    this.toolbarBasic = toolbarBasic;
    this.txtCouponCount = txtCouponCount;
    this.txtCouponTitle = txtCouponTitle;
    this.txtItemCount = txtItemCount;
    this.txtProductCount = txtProductCount;
    this.txtProductTitle = txtProductTitle;
    this.txtWeeklyAdsCount = txtWeeklyAdsCount;
    this.txtWeeklyAdsTitle = txtWeeklyAdsTitle;
    this.txtWriteInsCount = txtWriteInsCount;
    this.txtWriteInsDescription = txtWriteInsDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. Attaching would call addView on the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root for bind. The addView below
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A failed lookup breaks out of this block with id holding the view just tried. If
    // addToCartProgressbar is missing, nothing else is checked. If only txtWriteInsDescription is
    // missing, all fifty-two earlier lookups and the three nested binds run first, and then the
    // message names txtWriteInsDescription.
    missingId: {
      id = R.id.addToCartProgressbar;
      // The generic lookup casts on assignment. A view of another class under this id throws
      // ClassCastException rather than reaching the missing-view error.
      ProgressBar addToCartProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (addToCartProgressbar == null) {
        break missingId;
      }

      id = R.id.bottomSheetShopListUpdated;
      // Included layouts are found as plain Views, so any class passes this step. The nested bind
      // on the next lines then checks that layout's own children.
      View bottomSheetShopListUpdated = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetShopListUpdated == null) {
        break missingId;
      }
      // May throw its own missing-view error for a child of the included layout. That happens
      // before btnAddAllToCart or any later id is tried.
      BottomsheetShoplistUpdatedBinding binding_bottomSheetShopListUpdated = BottomsheetShoplistUpdatedBinding.bind(bottomSheetShopListUpdated);

      id = R.id.btnAddAllToCart;
      MaterialButton btnAddAllToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAllToCart == null) {
        break missingId;
      }

      id = R.id.btnAddItem;
      MaterialButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btnBrowseCoupons;
      MaterialButton btnBrowseCoupons = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseCoupons == null) {
        break missingId;
      }

      id = R.id.btnBrowseWeeklyAds;
      MaterialButton btnBrowseWeeklyAds = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseWeeklyAds == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      // Cast to ImageView here. A MaterialButton under this id would fail, since MaterialButton is
      // a TextView subclass and not an ImageView.
      ImageView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShopNow;
      MaterialButton btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.btnShopProducts;
      MaterialButton btnShopProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnShopProducts == null) {
        break missingId;
      }

      id = R.id.btnSort;
      MaterialButton btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.editAddWriteIn;
      // Cast to EditText. A plain TextView under this id throws ClassCastException.
      EditText editAddWriteIn = ViewBindings.findChildViewById(rootView, id);
      if (editAddWriteIn == null) {
        break missingId;
      }

      id = R.id.imgAddWriteIn;
      ImageView imgAddWriteIn = ViewBindings.findChildViewById(rootView, id);
      if (imgAddWriteIn == null) {
        break missingId;
      }

      id = R.id.imgCouponArrow;
      ImageView imgCouponArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponArrow == null) {
        break missingId;
      }

      id = R.id.imgProductArrow;
      ImageView imgProductArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgProductArrow == null) {
        break missingId;
      }

      id = R.id.imgWeeklyAdArrow;
      ImageView imgWeeklyAdArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgWeeklyAdArrow == null) {
        break missingId;
      }

      id = R.id.imgWriteInsArrow;
      ImageView imgWriteInsArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteInsArrow == null) {
        break missingId;
      }

      id = R.id.ivKebabMenu;
      ImageView ivKebabMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivKebabMenu == null) {
        break missingId;
      }

      id = R.id.layoutAddAllToCart;
      ConstraintLayout layoutAddAllToCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAllToCart == null) {
        break missingId;
      }

      id = R.id.layoutAddWrite;
      ConstraintLayout layoutAddWrite = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddWrite == null) {
        break missingId;
      }

      id = R.id.layoutAddWriteContent;
      ConstraintLayout layoutAddWriteContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddWriteContent == null) {
        break missingId;
      }

      id = R.id.layoutAddWriteIns;
      ConstraintLayout layoutAddWriteIns = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddWriteIns == null) {
        break missingId;
      }

      id = R.id.layoutCouponEmptyState;
      ConstraintLayout layoutCouponEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponEmptyState == null) {
        break missingId;
      }

      id = R.id.layoutCouponHeader;
      ConstraintLayout layoutCouponHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponHeader == null) {
        break missingId;
      }

      id = R.id.layoutCoupons;
      ConstraintLayout layoutCoupons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupons == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      // Looked up as a plain View before its binding wraps it. The three sibling empty-state ids
      // above and below are cast straight to ConstraintLayout instead.
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Checks the included empty-state layout's own children. A failure there throws from this
      // line, before layoutKebabMenu and the later ids are tried.
      LayoutShoppingListEmptyStateBinding binding_layoutEmptyState = LayoutShoppingListEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.layoutKebabMenu;
      ConstraintLayout layoutKebabMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutKebabMenu == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      ConstraintLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutProductEmptyState;
      ConstraintLayout layoutProductEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductEmptyState == null) {
        break missingId;
      }

      id = R.id.layoutProductHeader;
      ConstraintLayout layoutProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductHeader == null) {
        break missingId;
      }

      id = R.id.layoutWeeklyAds;
      ConstraintLayout layoutWeeklyAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeeklyAds == null) {
        break missingId;
      }

      id = R.id.layoutWeeklyAdsEmptyState;
      ConstraintLayout layoutWeeklyAdsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeeklyAdsEmptyState == null) {
        break missingId;
      }

      id = R.id.layoutWeeklyAdsHeader;
      ConstraintLayout layoutWeeklyAdsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeeklyAdsHeader == null) {
        break missingId;
      }

      id = R.id.layoutWriteIns;
      ConstraintLayout layoutWriteIns = ViewBindings.findChildViewById(rootView, id);
      if (layoutWriteIns == null) {
        break missingId;
      }

      id = R.id.layoutWriteInsHeader;
      ConstraintLayout layoutWriteInsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutWriteInsHeader == null) {
        break missingId;
      }

      id = R.id.nsShoppingList;
      // The lookup searches the root's whole subtree. Views placed inside this scroll view are
      // still found by the later lookups.
      NestedScrollView nsShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (nsShoppingList == null) {
        break missingId;
      }

      id = R.id.progressbarSl;
      ProgressBar progressbarSl = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSl == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rvWeeklyAds;
      RecyclerView rvWeeklyAds = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeklyAds == null) {
        break missingId;
      }

      id = R.id.rvWriteIns;
      RecyclerView rvWriteIns = ViewBindings.findChildViewById(rootView, id);
      if (rvWriteIns == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // Cast to PeapodSearchBar. The layout must use that class, or a subclass, for this id.
      PeapodSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbarBasic;
      // The third included layout, looked up as a plain View and then wrapped by
      // ToolbarBasicBinding.bind on the next lines.
      View toolbarBasic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasic == null) {
        break missingId;
      }
      // ToolbarBasicBinding.bind validates the toolbar's own children, so a missing child there
      // surfaces here, ahead of the TextView lookups.
      ToolbarBasicBinding binding_toolbarBasic = ToolbarBasicBinding.bind(toolbarBasic);

      id = R.id.txtCouponCount;
      TextView txtCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCount == null) {
        break missingId;
      }

      id = R.id.txtCouponTitle;
      TextView txtCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponTitle == null) {
        break missingId;
      }

      id = R.id.txtItemCount;
      TextView txtItemCount = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCount == null) {
        break missingId;
      }

      id = R.id.txtProductCount;
      TextView txtProductCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductCount == null) {
        break missingId;
      }

      id = R.id.txtProductTitle;
      TextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      id = R.id.txtWeeklyAdsCount;
      TextView txtWeeklyAdsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWeeklyAdsCount == null) {
        break missingId;
      }

      id = R.id.txtWeeklyAdsTitle;
      TextView txtWeeklyAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWeeklyAdsTitle == null) {
        break missingId;
      }

      id = R.id.txtWriteInsCount;
      TextView txtWriteInsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWriteInsCount == null) {
        break missingId;
      }

      id = R.id.txtWriteInsDescription;
      // The last lookup. Passing it means all fifty-three views and the three nested bindings
      // resolved.
      TextView txtWriteInsDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtWriteInsDescription == null) {
        break missingId;
      }

      // The CoordinatorLayout cast requires rootView to be the layout's root. Any other view type
      // throws ClassCastException even though every child was found.
      return new FragmentShoppingListBinding((CoordinatorLayout) rootView, addToCartProgressbar, binding_bottomSheetShopListUpdated, btnAddAllToCart, btnAddItem, btnBrowseCoupons, btnBrowseWeeklyAds, btnDelete, btnOptions, btnShare, btnShopNow, btnShopProducts, btnSort, editAddWriteIn, imgAddWriteIn, imgCouponArrow, imgProductArrow, imgWeeklyAdArrow, imgWriteInsArrow, ivKebabMenu, layoutAddAllToCart, layoutAddWrite, layoutAddWriteContent, layoutAddWriteIns, layoutCouponEmptyState, layoutCouponHeader, layoutCoupons, binding_layoutEmptyState, layoutKebabMenu, layoutProduct, layoutProductEmptyState, layoutProductHeader, layoutWeeklyAds, layoutWeeklyAdsEmptyState, layoutWeeklyAdsHeader, layoutWriteIns, layoutWriteInsHeader, nsShoppingList, progressbarSl, rvCoupon, rvProduct, rvWeeklyAds, rvWriteIns, searchBar, binding_toolbarBasic, txtCouponCount, txtCouponTitle, txtItemCount, txtProductCount, txtProductTitle, txtWeeklyAdsCount, txtWeeklyAdsTitle, txtWriteInsCount, txtWriteInsDescription);
    }
    // Reached only through a break. getResourceName turns id into its "package:id/name" form,
    // naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
