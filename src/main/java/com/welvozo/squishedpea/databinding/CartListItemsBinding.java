/*
 * Binds the cart_list_items layout for one cart row: inflate creates the views, and bind resolves
 * twenty-five of them by id under a LinearLayout root, failing with NullPointerException on the
 * first one absent. Four children are included layouts: substituteLoader and the coupon, clipped
 * coupon and bmsm buttons are each wrapped in their own binding class rather than held as raw
 * views. Every field is public and final and set once by the private constructor, so row code
 * reads them directly and cannot replace them.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton;

/** A product row of the cart list (layout cart_list_items): product, price, quantity, the substitution controls and the coupon and offer buttons. */
public final class CartListItemsBinding implements ViewBinding {

    /**
     * This is the outermost LinearLayout of the row and is returned by getRoot; it is distinct
     * from cartProductsItemLayout, which is found as a child.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * An inner LinearLayout found by its id below the root; unlike rootView, it must carry the
     * cartProductsItemLayout id.
     */
    @NonNull
    public final LinearLayout cartProductsItemLayout;

    @NonNull
    public final ImageView cartListItemsImageView;

    @NonNull
    public final TextView cartListItemsTitle;

    @NonNull
    public final TextView cartListItemsBasePrice;

    @NonNull
    public final TextView tvCartRegularPrice;

    @NonNull
    public final TextView cartListItemsPricePerUnit;

    /**
     * Holds the app's AddToCartButton; bind requires that class under the cartProductPrice id.
     */
    @NonNull
    public final AddToCartButton cartProductPrice;

    /**
     * substituteButton, btnSubstitutionRecommended, and the toggle text and dropdown icon are all
     * required; bind fails if the layout drops any of them.
     */
    @NonNull
    public final Button substituteButton;

    @NonNull
    public final TextView tvTogglePickupSubs;

    @NonNull
    public final ImageView ivTogglePickupSubsDropdown;

    @NonNull
    public final Button btnSubstitutionRecommended;

    /**
     * Container for the substitution controls. The loader, checkbox and substitute product views
     * below are looked up from the row root, not from this layout.
     */
    @NonNull
    public final LinearLayout layoutSubstituteDetails;

    /**
     * Nested binding wrapping the included layout under the substituteLoader id.
     */
    @NonNull
    public final ProgressLayoutBinding substituteLoader;

    /**
     * A plain CheckBox; this holder keeps only the view reference, not its checked state.
     */
    @NonNull
    public final CheckBox cbAllowSubstitution;

    /**
     * Holds the substitute product's image, name, size and similar-product text, each looked up
     * separately from the row root.
     */
    @NonNull
    public final LinearLayout layoutSubstituteProductDetails;

    @NonNull
    public final ImageView ivSubstituteProduct;

    @NonNull
    public final TextView tvSubstituteProductName;

    @NonNull
    public final TextView tvSubstituteProductSize;

    @NonNull
    public final TextView tvSubstituteSimilarProduct;

    /**
     * The three offer buttons are included layouts, each wrapped by its own binding class; bind
     * requires all three ids.
     */
    @NonNull
    public final BtnPlpCouponBinding couponButton;

    @NonNull
    public final BtnPlpCouponClippedBinding clippedCouponButton;

    @NonNull
    public final BtnPlpBmsmBinding bmsmButton;

    @NonNull
    public final TextView tvPlpOfferDetails;

    /**
     * An AppCompatButton rather than the plain Button used above; the layout must declare a
     * compatible class under btnViewAllItemOffers.
     */
    @NonNull
    public final AppCompatButton btnViewAllItemOffers;

    /**
     * This is the last view checked in bind, so it is reported only when everything before it was
     * found.
     */
    @NonNull
    public final TextView tvItemNote;

    /**
     * Private, so bind is the only way to build a row holder, and every plain-view field has been
     * checked non-null first.
     */
    private CartListItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cartProductsItemLayout, @NonNull ImageView cartListItemsImageView, @NonNull TextView cartListItemsTitle, @NonNull TextView cartListItemsBasePrice, @NonNull TextView tvCartRegularPrice, @NonNull TextView cartListItemsPricePerUnit, @NonNull AddToCartButton cartProductPrice, @NonNull Button substituteButton, @NonNull TextView tvTogglePickupSubs, @NonNull ImageView ivTogglePickupSubsDropdown, @NonNull Button btnSubstitutionRecommended, @NonNull LinearLayout layoutSubstituteDetails, @NonNull ProgressLayoutBinding substituteLoader, @NonNull CheckBox cbAllowSubstitution, @NonNull LinearLayout layoutSubstituteProductDetails, @NonNull ImageView ivSubstituteProduct, @NonNull TextView tvSubstituteProductName, @NonNull TextView tvSubstituteProductSize, @NonNull TextView tvSubstituteSimilarProduct, @NonNull BtnPlpCouponBinding couponButton, @NonNull BtnPlpCouponClippedBinding clippedCouponButton, @NonNull BtnPlpBmsmBinding bmsmButton, @NonNull TextView tvPlpOfferDetails, @NonNull AppCompatButton btnViewAllItemOffers, @NonNull TextView tvItemNote) {
        this.rootView = rootView;
        this.cartProductsItemLayout = cartProductsItemLayout;
        this.cartListItemsImageView = cartListItemsImageView;
        this.cartListItemsTitle = cartListItemsTitle;
        this.cartListItemsBasePrice = cartListItemsBasePrice;
        this.tvCartRegularPrice = tvCartRegularPrice;
        this.cartListItemsPricePerUnit = cartListItemsPricePerUnit;
        this.cartProductPrice = cartProductPrice;
        this.substituteButton = substituteButton;
        this.tvTogglePickupSubs = tvTogglePickupSubs;
        this.ivTogglePickupSubsDropdown = ivTogglePickupSubsDropdown;
        this.btnSubstitutionRecommended = btnSubstitutionRecommended;
        this.layoutSubstituteDetails = layoutSubstituteDetails;
        this.substituteLoader = substituteLoader;
        this.cbAllowSubstitution = cbAllowSubstitution;
        this.layoutSubstituteProductDetails = layoutSubstituteProductDetails;
        this.ivSubstituteProduct = ivSubstituteProduct;
        this.tvSubstituteProductName = tvSubstituteProductName;
        this.tvSubstituteProductSize = tvSubstituteProductSize;
        this.tvSubstituteSimilarProduct = tvSubstituteSimilarProduct;
        this.couponButton = couponButton;
        this.clippedCouponButton = clippedCouponButton;
        this.bmsmButton = bmsmButton;
        this.tvPlpOfferDetails = tvPlpOfferDetails;
        this.btnViewAllItemOffers = btnViewAllItemOffers;
        this.tvItemNote = tvItemNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the root's own layout_ attributes, so sizing from
        // them applies only through the parent-taking form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced false; addView below attaches when asked, and it throws if parent is
        // null.
        View root = inflater.inflate(R.layout.cart_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartListItemsBinding bind(@NonNull View rootView) {
        // Initialised to 0, though every path that reads it sets it first inside the block.
        int id = 0;
        // Twenty-five lookups run in field order, and each sets id first, so a break leaves id on
        // the missing view and only that first gap is reported.
        missingId: {
            id = R.id.cartProductsItemLayout;
            // findChildViewById searches below rootView and returns null when the id is absent; a
            // view of another class under the id throws ClassCastException at this typed
            // assignment.
            LinearLayout cartProductsItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (cartProductsItemLayout == null) {
                break missingId;
            }
            id = R.id.cartListItemsImageView;
            ImageView cartListItemsImageView = ViewBindings.findChildViewById(rootView, id);
            if (cartListItemsImageView == null) {
                break missingId;
            }
            id = R.id.cartListItemsTitle;
            TextView cartListItemsTitle = ViewBindings.findChildViewById(rootView, id);
            if (cartListItemsTitle == null) {
                break missingId;
            }
            id = R.id.cartListItemsBasePrice;
            TextView cartListItemsBasePrice = ViewBindings.findChildViewById(rootView, id);
            if (cartListItemsBasePrice == null) {
                break missingId;
            }
            // tvCartRegularPrice is looked up between the base price and per-unit price views,
            // matching the constructor argument order.
            id = R.id.tvCartRegularPrice;
            TextView tvCartRegularPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCartRegularPrice == null) {
                break missingId;
            }
            id = R.id.cartListItemsPricePerUnit;
            TextView cartListItemsPricePerUnit = ViewBindings.findChildViewById(rootView, id);
            if (cartListItemsPricePerUnit == null) {
                break missingId;
            }
            id = R.id.cartProductPrice;
            AddToCartButton cartProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (cartProductPrice == null) {
                break missingId;
            }
            id = R.id.substituteButton;
            Button substituteButton = ViewBindings.findChildViewById(rootView, id);
            if (substituteButton == null) {
                break missingId;
            }
            id = R.id.tvTogglePickupSubs;
            TextView tvTogglePickupSubs = ViewBindings.findChildViewById(rootView, id);
            if (tvTogglePickupSubs == null) {
                break missingId;
            }
            id = R.id.ivTogglePickupSubsDropdown;
            ImageView ivTogglePickupSubsDropdown = ViewBindings.findChildViewById(rootView, id);
            if (ivTogglePickupSubsDropdown == null) {
                break missingId;
            }
            id = R.id.btnSubstitutionRecommended;
            // btnSubstitutionRecommended is a plain Button like substituteButton; both are checked
            // before the substitution container.
            Button btnSubstitutionRecommended = ViewBindings.findChildViewById(rootView, id);
            if (btnSubstitutionRecommended == null) {
                break missingId;
            }
            id = R.id.layoutSubstituteDetails;
            LinearLayout layoutSubstituteDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubstituteDetails == null) {
                break missingId;
            }
            id = R.id.substituteLoader;
            // Fetched as a plain View, because the included layout is handed to
            // ProgressLayoutBinding rather than typed here.
            View substituteLoaderView = ViewBindings.findChildViewById(rootView, id);
            if (substituteLoaderView == null) {
                break missingId;
            }
            // Wrapped at once, before cbAllowSubstitution and the later ids are checked.
            ProgressLayoutBinding substituteLoader = ProgressLayoutBinding.bind(substituteLoaderView);
            id = R.id.cbAllowSubstitution;
            CheckBox cbAllowSubstitution = ViewBindings.findChildViewById(rootView, id);
            if (cbAllowSubstitution == null) {
                break missingId;
            }
            id = R.id.layoutSubstituteProductDetails;
            LinearLayout layoutSubstituteProductDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubstituteProductDetails == null) {
                break missingId;
            }
            id = R.id.ivSubstituteProduct;
            ImageView ivSubstituteProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivSubstituteProduct == null) {
                break missingId;
            }
            id = R.id.tvSubstituteProductName;
            TextView tvSubstituteProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubstituteProductName == null) {
                break missingId;
            }
            id = R.id.tvSubstituteProductSize;
            TextView tvSubstituteProductSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSubstituteProductSize == null) {
                break missingId;
            }
            id = R.id.tvSubstituteSimilarProduct;
            TextView tvSubstituteSimilarProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvSubstituteSimilarProduct == null) {
                break missingId;
            }
            id = R.id.couponButton;
            // The coupon, clipped coupon and bmsm buttons follow the same pattern: find the
            // include's root as a View, break if it is null, then wrap it in its binding.
            View couponButtonView = ViewBindings.findChildViewById(rootView, id);
            if (couponButtonView == null) {
                break missingId;
            }
            BtnPlpCouponBinding couponButton = BtnPlpCouponBinding.bind(couponButtonView);
            id = R.id.clippedCouponButton;
            View clippedCouponButtonView = ViewBindings.findChildViewById(rootView, id);
            if (clippedCouponButtonView == null) {
                break missingId;
            }
            // Uses BtnPlpCouponClippedBinding, a different binding class from the one couponButton
            // uses.
            BtnPlpCouponClippedBinding clippedCouponButton = BtnPlpCouponClippedBinding.bind(clippedCouponButtonView);
            id = R.id.bmsmButton;
            View bmsmButtonView = ViewBindings.findChildViewById(rootView, id);
            if (bmsmButtonView == null) {
                break missingId;
            }
            // This is the last nested binding; the remaining three lookups are plain typed views.
            BtnPlpBmsmBinding bmsmButton = BtnPlpBmsmBinding.bind(bmsmButtonView);
            id = R.id.tvPlpOfferDetails;
            TextView tvPlpOfferDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvPlpOfferDetails == null) {
                break missingId;
            }
            id = R.id.btnViewAllItemOffers;
            AppCompatButton btnViewAllItemOffers = ViewBindings.findChildViewById(rootView, id);
            if (btnViewAllItemOffers == null) {
                break missingId;
            }
            id = R.id.tvItemNote;
            TextView tvItemNote = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNote == null) {
                break missingId;
            }
            // Reached only after all twenty-five lookups succeed; the arguments follow the
            // constructor's order, and the root cast needs a LinearLayout root.
            return new CartListItemsBinding((LinearLayout) rootView, cartProductsItemLayout, cartListItemsImageView, cartListItemsTitle, cartListItemsBasePrice, tvCartRegularPrice, cartListItemsPricePerUnit, cartProductPrice, substituteButton, tvTogglePickupSubs, ivTogglePickupSubsDropdown, btnSubstitutionRecommended, layoutSubstituteDetails, substituteLoader, cbAllowSubstitution, layoutSubstituteProductDetails, ivSubstituteProduct, tvSubstituteProductName, tvSubstituteProductSize, tvSubstituteSimilarProduct, couponButton, clippedCouponButton, bmsmButton, tvPlpOfferDetails, btnViewAllItemOffers, tvItemNote);
        }
        // Only a break lands here; the int id becomes its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so callers never receive a
        // partially bound row.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
