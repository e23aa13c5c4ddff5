/*
 * Wraps an inflated layout whose root is a ConstraintLayout and holds typed references to eleven
 * child views, so callers reach them without their own lookups. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind on a view they
 * already have. bind resolves each child in a fixed order and passes them all to the private
 * constructor. A binding therefore exists only once every reference is non-null, and a missing
 * child aborts with an exception naming the first absent ID.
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

/** View binding for layout layout_redeem_points_for. */
public final class LayoutRedeemPointsForBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot; each child
   * field below is looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGrocery;

  @NonNull
  public final TextView tvGroceryTitle;

  @NonNull
  public final ConstraintLayout clFuel;

  @NonNull
  public final TextView tvGasSavingsTitle;

  @NonNull
  public final ConstraintLayout clSpecialOffersViewAll;

  /** The special offers card, holding {@link #tvSpecialOffersTitle}. */
  @NonNull
  public final ConstraintLayout clSpecialOffers;

  @NonNull
  public final TextView tvSpecialOffersTitle;

  @NonNull
  public final TextView tvDonationsTitle;

  @NonNull
  public final ConstraintLayout clFaq;

  @NonNull
  public final TextView tvGasSavings;

  @NonNull
  public final TextView tvGroceryDollars;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. The order of
   * the assignments does not matter because each final field is set exactly once.
   */
  private LayoutRedeemPointsForBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clGrocery, @NonNull TextView tvGroceryTitle, @NonNull ConstraintLayout clFuel, @NonNull TextView tvGasSavingsTitle, @NonNull ConstraintLayout clSpecialOffersViewAll, @NonNull ConstraintLayout clSpecialOffers, @NonNull TextView tvSpecialOffersTitle, @NonNull TextView tvDonationsTitle, @NonNull ConstraintLayout clFaq, @NonNull TextView tvGasSavings, @NonNull TextView tvGroceryDollars) {
    this.tvGroceryDollars = tvGroceryDollars;
    this.tvGasSavings = tvGasSavings;
    this.rootView = rootView;
    this.clGrocery = clGrocery;
    this.tvGroceryTitle = tvGroceryTitle;
    this.clFuel = clFuel;
    this.tvGasSavingsTitle = tvGasSavingsTitle;
    this.clSpecialOffersViewAll = clSpecialOffersViewAll;
    this.clSpecialOffers = clSpecialOffers;
    this.tvSpecialOffersTitle = tvSpecialOffersTitle;
    this.tvDonationsTitle = tvDonationsTitle;
    this.clFaq = clFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout instead of plain View.
    return rootView;
  }

  @NonNull
  public static LayoutRedeemPointsForBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedeemPointsForBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the parent's
    // type. Attaching is done by hand below so that the returned root is the inflated view rather
    // than the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_redeem_points_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedeemPointsForBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the ID of the view
    // that was not found.
    int id;
    // Each break jumps past the return to the error path below; reaching the end of the block
    // means every child was found. For example, if clGrocery and tvGroceryTitle resolve but clFuel
    // does not, the third check breaks with id equal to R.id.clFuel, and the message names that
    // ID.
    missingId: {
      id = R.id.clGrocery;
      ConstraintLayout clGrocery = ViewBindings.findChildViewById(rootView, id);
      if (clGrocery == null) {
        break missingId;
      }

      id = R.id.tvGroceryTitle;
      TextView tvGroceryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroceryTitle == null) {
        break missingId;
      }

      id = R.id.clFuel;
      ConstraintLayout clFuel = ViewBindings.findChildViewById(rootView, id);
      if (clFuel == null) {
        break missingId;
      }

      id = R.id.tvGasSavingsTitle;
      TextView tvGasSavingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGasSavingsTitle == null) {
        break missingId;
      }

      id = R.id.clSpecialOffersViewAll;
      ConstraintLayout clSpecialOffersViewAll = ViewBindings.findChildViewById(rootView, id);
      if (clSpecialOffersViewAll == null) {
        break missingId;
      }

      id = R.id.clSpecialOffers;
      ConstraintLayout clSpecialOffers = ViewBindings.findChildViewById(rootView, id);
      if (clSpecialOffers == null) {
        break missingId;
      }

      id = R.id.tvSpecialOffersTitle;
      TextView tvSpecialOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOffersTitle == null) {
        break missingId;
      }

      id = R.id.tvDonationsTitle;
      TextView tvDonationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationsTitle == null) {
        break missingId;
      }

      id = R.id.clFaq;
      ConstraintLayout clFaq = ViewBindings.findChildViewById(rootView, id);
      if (clFaq == null) {
        break missingId;
      }

      id = R.id.tvGasSavings;
      TextView tvGasSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvGasSavings == null) {
        break missingId;
      }

      id = R.id.tvGroceryDollars;
      TextView tvGroceryDollars = ViewBindings.findChildViewById(rootView, id);
      if (tvGroceryDollars == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of the wrong type
      // surfaces as a ClassCastException rather than as a missing-ID error.
      return new LayoutRedeemPointsForBinding((ConstraintLayout) rootView, clGrocery, tvGroceryTitle, clFuel, tvGasSavingsTitle, clSpecialOffersViewAll, clSpecialOffers, tvSpecialOffersTitle, tvDonationsTitle, clFaq, tvGasSavings, tvGroceryDollars);
    }
    // Runs only after a failed lookup and turns the numeric ID into its full package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with a null field, so callers never need null checks
    // on the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
