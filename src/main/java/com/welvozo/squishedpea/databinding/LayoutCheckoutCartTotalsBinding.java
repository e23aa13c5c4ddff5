/*
 * Gives typed access to the views of the checkout cart totals layout, so callers need no repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind can also be
 * called alone on a tree inflated elsewhere. It finds six required children in a fixed order and
 * then builds the holder. Every field is set once in the private constructor, so a holder either
 * has all its views or is never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The totals of the checkout summary (layout layout_checkout_cart_totals): the total header with its caret, the breakdown list and the estimated total. */
public final class LayoutCheckoutCartTotalsBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout only after all six
     * lookups succeed, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutCartTotalHeader;

    @NonNull
    public final TextView tvCartTotal;

    @NonNull
    public final ImageView ivCartTotalCaret;

    @NonNull
    public final LinearLayout layoutTotalBreakdown;

    /**
     * This class sets no adapter or layout manager on the list, so the caller must supply both
     * before any rows can appear.
     */
    @NonNull
    public final RecyclerView rvCartTotals;

    @NonNull
    public final LinearLayout layoutEstimatedTotal;

    private LayoutCheckoutCartTotalsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCartTotalHeader, @NonNull TextView tvCartTotal, @NonNull ImageView ivCartTotalCaret, @NonNull LinearLayout layoutTotalBreakdown, @NonNull RecyclerView rvCartTotals, @NonNull LinearLayout layoutEstimatedTotal) {
        this.rootView = rootView;
        this.layoutCartTotalHeader = layoutCartTotalHeader;
        this.tvCartTotal = tvCartTotal;
        this.ivCartTotalCaret = ivCartTotalCaret;
        this.layoutTotalBreakdown = layoutTotalBreakdown;
        this.rvCartTotals = rvCartTotals;
        this.layoutEstimatedTotal = layoutEstimatedTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutCartTotalsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater builds no layout params for the root, so
        // whoever adds the root to a container must supply its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckoutCartTotalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The call always passes false and attaches by hand afterwards. That way inflate returns
        // the layout's own root instead of the parent, and bind receives the right view. A
        // non-null parent still supplies layout params. Passing attachToParent true with a null
        // parent reaches parent.addView and throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_checkout_cart_totals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckoutCartTotalsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching, so when a check fails, id names the first
        // missing view and later lookups are skipped. Example: if layoutCartTotalHeader and
        // tvCartTotal are found but ivCartTotalCaret is not, the block is left with id equal to
        // R.id.ivCartTotalCaret.
        missingId: {
            id = R.id.layoutCartTotalHeader;
            LinearLayout layoutCartTotalHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutCartTotalHeader == null) {
                break missingId;
            }

            id = R.id.tvCartTotal;
            TextView tvCartTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCartTotal == null) {
                break missingId;
            }

            id = R.id.ivCartTotalCaret;
            ImageView ivCartTotalCaret = ViewBindings.findChildViewById(rootView, id);
            if (ivCartTotalCaret == null) {
                break missingId;
            }

            id = R.id.layoutTotalBreakdown;
            LinearLayout layoutTotalBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotalBreakdown == null) {
                break missingId;
            }

            id = R.id.rvCartTotals;
            RecyclerView rvCartTotals = ViewBindings.findChildViewById(rootView, id);
            if (rvCartTotals == null) {
                break missingId;
            }

            id = R.id.layoutEstimatedTotal;
            LinearLayout layoutEstimatedTotal = ViewBindings.findChildViewById(rootView, id);
            if (layoutEstimatedTotal == null) {
                break missingId;
            }

            return new LayoutCheckoutCartTotalsBinding((LinearLayout) rootView, layoutCartTotalHeader, tvCartTotal, ivCartTotalCaret, layoutTotalBreakdown, rvCartTotals, layoutEstimatedTotal);
        }
        // Reached only through a break. It turns the stored id into its full resource name, in the
        // package:id/name form, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
