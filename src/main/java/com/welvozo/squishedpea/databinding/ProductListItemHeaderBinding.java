/*
 * Binds the product_list_item_header layout, a ConstraintLayout root holding a header block for
 * results and one for no results, plus a shelf header bound through its own binding class. bind
 * resolves nine children in one fixed order, and the shelf header is looked up first and bound at
 * once, so a problem inside it surfaces before any later lookup runs. Every field besides the root
 * is set from a successful lookup, so none is null once bind returns.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The results list's header: the shelf header, the on-sale and past-purchases toggles, the results count and the searched words, or the suggested products' title when nothing was found.
 */
public final class ProductListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed binding of the shelf header, built by passing the view found under nativeShelfHeader to
   * NativeShelfHeaderBinding.bind.
   */
  @NonNull
  public final NativeShelfHeaderBinding nativeShelfHeader;

  /**
   * bind requires this block and cvItemHeaderNoResults at the same time, so the layout must
   * contain both header blocks.
   */
  @NonNull
  public final ConstraintLayout cvItemHeaderWithResults;

  @NonNull
  public final ToggleButton btnOnSale;

  @NonNull
  public final ToggleButton btnPastPurchasesResults;

  @NonNull
  public final TextView tvResultsCount;

  @NonNull
  public final ConstraintLayout cvItemHeaderNoResults;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final TextView resultFor;

  @NonNull
  public final TextView tvSuggestedProductsTitle;

  private ProductListItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull NativeShelfHeaderBinding nativeShelfHeader, @NonNull ConstraintLayout cvItemHeaderWithResults, @NonNull ToggleButton btnOnSale, @NonNull ToggleButton btnPastPurchasesResults, @NonNull TextView tvResultsCount, @NonNull ConstraintLayout cvItemHeaderNoResults, @NonNull TextView searchTitle, @NonNull TextView resultFor, @NonNull TextView tvSuggestedProductsTitle) {
    this.rootView = rootView;
    this.nativeShelfHeader = nativeShelfHeader;
    this.cvItemHeaderWithResults = cvItemHeaderWithResults;
    this.btnOnSale = btnOnSale;
    this.btnPastPurchasesResults = btnPastPurchasesResults;
    this.tvResultsCount = tvResultsCount;
    this.cvItemHeaderNoResults = cvItemHeaderNoResults;
    this.searchTitle = searchTitle;
    this.resultFor = resultFor;
    this.tvSuggestedProductsTitle = tvSuggestedProductsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the header's own root comes back and is
    // added to parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.product_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemHeaderBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // Found as a plain View and then handed to NativeShelfHeaderBinding.bind, which builds the
      // nested binding from it; that happens before the remaining lookups, so any exception from
      // it comes first.
      id = R.id.nativeShelfHeader;
      View nativeShelfHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (nativeShelfHeaderView == null) {
        break missingId;
      }
      NativeShelfHeaderBinding nativeShelfHeader = NativeShelfHeaderBinding.bind(nativeShelfHeaderView);

      id = R.id.cvItemHeaderWithResults;
      ConstraintLayout cvItemHeaderWithResults = ViewBindings.findChildViewById(rootView, id);
      if (cvItemHeaderWithResults == null) {
        break missingId;
      }

      id = R.id.btnOnSale;
      ToggleButton btnOnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnOnSale == null) {
        break missingId;
      }

      id = R.id.btnPastPurchasesResults;
      ToggleButton btnPastPurchasesResults = ViewBindings.findChildViewById(rootView, id);
      if (btnPastPurchasesResults == null) {
        break missingId;
      }

      id = R.id.tvResultsCount;
      TextView tvResultsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsCount == null) {
        break missingId;
      }

      id = R.id.cvItemHeaderNoResults;
      ConstraintLayout cvItemHeaderNoResults = ViewBindings.findChildViewById(rootView, id);
      if (cvItemHeaderNoResults == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.resultFor;
      TextView resultFor = ViewBindings.findChildViewById(rootView, id);
      if (resultFor == null) {
        break missingId;
      }

      id = R.id.tvSuggestedProductsTitle;
      TextView tvSuggestedProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedProductsTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all lookups have passed.
      return new ProductListItemHeaderBinding((ConstraintLayout) rootView, nativeShelfHeader, cvItemHeaderWithResults, btnOnSale, btnPastPurchasesResults, tvResultsCount, cvItemHeaderNoResults, searchTitle, resultFor, tvSuggestedProductsTitle);
    }
    // Example: a layout lacking resultFor but having every earlier view throws with the resource
    // name of R.id.resultFor, found by turning the stored int id back into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
