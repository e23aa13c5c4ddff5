/*
 * Binds the bottom_sheet_product_scan layout: a product image, name and price, an image button, an
 * AddToCartButton, a list, a progress bar and a scan-again button, all under a LinearLayout root.
 * The inflate overloads inflate the layout and hand the root to bind. bind casts the root and then
 * finds each child by id in a fixed order. It throws a NullPointerException naming the first
 * missing id, so a constructed binding has every field set. The root is exposed twice, as getRoot
 * and as bottomSheetContainer, and both refer to the same object.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton;

/** View binding for layout bottom_sheet_product_scan. */
public final class BottomSheetProductScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a child lookup, because the
   * child search starts below the root.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final AddToCartButton addToCartButton;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final ProgressBar bottomSheetProgress;

  @NonNull
  public final Button btnScanAgain;

  /**
   * Private. It is reached only from bind, after all eight child lookups have succeeded.
   */
  private BottomSheetProductScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheetContainer, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView productPrice, @NonNull ImageButton imageButton, @NonNull AddToCartButton addToCartButton, @NonNull RecyclerView productList, @NonNull ProgressBar bottomSheetProgress, @NonNull Button btnScanAgain) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.imageButton = imageButton;
    this.addToCartButton = addToCartButton;
    this.productList = productList;
    this.bottomSheetProgress = bottomSheetProgress;
    this.btnScanAgain = btnScanAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container, so the root gets no parent layout params.
   */
  @NonNull
  public static BottomSheetProductScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and calling addView separately means the root takes layout
    // params from parent but is added at most once.
    View root = inflater.inflate(R.layout.bottom_sheet_product_scan, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductScanBinding bind(@NonNull View rootView) {
    int id;
    // Fails fast in this order: image, name, price, image button, cart button, list, progress,
    // scan-again. For example, if both productName and btnScanAgain are absent, the error names
    // productName.
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.bottomSheetProgress;
      ProgressBar bottomSheetProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProgress == null) {
        break missingId;
      }

      id = R.id.btnScanAgain;
      Button btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView field, so getRoot and
      // bottomSheetContainer return the same view.
      return new BottomSheetProductScanBinding((LinearLayout) rootView, bottomSheetContainer, productImage, productName, productPrice, imageButton, addToCartButton, productList, bottomSheetProgress, btnScanAgain);
    }
    // Reached only by a break, so id holds the last id assigned, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
