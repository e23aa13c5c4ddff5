/*
 * Binds the fragment_apply_snap_benefit layout: a ConstraintLayout root with twenty-one required
 * children. They include buttons, the amount field and its TextInputLayout, two RecyclerViews, a
 * scroll view, many text views, a progress bar, a loading overlay and an included toolbar layout.
 * inflate builds the tree and passes it to bind, which looks up each child by id in a fixed order
 * and stops at the first miss with a NullPointerException naming that id. Only when all are found
 * does the private constructor store them. It also sets snapAmountInput to the same field view as
 * etSnapAmount.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** The apply-SNAP-benefits screen: the amount to apply, the balance, the eligible items and the actions. */
public final class FragmentApplySnapBenefitBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout appliedSnapLayout;

    @NonNull
    public final MaterialButton btnApply;

    @NonNull
    public final MaterialButton btnDontUseSnap;

    @NonNull
    public final MaterialButton btnPrimaryAction;

    @NonNull
    public final TextInputEditText etSnapAmount;

    @NonNull
    public final TextInputLayout layoutSnapAmount;

    /**
     * A plain ProgressBar found by its own id, separate from the loadingOverlay frame.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * One of two RecyclerViews bound here. This one and rvEligibleItems are located by different
     * ids and are independent fields, not aliases.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvEligibleItems;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Holds the binding of an included layout rather than a view. Its root is the view found under
     * R.id.toolbarLayout.
     */
    @NonNull
    public final ToolbarBasicBinding toolbarLayout;

    @NonNull
    public final TextView tvAppliedSnapAmount;

    @NonNull
    public final TextView tvPaymentMethodAction;

    @NonNull
    public final TextView tvSelectionHeader;

    @NonNull
    public final TextView tvSnapAction;

    @NonNull
    public final TextView tvSnapAmountRefunded;

    @NonNull
    public final TextView tvSnapBalance;

    @NonNull
    public final TextView tvSnapBalanceHeader;

    @NonNull
    public final TextView tvSnapRefunded;

    @NonNull
    public final TextView tvSnapRefundedNote;

    /**
     * A FrameLayout looked up by its own id. It is distinct from progressBar, and neither field
     * refers to the other.
     */
    @NonNull
    public final FrameLayout loadingOverlay;

    /** The same view as {@link #etSnapAmount}, under the name other code reads. */
    @NonNull
    public final TextInputEditText snapAmountInput;

    /**
     * Called only from bind, with every argument already checked non-null. The parameter order
     * must match the argument order in bind's final new call: many neighbouring parameters share a
     * type, so swapping two of them would still compile and would bind the wrong views.
     */
    private FragmentApplySnapBenefitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout appliedSnapLayout,
            @NonNull MaterialButton btnApply,
            @NonNull MaterialButton btnDontUseSnap,
            @NonNull MaterialButton btnPrimaryAction,
            @NonNull TextInputEditText etSnapAmount,
            @NonNull TextInputLayout layoutSnapAmount,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView rvEligibleItems,
            @NonNull NestedScrollView scrollView,
            @NonNull ToolbarBasicBinding toolbarLayout,
            @NonNull TextView tvAppliedSnapAmount,
            @NonNull TextView tvPaymentMethodAction,
            @NonNull TextView tvSelectionHeader,
            @NonNull TextView tvSnapAction,
            @NonNull TextView tvSnapAmountRefunded,
            @NonNull TextView tvSnapBalance,
            @NonNull TextView tvSnapBalanceHeader,
            @NonNull TextView tvSnapRefunded,
            @NonNull TextView tvSnapRefundedNote,
            @NonNull FrameLayout loadingOverlay) {
        this.rootView = rootView;
        this.appliedSnapLayout = appliedSnapLayout;
        this.btnApply = btnApply;
        this.btnDontUseSnap = btnDontUseSnap;
        this.btnPrimaryAction = btnPrimaryAction;
        this.etSnapAmount = etSnapAmount;
        this.layoutSnapAmount = layoutSnapAmount;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rvEligibleItems = rvEligibleItems;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.tvAppliedSnapAmount = tvAppliedSnapAmount;
        this.tvPaymentMethodAction = tvPaymentMethodAction;
        this.tvSelectionHeader = tvSelectionHeader;
        this.tvSnapAction = tvSnapAction;
        this.tvSnapAmountRefunded = tvSnapAmountRefunded;
        this.tvSnapBalance = tvSnapBalance;
        this.tvSnapBalanceHeader = tvSnapBalanceHeader;
        this.tvSnapRefunded = tvSnapRefunded;
        this.tvSnapRefundedNote = tvSnapRefundedNote;
        this.loadingOverlay = loadingOverlay;
        // No separate lookup backs this field. The constructor copies the etSnapAmount reference,
        // so both fields point at one view instance.
        this.snapAmountInput = etSnapAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrowed to ConstraintLayout by the covariant override, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentApplySnapBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the layout_ attributes on the XML root are not turned into
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplySnapBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, and attaching is left to addView. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_apply_snap_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplySnapBenefitBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the block can name the view
        // that was missing.
        int id;
        // Lookups run in the listed order and stop at the first miss. For example, with scrollView
        // absent, id is R.id.scrollView at the break, and the toolbar, text views and overlay
        // after it are never searched.
        missingId: {
            id = R.id.appliedSnapLayout;
            // The generic lookup casts to ConstraintLayout on assignment, so a view with this id
            // but of another class throws ClassCastException rather than taking the break.
            ConstraintLayout appliedSnapLayout = ViewBindings.findChildViewById(rootView, id);
            if (appliedSnapLayout == null) {
                break missingId;
            }

            id = R.id.btnApply;
            MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnDontUseSnap;
            MaterialButton btnDontUseSnap = ViewBindings.findChildViewById(rootView, id);
            if (btnDontUseSnap == null) {
                break missingId;
            }

            id = R.id.btnPrimaryAction;
            MaterialButton btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimaryAction == null) {
                break missingId;
            }

            id = R.id.etSnapAmount;
            TextInputEditText etSnapAmount = ViewBindings.findChildViewById(rootView, id);
            if (etSnapAmount == null) {
                break missingId;
            }

            id = R.id.layoutSnapAmount;
            TextInputLayout layoutSnapAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutSnapAmount == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rvEligibleItems;
            RecyclerView rvEligibleItems = ViewBindings.findChildViewById(rootView, id);
            if (rvEligibleItems == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // Found as a plain View because it is the root of an included layout. It is wrapped by
            // ToolbarBasicBinding before the text views are looked up, so the nested binding is
            // built even if a later view is missing.
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            ToolbarBasicBinding toolbarLayout = ToolbarBasicBinding.bind(toolbarLayoutView);

            id = R.id.tvAppliedSnapAmount;
            TextView tvAppliedSnapAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAppliedSnapAmount == null) {
                break missingId;
            }

            id = R.id.tvPaymentMethodAction;
            TextView tvPaymentMethodAction = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethodAction == null) {
                break missingId;
            }

            id = R.id.tvSelectionHeader;
            TextView tvSelectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectionHeader == null) {
                break missingId;
            }

            id = R.id.tvSnapAction;
            TextView tvSnapAction = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapAction == null) {
                break missingId;
            }

            id = R.id.tvSnapAmountRefunded;
            TextView tvSnapAmountRefunded = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapAmountRefunded == null) {
                break missingId;
            }

            id = R.id.tvSnapBalance;
            TextView tvSnapBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapBalance == null) {
                break missingId;
            }

            id = R.id.tvSnapBalanceHeader;
            TextView tvSnapBalanceHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapBalanceHeader == null) {
                break missingId;
            }

            id = R.id.tvSnapRefunded;
            TextView tvSnapRefunded = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapRefunded == null) {
                break missingId;
            }

            id = R.id.tvSnapRefundedNote;
            TextView tvSnapRefundedNote = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapRefundedNote == null) {
                break missingId;
            }

            id = R.id.loadingOverlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // The ConstraintLayout cast requires the inflated root to be that type. The arguments
            // must follow the constructor's parameter order exactly.
            return new FragmentApplySnapBenefitBinding((ConstraintLayout) rootView, appliedSnapLayout, btnApply, btnDontUseSnap, btnPrimaryAction, etSnapAmount, layoutSnapAmount, progressBar, recyclerView, rvEligibleItems, scrollView, toolbarLayout, tvAppliedSnapAmount, tvPaymentMethodAction, tvSelectionHeader, tvSnapAction, tvSnapAmountRefunded, tvSnapBalance, tvSnapBalanceHeader, tvSnapRefunded, tvSnapRefundedNote, loadingOverlay);
        }
        // Converts the id left by the break into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
