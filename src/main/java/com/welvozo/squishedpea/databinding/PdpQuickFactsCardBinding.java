/*
 * Binds pdp_quick_facts_card, a ConstraintLayout holding a RecyclerView of facts, a title and a
 * see-all text view. inflate builds the tree and hands it to bind. bind finds the list, the
 * see-all view and the title in that order and builds the binding only when all three exist;
 * otherwise it throws with the first missing view's resource name. The container field is not
 * found by lookup but set to the root itself.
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
 * The product detail's quick facts card: its title, the facts and the link that shows them all.
 */
public final class PdpQuickFactsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root in bind, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvQuickFacts;

  @NonNull
  public final TextView tvQuickFactsSeeAll;

  @NonNull
  public final TextView tvQuickFactsTitle;

  /**
   * Public, so a binding can be made from views supplied directly by the caller without the
   * lookups and checks that bind performs.
   */
  public PdpQuickFactsCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull RecyclerView rvQuickFacts, @NonNull TextView tvQuickFactsSeeAll, @NonNull TextView tvQuickFactsTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rvQuickFacts = rvQuickFacts;
    this.tvQuickFactsSeeAll = tvQuickFactsSeeAll;
    this.tvQuickFactsTitle = tvQuickFactsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpQuickFactsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpQuickFactsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only lends its layout params; the view joins the parent through
    // addView when asked, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.pdp_quick_facts_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpQuickFactsCardBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A missing tvQuickFactsSeeAll, for example, leaves id on R.id.tvQuickFactsSeeAll, and the
    // title is never looked up.
    missingId: {
      id = R.id.rvQuickFacts;
      RecyclerView rvQuickFacts = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickFacts == null) {
        break missingId;
      }

      id = R.id.tvQuickFactsSeeAll;
      TextView tvQuickFactsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFactsSeeAll == null) {
        break missingId;
      }

      id = R.id.tvQuickFactsTitle;
      TextView tvQuickFactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFactsTitle == null) {
        break missingId;
      }

      // Both the root and container arguments are the same cast root; a root that is not a
      // ConstraintLayout fails here.
      return new PdpQuickFactsCardBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, rvQuickFacts, tvQuickFactsSeeAll, tvQuickFactsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
