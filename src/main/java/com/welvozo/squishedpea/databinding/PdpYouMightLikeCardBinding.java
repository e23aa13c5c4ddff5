/*
 * Binds pdp_you_might_like_card, a ConstraintLayout with a title and a RecyclerView of suggested
 * products. inflate creates the tree and forwards it to bind. bind finds the list and then the
 * title and builds the binding only when both exist; otherwise it throws naming the missing view.
 * The container field is set to the root itself rather than found by lookup.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The product detail's you-might-like card: its title and its products.
 */
public final class PdpYouMightLikeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with the root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvYouMightLike;

  @NonNull
  public final TextView tvYouMightLikeTitle;

  /**
   * Public, so code can build a binding from views it already holds without the lookups and checks
   * in bind.
   */
  public PdpYouMightLikeCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull RecyclerView rvYouMightLike, @NonNull TextView tvYouMightLikeTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rvYouMightLike = rvYouMightLike;
    this.tvYouMightLikeTitle = tvYouMightLikeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpYouMightLikeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpYouMightLikeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; the view is attached through
    // addView when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pdp_you_might_like_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpYouMightLikeCardBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // If rvYouMightLike is missing, the break leaves id on R.id.rvYouMightLike and the title is
    // never looked up.
    missingId: {
      id = R.id.rvYouMightLike;
      RecyclerView rvYouMightLike = ViewBindings.findChildViewById(rootView, id);
      if (rvYouMightLike == null) {
        break missingId;
      }

      id = R.id.tvYouMightLikeTitle;
      TextView tvYouMightLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYouMightLikeTitle == null) {
        break missingId;
      }

      // The root is cast for both the rootView and container arguments; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new PdpYouMightLikeCardBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, rvYouMightLike, tvYouMightLikeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
