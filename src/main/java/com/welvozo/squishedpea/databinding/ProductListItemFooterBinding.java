/*
 * Inflates a list footer row and binds a container, a nested show-more include and a footer text.
 * The include's progress bar and text are checked before a BtnShowMoreBinding is built from them,
 * and only then is the footer text looked up. Lookups in the outer row track their ID in id, and
 * lookups inside the include track theirs in showMoreChildId. That way each NullPointerException
 * names the first view that was absent in whichever tree was being searched.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

public final class ProductListItemFooterBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout container;

    public final BtnShowMoreBinding showMore;

    public final TextView footerText;

    public ProductListItemFooterBinding(ConstraintLayout rootView, ConstraintLayout container, BtnShowMoreBinding btnShowMoreBinding, TextView textView) {
        this.rootView = rootView;
        this.container = container;
        this.showMore = btnShowMoreBinding;
        this.footerText = textView;
    }

    public static ProductListItemFooterBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Inflated without attaching, so the RecyclerView parent supplies layout parameters only.
        View viewInflate = inflater.inflate(R.layout.product_list_item_footer, parent, false);
        int id = R.id.container;
        // container is a child found by ID here, not the root itself as in layouts where the root
        // doubles as container.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.container);
        if (constraintLayout != null) {
            id = R.id.showMore;
            // Root of the show-more include. Its progress bar and text are looked up inside it and
            // tracked in showMoreChildId.
            View showMoreView = ViewBindings.findChildViewById(viewInflate, R.id.showMore);
            if (showMoreView != null) {
                // The cast comes before the child lookups, so an include root of another type
                // throws ClassCastException rather than a missing-view error.
                ConstraintLayout showMoreLayout = (ConstraintLayout) showMoreView;
                int showMoreChildId = R.id.pbShowMore;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(showMoreView, R.id.pbShowMore);
                if (progressBar != null) {
                    showMoreChildId = R.id.tvShowMore;
                    TextView textView = (TextView) ViewBindings.findChildViewById(showMoreView, R.id.tvShowMore);
                    if (textView != null) {
                        BtnShowMoreBinding btnShowMoreBinding = new BtnShowMoreBinding(showMoreLayout, progressBar, textView);
                        // The outer root is cast only after the nested binding has been built.
                        ConstraintLayout rootLayout = (ConstraintLayout) viewInflate;
                        id = R.id.footerText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.footerText);
                        if (textView2 != null) {
                            return new ProductListItemFooterBinding(rootLayout, constraintLayout, btnShowMoreBinding, textView2);
                        }
                        // Reached only when container and the whole include exist but footerText
                        // does not.
                        String strResourceName = viewInflate.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
                    }
                }
                // A child of the nested "show more" button is missing.
                String resourceName = showMoreView.getResources().getResourceName(showMoreChildId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached when the container or the show-more include is missing; id holds whichever of
        // the two was looked up last.
        String strResourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
