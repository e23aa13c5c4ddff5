/*
 * Binds layout fragment_deli_product_list, a FrameLayout with a title, a no-result text, the
 * product RecyclerView and an included progress overlay held as a nested binding. Both inflate
 * overloads end in bind, which finds the four children by ID in order and throws on the first
 * missing one, so a returned binding has all of them.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_deli_product_list: the title, the product rows, the no-result text and the loading overlay. */
public final class FragmentDeliProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDeliProductListTitle;

  @NonNull
  public final TextView tvDeliProductsEmpty;

  @NonNull
  public final RecyclerView rvDeliProducts;

  /**
   * Typed as ProgressLayoutBinding, the binding of an included layout, not a ProgressBar widget;
   * the progress views are reached through its own fields.
   */
  @NonNull
  public final ProgressLayoutBinding progressBar;

  private FragmentDeliProductListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDeliProductListTitle,
      @NonNull TextView tvDeliProductsEmpty, @NonNull RecyclerView rvDeliProducts,
      @NonNull ProgressLayoutBinding progressBar) {
    this.rootView = rootView;
    this.tvDeliProductListTitle = tvDeliProductListTitle;
    this.tvDeliProductsEmpty = tvDeliProductsEmpty;
    this.rvDeliProducts = rvDeliProducts;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because false is passed, the layout root comes back rather than the parent; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.fragment_deli_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliProductListBinding bind(@NonNull View rootView) {
    // Needs no initial value: the block's first statement assigns it, so it is set on every path
    // to the message below.
    int id;
    missingId: {
      id = R.id.tvDeliProductListTitle;
      TextView tvDeliProductListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliProductListTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliProductsEmpty;
      TextView tvDeliProductsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliProductsEmpty == null) {
        break missingId;
      }

      id = R.id.rvDeliProducts;
      RecyclerView rvDeliProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliProducts == null) {
        break missingId;
      }

      // Found as a plain View because it is an included layout's root, then wrapped on the next
      // line.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      // Reached only when all four lookups succeeded. The root is cast to FrameLayout, this
      // layout's top-level type.
      return new FragmentDeliProductListBinding((FrameLayout) rootView, tvDeliProductListTitle, tvDeliProductsEmpty,
          rvDeliProducts, binding_progressBar);
    }
    // If, say, rvDeliProducts is missing, the title and empty text were found, id is
    // R.id.rvDeliProducts, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
