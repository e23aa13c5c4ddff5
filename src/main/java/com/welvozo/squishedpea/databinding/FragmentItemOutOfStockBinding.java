/*
 * Binds the out-of-stock layout, where only the RecyclerView is required and the toolbar, product
 * details, progress and no-product includes may be absent. bind looks each id up in order. A
 * present include is wrapped in its own binding, while an absent one becomes null and the lookup
 * just continues. The result exposes those four includes as nullable fields that callers must
 * check before use, while recyclerView is set in every binding bind returns.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The out-of-stock screen: the toolbar, the product that is out of stock, the similar products, the progress bar and the no-products card.
 */
public final class FragmentItemOutOfStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when bind found no view with R.id.toolbarBasic under the root; that is not treated as an
   * error.
   */
  @Nullable
  public final ToolbarBasicBinding toolbarBasic;

  @Nullable
  public final ItemOutOfStockProductDetailsBinding productDetails;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final ProgressLayoutBinding progressBar;

  @Nullable
  public final SpecialProductNoProductMsgCardBinding noProductCard;

  private FragmentItemOutOfStockBinding(@NonNull ConstraintLayout rootView, @Nullable ToolbarBasicBinding toolbarBasic, @Nullable ItemOutOfStockProductDetailsBinding productDetails, @NonNull RecyclerView recyclerView, @Nullable ProgressLayoutBinding progressBar, @Nullable SpecialProductNoProductMsgCardBinding noProductCard) {
    this.rootView = rootView;
    this.toolbarBasic = toolbarBasic;
    this.productDetails = productDetails;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.noProductCard = noProductCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_out_of_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemOutOfStockBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.toolbarBasic;
      View toolbarBasicView = ViewBindings.findChildViewById(rootView, id);
      // A missing toolbar yields null here instead of breaking out, and the ternary keeps
      // ToolbarBasicBinding.bind from ever receiving null.
      ToolbarBasicBinding toolbarBasic = toolbarBasicView == null ? null : ToolbarBasicBinding.bind(toolbarBasicView);

      id = R.id.productDetails;
      View productDetailsView = ViewBindings.findChildViewById(rootView, id);
      ItemOutOfStockProductDetailsBinding productDetails = productDetailsView == null ? null : ItemOutOfStockProductDetailsBinding.bind(productDetailsView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // This is the only break in the block, so the exception below is thrown only for a missing
      // recyclerView. For example, with both productDetails and recyclerView absent,
      // productDetails becomes null and the message names the recyclerView id.
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      // Same optional pattern as the toolbar: an absent progress view leaves progressBar null and
      // bind moves on.
      ProgressLayoutBinding progressBar = progressBarView == null ? null : ProgressLayoutBinding.bind(progressBarView);

      id = R.id.noProductCard;
      View noProductCardView = ViewBindings.findChildViewById(rootView, id);
      SpecialProductNoProductMsgCardBinding noProductCard = noProductCardView == null ? null : SpecialProductNoProductMsgCardBinding.bind(noProductCardView);

      // Absent includes are passed as null, matching the @Nullable fields, while the root must be
      // a ConstraintLayout or this cast throws.
      return new FragmentItemOutOfStockBinding((ConstraintLayout) rootView, toolbarBasic, productDetails, recyclerView, progressBar, noProductCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
