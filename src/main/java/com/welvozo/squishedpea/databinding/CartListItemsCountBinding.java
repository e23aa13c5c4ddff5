/*
 * Wraps one inflated cart count row in an object whose final fields point straight at its thirteen
 * child views, so callers skip repeated findViewById calls. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor. bind looks each child up by ID in a
 * fixed order. It either returns a binding with every field set or throws, naming the first ID it
 * could not find.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The count row of the cart list (layout cart_list_items_count): product count, totals, service text and the substitution preference. */
public final class CartListItemsCountBinding implements ViewBinding {

    /**
     * The same view bind received, cast to LinearLayout; getRoot hands it out so the caller can
     * place it in a screen or list.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cartListCountProductCount;

    @NonNull
    public final TextView cartListCountTotalCost;

    @NonNull
    public final TextView cartListCountContinueShopping;

    @NonNull
    public final TextView tvCartTotal;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final LinearLayout layoutDelivery;

    @NonNull
    public final LinearLayout substitutionPrefContainer;

    @NonNull
    public final SwitchCompat instantDelivery;

    @NonNull
    public final TextView tvBy;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final TextView deliveryOrPickupSubText;

    @NonNull
    public final TextView tvFerryInfo;

    @NonNull
    public final TextView subTxtOrderInstruction;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each field stays
     * non-null for the life of the binding. Most parameters are TextViews, so their order must
     * stay in step with the call in bind, or a field would silently point at the wrong view.
     */
    private CartListItemsCountBinding(@NonNull LinearLayout rootView, @NonNull TextView cartListCountProductCount, @NonNull TextView cartListCountTotalCost, @NonNull TextView cartListCountContinueShopping, @NonNull TextView tvCartTotal, @NonNull TextView tvCount, @NonNull LinearLayout layoutDelivery, @NonNull LinearLayout substitutionPrefContainer, @NonNull SwitchCompat instantDelivery, @NonNull TextView tvBy, @NonNull ImageView imgLogo, @NonNull TextView deliveryOrPickupSubText, @NonNull TextView tvFerryInfo, @NonNull TextView subTxtOrderInstruction) {
        this.rootView = rootView;
        this.cartListCountProductCount = cartListCountProductCount;
        this.cartListCountTotalCost = cartListCountTotalCost;
        this.cartListCountContinueShopping = cartListCountContinueShopping;
        this.tvCartTotal = tvCartTotal;
        this.tvCount = tvCount;
        this.layoutDelivery = layoutDelivery;
        this.substitutionPrefContainer = substitutionPrefContainer;
        this.instantDelivery = instantDelivery;
        this.tvBy = tvBy;
        this.imgLogo = imgLogo;
        this.deliveryOrPickupSubText = deliveryOrPickupSubText;
        this.tvFerryInfo = tvFerryInfo;
        this.subTxtOrderInstruction = subTxtOrderInstruction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater drops the layout_width, layout_height and other layout_
     * attributes on the layout's root; the view gets default LayoutParams only once something adds
     * it to a parent.
     */
    @NonNull
    public static CartListItemsCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only so the root gets LayoutParams that fit it, and the
     * inflater never attaches it; the addView below does that instead. parent may be null only
     * when attachToParent is false.
     */
    @NonNull
    public static CartListItemsCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_list_items_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from cart_list_items_count, such as one a list already holds.
     * Each lookup searches below rootView rather than matching rootView itself.
     */
    @NonNull
    public static CartListItemsCountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the ID it is about to search for in id, so a null result breaks out
        // with id naming that view. For example, if tvCount is absent, the four lookups before it
        // pass, id holds R.id.tvCount and the message names it. Lookups after the first miss never
        // run, so one call reports only one missing ID.
        missingId: {
            id = R.id.cartListCountProductCount;
            TextView cartListCountProductCount = ViewBindings.findChildViewById(rootView, id);
            if (cartListCountProductCount == null) {
                break missingId;
            }

            id = R.id.cartListCountTotalCost;
            TextView cartListCountTotalCost = ViewBindings.findChildViewById(rootView, id);
            if (cartListCountTotalCost == null) {
                break missingId;
            }

            id = R.id.cartListCountContinueShopping;
            TextView cartListCountContinueShopping = ViewBindings.findChildViewById(rootView, id);
            if (cartListCountContinueShopping == null) {
                break missingId;
            }

            id = R.id.tvCartTotal;
            TextView tvCartTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCartTotal == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.layoutDelivery;
            LinearLayout layoutDelivery = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelivery == null) {
                break missingId;
            }

            id = R.id.substitutionPrefContainer;
            LinearLayout substitutionPrefContainer = ViewBindings.findChildViewById(rootView, id);
            if (substitutionPrefContainer == null) {
                break missingId;
            }

            id = R.id.instantDelivery;
            SwitchCompat instantDelivery = ViewBindings.findChildViewById(rootView, id);
            if (instantDelivery == null) {
                break missingId;
            }

            id = R.id.tvBy;
            TextView tvBy = ViewBindings.findChildViewById(rootView, id);
            if (tvBy == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.deliveryOrPickupSubText;
            TextView deliveryOrPickupSubText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryOrPickupSubText == null) {
                break missingId;
            }

            id = R.id.tvFerryInfo;
            TextView tvFerryInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFerryInfo == null) {
                break missingId;
            }

            id = R.id.subTxtOrderInstruction;
            TextView subTxtOrderInstruction = ViewBindings.findChildViewById(rootView, id);
            if (subTxtOrderInstruction == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view; the cast throws
            // ClassCastException if rootView is not a LinearLayout, because no lookup checks the
            // root's own type.
            return new CartListItemsCountBinding((LinearLayout) rootView, cartListCountProductCount, cartListCountTotalCost, cartListCountContinueShopping, tvCartTotal, tvCount, layoutDelivery, substitutionPrefContainer, instantDelivery, tvBy, imgLogo, deliveryOrPickupSubText, tvFerryInfo, subTxtOrderInstruction);
        }
        // getResourceName turns the integer ID into its package:type/entry name, for example one
        // ending in id/tvCount, so the exception names the view as the layout does.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
