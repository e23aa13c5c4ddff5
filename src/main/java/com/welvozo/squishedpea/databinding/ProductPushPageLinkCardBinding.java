/*
 * Binds the product_push_page_link_card layout: a ConstraintLayout root and two text views, one
 * for the link's title and one for its text. inflate creates the layout and passes its root to
 * bind, which requires both text views to be found under that root before it builds the binding.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A card on the product detail that links on to another page: its title and its text.
 */
public final class ProductPushPageLinkCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPushPageLinkText;

  @NonNull
  public final TextView tvPushPageLinkTitle;

  public ProductPushPageLinkCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPushPageLinkText, @NonNull TextView tvPushPageLinkTitle) {
    this.rootView = rootView;
    this.tvPushPageLinkText = tvPushPageLinkText;
    this.tvPushPageLinkTitle = tvPushPageLinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPushPageLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPushPageLinkCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card's own root is returned; attaching it to parent, which must
    // then be non-null, is done by the next lines.
    View root = inflater.inflate(R.layout.product_push_page_link_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPushPageLinkCardBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The text view is looked up before the title, so a card missing both reports
      // tvPushPageLinkText.
      id = R.id.tvPushPageLinkText;
      TextView tvPushPageLinkText = ViewBindings.findChildViewById(rootView, id);
      if (tvPushPageLinkText == null) {
        break missingId;
      }

      id = R.id.tvPushPageLinkTitle;
      TextView tvPushPageLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushPageLinkTitle == null) {
        break missingId;
      }

      return new ProductPushPageLinkCardBinding((ConstraintLayout) rootView, tvPushPageLinkText, tvPushPageLinkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
