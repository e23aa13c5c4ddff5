/*
 * Inflates the card_deli_product_detail_weight layout and gathers seven of its descendant views
 * into final fields, keeping the LinearLayout root for getRoot. Both inflate overloads funnel into
 * bind, and the private constructor leaves bind as the only way to get an instance. bind looks
 * each id up in a fixed order and throws at the first it cannot find, so a finished binding always
 * holds all seven views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout card_deli_product_detail_weight that the code binds. */
public final class CardDeliProductDetailWeightBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDeliWeightDecrease;

    @NonNull
    public final Button btnDeliWeightIncrease;

    @NonNull
    public final LinearLayout containerDeliWeightValue;

    @NonNull
    public final ImageView icDeliWeightCollapse;

    @NonNull
    public final ImageView icWeightExpand;

    @NonNull
    public final LinearLayout layoutContainerBtnDeliWeight;

    @NonNull
    public final TextView textDeliProductDetailWeight;

    private CardDeliProductDetailWeightBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeliWeightDecrease, @NonNull Button btnDeliWeightIncrease, @NonNull LinearLayout containerDeliWeightValue, @NonNull ImageView icDeliWeightCollapse, @NonNull ImageView icWeightExpand, @NonNull LinearLayout layoutContainerBtnDeliWeight, @NonNull TextView textDeliProductDetailWeight) {
        this.rootView = rootView;
        this.btnDeliWeightDecrease = btnDeliWeightDecrease;
        this.btnDeliWeightIncrease = btnDeliWeightIncrease;
        this.containerDeliWeightValue = containerDeliWeightValue;
        this.icDeliWeightCollapse = icDeliWeightCollapse;
        this.icWeightExpand = icWeightExpand;
        this.layoutContainerBtnDeliWeight = layoutContainerBtnDeliWeight;
        this.textDeliProductDetailWeight = textDeliProductDetailWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDeliProductDetailWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached;
        // the caller must add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDeliProductDetailWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent, when given, only supplies layout params, and
        // the addView below does the attaching; with attachToParent true, a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.card_deli_product_detail_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDeliProductDetailWeightBinding bind(@NonNull View rootView) {
        // Each break leaves this at the id whose lookup failed, and the error path turns that id
        // into a resource name.
        int id = 0;
        // The label and the String local further down both use the name missingId; Java keeps
        // labels and variables in separate namespaces, so they don't clash.
        missingId: {
            id = R.id.btnDeliWeightDecrease;
            // findChildViewById searches only the root's descendants, not the root itself. It
            // returns null when the root is not a ViewGroup, and in that case this first id is
            // reported as missing.
            Button btnDeliWeightDecrease = ViewBindings.findChildViewById(rootView, id);
            if (btnDeliWeightDecrease == null) {
                break missingId;
            }
            id = R.id.btnDeliWeightIncrease;
            Button btnDeliWeightIncrease = ViewBindings.findChildViewById(rootView, id);
            if (btnDeliWeightIncrease == null) {
                break missingId;
            }
            id = R.id.containerDeliWeightValue;
            LinearLayout containerDeliWeightValue = ViewBindings.findChildViewById(rootView, id);
            if (containerDeliWeightValue == null) {
                break missingId;
            }
            id = R.id.icDeliWeightCollapse;
            ImageView icDeliWeightCollapse = ViewBindings.findChildViewById(rootView, id);
            if (icDeliWeightCollapse == null) {
                break missingId;
            }
            id = R.id.icWeightExpand;
            ImageView icWeightExpand = ViewBindings.findChildViewById(rootView, id);
            if (icWeightExpand == null) {
                break missingId;
            }
            id = R.id.layoutContainerBtnDeliWeight;
            LinearLayout layoutContainerBtnDeliWeight = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainerBtnDeliWeight == null) {
                break missingId;
            }
            id = R.id.textDeliProductDetailWeight;
            TextView textDeliProductDetailWeight = ViewBindings.findChildViewById(rootView, id);
            if (textDeliProductDetailWeight == null) {
                break missingId;
            }
            // The cast to LinearLayout runs only after all seven lookups pass; any other root type
            // throws ClassCastException at this point.
            return new CardDeliProductDetailWeightBinding((LinearLayout) rootView, btnDeliWeightDecrease, btnDeliWeightIncrease, containerDeliWeightValue, icDeliWeightCollapse, icWeightExpand, layoutContainerBtnDeliWeight, textDeliProductDetailWeight);
        }
        // Reached only through a break. If btnDeliWeightDecrease and icWeightExpand are both
        // absent, the message names only btnDeliWeightDecrease, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
