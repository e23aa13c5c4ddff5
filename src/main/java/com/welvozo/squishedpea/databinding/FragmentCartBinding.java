/*
 * Wraps the inflated fragment_cart view tree under a CoordinatorLayout root and keeps references
 * to twenty-five required children. These are plain views, two custom method-selection views, two
 * RecyclerViews, and seven included layouts exposed as nested binding objects. inflate creates the
 * tree and passes it to bind. bind looks up each child by ID, binds each included layout as soon
 * as its root is found, and calls the constructor only after every lookup has succeeded. A missing
 * ID stops the search with a NullPointerException that names it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodMethodSelection;
import com.welvozo.squishedpea.customviews.PeapodMethodSelectionBrowsing;

/** The cart screen (layout fragment_cart): method selection, the empty and filled cart, the active order, the cart items, the order minimum with the checkout button, the payment section, the carousels and the swap-and-save sheet. */
public final class FragmentCartBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind casts it to CoordinatorLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Custom views from the app's customviews package are looked up like any other child; both
     * this and methodSelectionBrowsing are required.
     */
    @NonNull
    public final PeapodMethodSelection methodSelection;

    @NonNull
    public final PeapodMethodSelectionBrowsing methodSelectionBrowsing;

    @NonNull
    public final ImageView cartBanner;

    /**
     * layoutEmptyCart, layoutFilledCart and layoutActiveOrder are separate containers that all
     * exist in the tree at once; nothing in this class switches between them.
     */
    @NonNull
    public final LinearLayout layoutEmptyCart;

    @NonNull
    public final TextView tvEmptyCartSubtitle;

    @NonNull
    public final TextView tvShopLastOrder;

    @NonNull
    public final TextView tvBrowseAisles;

    @NonNull
    public final TextView tvStartShopping;

    @NonNull
    public final TextView tvViewPastPurchases;

    @NonNull
    public final Button btnEmptyCartAction;

    /**
     * Nested binding over the included carousel, built in bind from the carousel's root view.
     */
    @NonNull
    public final PastPurchaseCarouselBinding pastPurchaseCarousel;

    /** The CMS header tile and footer shelf (CartViewObserver case 8). */
    @NonNull
    public final CmsMediumTileBinding cmsMediumTile;

    @NonNull
    public final NativeShelfHeaderBinding nativeShelfHeader;

    @NonNull
    public final LinearLayout layoutFilledCart;

    /**
     * Holds the RecyclerView only; this class sets no adapter or layout manager on it or on
     * rvCompleteYourCart.
     */
    @NonNull
    public final RecyclerView rvCartItems;

    @NonNull
    public final RecyclerView rvCompleteYourCart;

    @NonNull
    public final Button btnViewSwapSave;

    @NonNull
    public final LinearLayout layoutActiveOrder;

    @NonNull
    public final CartPaymentSectionBinding cartPaymentSection;

    @NonNull
    public final CartOrderMinimumBinding cartOrderMinimum;

    /**
     * The field name follows the include ID progressBarLayout, while the type is
     * ProgressLayoutBinding, the same binding type FragmentBrandCardEditBinding uses for its
     * progressLayout.
     */
    @NonNull
    public final ProgressLayoutBinding progressBarLayout;

    @NonNull
    public final BottomsheetSwapSaveBinding bottomsheetSwapSave;

    @NonNull
    public final TextView tvThisWeeksAd;

    @NonNull
    public final TextView tvViewSavings;

    /**
     * btnCartMenu is an ImageView, not a Button; the lookup result is cast to ImageView on
     * assignment in bind.
     */
    @NonNull
    public final ImageView btnCartMenu;

    /**
     * Parameter order differs from field order: cmsMediumTile and nativeShelfHeader come last,
     * after btnCartMenu, although their fields are declared after pastPurchaseCarousel. The call
     * at the end of bind must keep this order, and because many parameters share a type, a swapped
     * argument would still compile.
     */
    private FragmentCartBinding(@NonNull CoordinatorLayout rootView, @NonNull PeapodMethodSelection methodSelection, @NonNull PeapodMethodSelectionBrowsing methodSelectionBrowsing, @NonNull ImageView cartBanner, @NonNull LinearLayout layoutEmptyCart, @NonNull TextView tvEmptyCartSubtitle, @NonNull TextView tvShopLastOrder, @NonNull TextView tvBrowseAisles, @NonNull TextView tvStartShopping, @NonNull TextView tvViewPastPurchases, @NonNull Button btnEmptyCartAction, @NonNull PastPurchaseCarouselBinding pastPurchaseCarousel, @NonNull LinearLayout layoutFilledCart, @NonNull RecyclerView rvCartItems, @NonNull RecyclerView rvCompleteYourCart, @NonNull Button btnViewSwapSave, @NonNull LinearLayout layoutActiveOrder, @NonNull CartPaymentSectionBinding cartPaymentSection, @NonNull CartOrderMinimumBinding cartOrderMinimum, @NonNull ProgressLayoutBinding progressBarLayout, @NonNull BottomsheetSwapSaveBinding bottomsheetSwapSave, @NonNull TextView tvThisWeeksAd, @NonNull TextView tvViewSavings, @NonNull ImageView btnCartMenu, @NonNull CmsMediumTileBinding cmsMediumTile, @NonNull NativeShelfHeaderBinding nativeShelfHeader) {
        this.rootView = rootView;
        this.methodSelection = methodSelection;
        this.methodSelectionBrowsing = methodSelectionBrowsing;
        this.cartBanner = cartBanner;
        this.layoutEmptyCart = layoutEmptyCart;
        this.tvEmptyCartSubtitle = tvEmptyCartSubtitle;
        this.tvShopLastOrder = tvShopLastOrder;
        this.tvBrowseAisles = tvBrowseAisles;
        this.tvStartShopping = tvStartShopping;
        this.tvViewPastPurchases = tvViewPastPurchases;
        this.btnEmptyCartAction = btnEmptyCartAction;
        this.pastPurchaseCarousel = pastPurchaseCarousel;
        this.cmsMediumTile = cmsMediumTile;
        this.nativeShelfHeader = nativeShelfHeader;
        this.layoutFilledCart = layoutFilledCart;
        this.rvCartItems = rvCartItems;
        this.rvCompleteYourCart = rvCompleteYourCart;
        this.btnViewSwapSave = btnViewSwapSave;
        this.layoutActiveOrder = layoutActiveOrder;
        this.cartPaymentSection = cartPaymentSection;
        this.cartOrderMinimum = cartOrderMinimum;
        this.progressBarLayout = progressBarLayout;
        this.bottomsheetSwapSave = bottomsheetSwapSave;
        this.tvThisWeeksAd = tvThisWeeksAd;
        this.tvViewSavings = tvViewSavings;
        this.btnCartMenu = btnCartMenu;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams and the caller
        // must attach the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching happens below, and attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup breaks out of this block with id set to the ID being sought, which
        // skips the constructor and reaches the throw.
        missingId: {
            id = R.id.methodSelection;
            // findChildViewById searches beneath rootView and returns null when no view has this
            // ID; the result is cast to the declared type on assignment.
            PeapodMethodSelection methodSelection = ViewBindings.findChildViewById(rootView, id);
            if (methodSelection == null) {
                break missingId;
            }

            id = R.id.methodSelectionBrowsing;
            PeapodMethodSelectionBrowsing methodSelectionBrowsing = ViewBindings.findChildViewById(rootView, id);
            if (methodSelectionBrowsing == null) {
                break missingId;
            }

            id = R.id.cartBanner;
            ImageView cartBanner = ViewBindings.findChildViewById(rootView, id);
            if (cartBanner == null) {
                break missingId;
            }

            id = R.id.layoutEmptyCart;
            LinearLayout layoutEmptyCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyCart == null) {
                break missingId;
            }

            id = R.id.tvEmptyCartSubtitle;
            TextView tvEmptyCartSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyCartSubtitle == null) {
                break missingId;
            }

            id = R.id.tvShopLastOrder;
            TextView tvShopLastOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvShopLastOrder == null) {
                break missingId;
            }

            id = R.id.tvBrowseAisles;
            TextView tvBrowseAisles = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowseAisles == null) {
                break missingId;
            }

            id = R.id.tvStartShopping;
            TextView tvStartShopping = ViewBindings.findChildViewById(rootView, id);
            if (tvStartShopping == null) {
                break missingId;
            }

            id = R.id.tvViewPastPurchases;
            TextView tvViewPastPurchases = ViewBindings.findChildViewById(rootView, id);
            if (tvViewPastPurchases == null) {
                break missingId;
            }

            id = R.id.btnEmptyCartAction;
            Button btnEmptyCartAction = ViewBindings.findChildViewById(rootView, id);
            if (btnEmptyCartAction == null) {
                break missingId;
            }

            id = R.id.pastPurchaseCarousel;
            // Included layouts are fetched as plain Views, null-checked, and then handed to their
            // binding class's bind.
            View pastPurchaseCarousel = ViewBindings.findChildViewById(rootView, id);
            if (pastPurchaseCarousel == null) {
                break missingId;
            }
            // Nested binds are interleaved with the lookups in the same order rather than run
            // after all lookups finish.
            PastPurchaseCarouselBinding binding_pastPurchaseCarousel = PastPurchaseCarouselBinding.bind(pastPurchaseCarousel);

            id = R.id.layoutFilledCart;
            LinearLayout layoutFilledCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilledCart == null) {
                break missingId;
            }

            id = R.id.rvCartItems;
            RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
            if (rvCartItems == null) {
                break missingId;
            }

            id = R.id.rvCompleteYourCart;
            RecyclerView rvCompleteYourCart = ViewBindings.findChildViewById(rootView, id);
            if (rvCompleteYourCart == null) {
                break missingId;
            }

            id = R.id.btnViewSwapSave;
            Button btnViewSwapSave = ViewBindings.findChildViewById(rootView, id);
            if (btnViewSwapSave == null) {
                break missingId;
            }

            id = R.id.layoutActiveOrder;
            LinearLayout layoutActiveOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutActiveOrder == null) {
                break missingId;
            }

            id = R.id.cartPaymentSection;
            View cartPaymentSection = ViewBindings.findChildViewById(rootView, id);
            if (cartPaymentSection == null) {
                break missingId;
            }
            CartPaymentSectionBinding binding_cartPaymentSection = CartPaymentSectionBinding.bind(cartPaymentSection);

            id = R.id.cartOrderMinimum;
            View cartOrderMinimum = ViewBindings.findChildViewById(rootView, id);
            if (cartOrderMinimum == null) {
                break missingId;
            }
            CartOrderMinimumBinding binding_cartOrderMinimum = CartOrderMinimumBinding.bind(cartOrderMinimum);

            id = R.id.progressBarLayout;
            View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayout == null) {
                break missingId;
            }
            ProgressLayoutBinding binding_progressBarLayout = ProgressLayoutBinding.bind(progressBarLayout);

            id = R.id.bottomsheetSwapSave;
            View bottomsheetSwapSave = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetSwapSave == null) {
                break missingId;
            }
            BottomsheetSwapSaveBinding binding_bottomsheetSwapSave = BottomsheetSwapSaveBinding.bind(bottomsheetSwapSave);

            id = R.id.tvThisWeeksAd;
            TextView tvThisWeeksAd = ViewBindings.findChildViewById(rootView, id);
            if (tvThisWeeksAd == null) {
                break missingId;
            }

            id = R.id.tvViewSavings;
            TextView tvViewSavings = ViewBindings.findChildViewById(rootView, id);
            if (tvViewSavings == null) {
                break missingId;
            }

            id = R.id.btnCartMenu;
            ImageView btnCartMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnCartMenu == null) {
                break missingId;
            }

            // cmsMediumTile and nativeShelfHeader are looked up last, matching their position at
            // the end of the constructor's parameter list.
            id = R.id.cmsMediumTile;
            View cmsMediumTile = ViewBindings.findChildViewById(rootView, id);
            if (cmsMediumTile == null) {
                break missingId;
            }
            CmsMediumTileBinding binding_cmsMediumTile = CmsMediumTileBinding.bind(cmsMediumTile);

            id = R.id.nativeShelfHeader;
            View nativeShelfHeader = ViewBindings.findChildViewById(rootView, id);
            if (nativeShelfHeader == null) {
                break missingId;
            }
            NativeShelfHeaderBinding binding_nativeShelfHeader = NativeShelfHeaderBinding.bind(nativeShelfHeader);

            // Reached only after all twenty-five lookups succeeded; nested bindings are passed
            // rather than their root views, and the root must be a CoordinatorLayout for the cast.
            return new FragmentCartBinding((CoordinatorLayout) rootView, methodSelection, methodSelectionBrowsing, cartBanner, layoutEmptyCart, tvEmptyCartSubtitle, tvShopLastOrder, tvBrowseAisles, tvStartShopping, tvViewPastPurchases, btnEmptyCartAction, binding_pastPurchaseCarousel, layoutFilledCart, rvCartItems, rvCompleteYourCart, btnViewSwapSave, layoutActiveOrder, binding_cartPaymentSection, binding_cartOrderMinimum, binding_progressBarLayout, binding_bottomsheetSwapSave, tvThisWeeksAd, tvViewSavings, btnCartMenu, binding_cmsMediumTile, binding_nativeShelfHeader);
        }
        // Example: if every view is present except btnCartMenu, id was last set to
        // R.id.btnCartMenu, so the exception message ends with that ID's resource name, of the
        // form package:id/btnCartMenu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
