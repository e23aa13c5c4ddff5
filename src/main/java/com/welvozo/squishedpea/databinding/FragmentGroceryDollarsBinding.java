/*
 * Wraps the inflated fragment_grocery_dollars layout in one object with typed references to its
 * toolbar include, points spinner, action button, two text views and progress include. Both
 * inflate overloads end in bind, which looks each child up by id in a fixed order. It then either
 * builds the binding through the private constructor or throws for the first id it cannot find.
 * The toolbar and progress entries are themselves bindings of included layouts, each built from
 * the view found under its id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_grocery_dollars: redeeming points for grocery dollars. */
public final class FragmentGroceryDollarsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as LinearLayout because bind casts
   * the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of the included toolbar layout rather than a raw view, so the toolbar's own children
   * are reached through this object.
   */
  @NonNull
  public final ToolbarRewardsBinding toolbar;

  @NonNull
  public final Spinner pointsSpinner;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView tvPointsBalance;

  @NonNull
  public final TextView tvGroceryDollars;

  @NonNull
  public final LayoutRedeemProgressBinding progressBar;

  private FragmentGroceryDollarsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarRewardsBinding toolbar, @NonNull Spinner pointsSpinner, @NonNull Button actionButton,
      @NonNull TextView tvPointsBalance, @NonNull TextView tvGroceryDollars, @NonNull LayoutRedeemProgressBinding progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pointsSpinner = pointsSpinner;
    this.actionButton = actionButton;
    this.tvPointsBalance = tvPointsBalance;
    this.tvGroceryDollars = tvGroceryDollars;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroceryDollarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroceryDollarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately below. When attachToParent is true, parent must be non-null, or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_grocery_dollars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroceryDollarsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // exception code below with id still holding the id that failed.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarRewardsBinding binding_toolbar = ToolbarRewardsBinding.bind(toolbar);

      id = R.id.pointsSpinner;
      Spinner pointsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pointsSpinner == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tvPointsBalance;
      TextView tvPointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsBalance == null) {
        break missingId;
      }

      id = R.id.tvGroceryDollars;
      TextView tvGroceryDollars = ViewBindings.findChildViewById(rootView, id);
      if (tvGroceryDollars == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutRedeemProgressBinding binding_progressBar = LayoutRedeemProgressBinding.bind(progressBar);

      return new FragmentGroceryDollarsBinding((LinearLayout) rootView, binding_toolbar, pointsSpinner, actionButton,
          tvPointsBalance, tvGroceryDollars, binding_progressBar);
    }
    // For example, if the spinner is missing, id is R.id.pointsSpinner and the message carries
    // that resource's full name, one ending in id/pointsSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
