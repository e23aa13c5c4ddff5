/*
 * Binds the gift card layout, rooted in a ScrollView, and adds getters that hand existing views
 * out under a second set of names. Only the three-argument inflate exists here; it builds the tree
 * and passes it to bind. bind checks twenty-two ids in order and throws a NullPointerException
 * naming the first missing one. The toolbar view is wrapped in a ToolbarBasicBinding only after
 * every lookup has passed. Three getters instead look views up through findViewById on each call,
 * so bind never checks those views and no field holds them.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The gift card screen (layout fragment_gift_card): card number and balance, amount to apply, applied cards. */
public final class FragmentGiftCardBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot. It is also where the three call-time getters start
     * their search.
     */
    private final ScrollView rootView;
    /**
     * The toolbar's nested binding rather than the view found under R.id.toolbar.
     */
    public final ToolbarBasicBinding toolbar;
    public final TextView title;
    public final TextView tvTitle;
    public final TextView tvBalanceTitle;
    public final TextView tvGiftDescription;
    public final EditText etGiftCard;
    public final Button btnCheckBalance;
    public final ProgressBar progressBar;
    public final TextView tvGiftCardError;
    public final LinearLayout layoutGiftCardBalance;
    public final TextView tvGiftCardBalance;
    public final RadioButton fullAmount;
    public final RadioButton partialAmount;
    public final LinearLayout layoutPartialAmount;
    public final EditText etPartialAmount;
    public final TextView tvAppliedAmount;
    public final Button btnApplyAmount;
    public final Button btnCancel;
    public final LinearLayout layoutAppliedGiftCards;
    public final RecyclerView rvAppliedGiftCards;
    public final TextView tvGiftPurchaseDescription;
    public final Button btnGiftPurchase;

    /**
     * Private; parameters arrive in field order from bind, with the toolbar already wrapped.
     */
    private FragmentGiftCardBinding(ScrollView rootView, ToolbarBasicBinding toolbar, TextView title, TextView tvTitle, TextView tvBalanceTitle, TextView tvGiftDescription, EditText etGiftCard, Button btnCheckBalance, ProgressBar progressBar, TextView tvGiftCardError, LinearLayout layoutGiftCardBalance, TextView tvGiftCardBalance, RadioButton fullAmount, RadioButton partialAmount, LinearLayout layoutPartialAmount, EditText etPartialAmount, TextView tvAppliedAmount, Button btnApplyAmount, Button btnCancel, LinearLayout layoutAppliedGiftCards, RecyclerView rvAppliedGiftCards, TextView tvGiftPurchaseDescription, Button btnGiftPurchase) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
        this.tvTitle = tvTitle;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvGiftDescription = tvGiftDescription;
        this.etGiftCard = etGiftCard;
        this.btnCheckBalance = btnCheckBalance;
        this.progressBar = progressBar;
        this.tvGiftCardError = tvGiftCardError;
        this.layoutGiftCardBalance = layoutGiftCardBalance;
        this.tvGiftCardBalance = tvGiftCardBalance;
        this.fullAmount = fullAmount;
        this.partialAmount = partialAmount;
        this.layoutPartialAmount = layoutPartialAmount;
        this.etPartialAmount = etPartialAmount;
        this.tvAppliedAmount = tvAppliedAmount;
        this.btnApplyAmount = btnApplyAmount;
        this.btnCancel = btnCancel;
        this.layoutAppliedGiftCards = layoutAppliedGiftCards;
        this.rvAppliedGiftCards = rvAppliedGiftCards;
        this.tvGiftPurchaseDescription = tvGiftPurchaseDescription;
        this.btnGiftPurchase = btnGiftPurchase;
    }

    @NonNull
    public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind receives the layout root. When parent is given, it
        // still supplies layout parameters, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /*
     * The gift card screen's observers (GiftCardFragmentCallback, GiftCardDialogClickListener) read these
     * views under other names: each returns the view that plays that part here; the applied total and the
     * redeem success are looked up in the layout on first read.
     */

    @NonNull
    public Button getBtnApply() { return btnCheckBalance; }

    /**
     * Returns the same object as the etGiftCard field, with no new lookup.
     */
    @NonNull
    public EditText getEtGiftCardNumber() { return etGiftCard; }

    /**
     * This getter and getLayoutGiftCardDetails both return layoutGiftCardBalance, so changes made
     * through one name show under the other.
     */
    @NonNull
    public LinearLayout getTvGiftCardAvailableBalanceGroup() { return layoutGiftCardBalance; }

    @NonNull
    public TextView getTvGiftCardAvailable() { return tvGiftCardBalance; }

    @NonNull
    public LinearLayout getLayoutGiftCardDetails() { return layoutGiftCardBalance; }

    /**
     * Maps to the fullAmount radio button, so callers using the switch name still get a
     * RadioButton.
     */
    @NonNull
    public RadioButton getSwitchGiftCard() { return fullAmount; }

    @NonNull
    public RadioButton getSwitchPartialAmount() { return partialAmount; }

    /**
     * Returns btnApplyAmount, whereas getBtnApply returns btnCheckBalance, so the two apply-style
     * names point at different buttons.
     */
    @NonNull
    public Button getBtnRedeem() { return btnApplyAmount; }

    /**
     * Unlike the getters above, this searches rootView on every call and caches nothing. The
     * result is whatever view holds R.id.tvAppliedTotal at that moment.
     */
    @NonNull
    public TextView getTvAppliedTotal() { return rootView.findViewById(R.id.tvAppliedTotal); }

    /**
     * Same call-time search as getTvAppliedTotal; bind never checked this id.
     */
    @NonNull
    public TextView getTvAppliedTotalAmount() { return rootView.findViewById(R.id.tvAppliedTotalAmount); }

    /**
     * Also found on each call; the return type expects the view under layoutRedeemSuccess to be a
     * TextView.
     */
    @NonNull
    public TextView getLayoutRedeemSuccess() { return rootView.findViewById(R.id.layoutRedeemSuccess); }

    @NonNull
    public static FragmentGiftCardBinding bind(@NonNull View rootView) {
        // Left unassigned here; Java's definite assignment still holds, because the block's first
        // statement sets it before any break can reach the throw.
        int id;
        missingId: {
            id = R.id.toolbar;
            // Only the view is taken here. It is wrapped in ToolbarBasicBinding in the return
            // statement, after every other lookup has passed.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.tvBalanceTitle;
            TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTitle == null) break missingId;
            id = R.id.tvGiftDescription;
            TextView tvGiftDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftDescription == null) break missingId;
            id = R.id.etGiftCard;
            EditText etGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (etGiftCard == null) break missingId;
            id = R.id.btnCheckBalance;
            Button btnCheckBalance = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckBalance == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.tvGiftCardError;
            TextView tvGiftCardError = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardError == null) break missingId;
            id = R.id.layoutGiftCardBalance;
            LinearLayout layoutGiftCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutGiftCardBalance == null) break missingId;
            id = R.id.tvGiftCardBalance;
            TextView tvGiftCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardBalance == null) break missingId;
            id = R.id.fullAmount;
            RadioButton fullAmount = ViewBindings.findChildViewById(rootView, id);
            if (fullAmount == null) break missingId;
            id = R.id.partialAmount;
            RadioButton partialAmount = ViewBindings.findChildViewById(rootView, id);
            if (partialAmount == null) break missingId;
            id = R.id.layoutPartialAmount;
            LinearLayout layoutPartialAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutPartialAmount == null) break missingId;
            id = R.id.etPartialAmount;
            EditText etPartialAmount = ViewBindings.findChildViewById(rootView, id);
            if (etPartialAmount == null) break missingId;
            id = R.id.tvAppliedAmount;
            TextView tvAppliedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAppliedAmount == null) break missingId;
            id = R.id.btnApplyAmount;
            Button btnApplyAmount = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyAmount == null) break missingId;
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            id = R.id.layoutAppliedGiftCards;
            LinearLayout layoutAppliedGiftCards = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppliedGiftCards == null) break missingId;
            id = R.id.rvAppliedGiftCards;
            RecyclerView rvAppliedGiftCards = ViewBindings.findChildViewById(rootView, id);
            if (rvAppliedGiftCards == null) break missingId;
            id = R.id.tvGiftPurchaseDescription;
            TextView tvGiftPurchaseDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPurchaseDescription == null) break missingId;
            id = R.id.btnGiftPurchase;
            Button btnGiftPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnGiftPurchase == null) break missingId;
            // Because the toolbar is bound at this point, a layout missing any later view throws
            // before ToolbarBasicBinding.bind runs at all.
            return new FragmentGiftCardBinding((ScrollView) rootView, ToolbarBasicBinding.bind(toolbar), title, tvTitle, tvBalanceTitle, tvGiftDescription, etGiftCard, btnCheckBalance, progressBar, tvGiftCardError, layoutGiftCardBalance, tvGiftCardBalance, fullAmount, partialAmount, layoutPartialAmount, etPartialAmount, tvAppliedAmount, btnApplyAmount, btnCancel, layoutAppliedGiftCards, rvAppliedGiftCards, tvGiftPurchaseDescription, btnGiftPurchase);
        }
        // Example: with btnCancel absent, the eighteenth check breaks, id stays R.id.btnCancel,
        // and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the ScrollView root that bind cast, so callers get the concrete type without
     * casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
