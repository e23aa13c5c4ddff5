/*
 * Gives typed access to the rewards expiration layout: a toolbar and a progress overlay held as
 * bindings of included layouts, a NestedScrollView, one RecyclerView and eleven TextViews. Callers
 * inflate the layout with one of the inflate overloads or pass an existing root to bind. Either
 * way, bind resolves each child by ID in declaration order and throws a NullPointerException
 * naming the first absent ID. Once constructed, every field is final and non-null, and the binding
 * holds no other state.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_rewards_expiration. */
public final class FragmentRewardsExpirationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It must be a ConstraintLayout, since bind casts to that type when
   * building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapper produced by ToolbarLeftIconBinding.bind over the included toolbar view, so the
   * toolbar's own children are reached through it rather than through this class.
   */
  @NonNull
  public final ToolbarLeftIconBinding toolbar;

  /**
   * Binding of the included progress layout found under the progressOverlay ID, separate from the
   * toolbar binding above.
   */
  @NonNull
  public final ProgressLayoutBinding progressOverlay;

  /**
   * Held alongside its content views. The text views below are found by searching down from the
   * root, so they are reachable here whether or not they sit inside this scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvRewardsName;

  @NonNull
  public final TextView tvRewardsBalance;

  @NonNull
  public final TextView tvRewardsExpiringDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRewardsDetailsTitle;

  /**
   * The expiration description is split across this and the next TextView, each found under its
   * own ID and set independently.
   */
  @NonNull
  public final TextView tvRewardsExpirationDescriptionFirstParagraph;

  @NonNull
  public final TextView tvRewardsExpirationDescriptionSecondParagraph;

  @NonNull
  public final RecyclerView rvExpiringRewards;

  @NonNull
  public final TextView tvOffPerGallon;

  @NonNull
  public final TextView tvTopDescription;

  @NonNull
  public final TextView tvConsumerAffairsNumber;

  @NonNull
  public final TextView tvHelpHours;

  /**
   * Only bind calls this private constructor, and only after every lookup succeeded, so no field
   * is ever null.
   */
  private FragmentRewardsExpirationBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarLeftIconBinding toolbar, @NonNull ProgressLayoutBinding progressOverlay, @NonNull NestedScrollView scrollView, @NonNull TextView tvRewardsName, @NonNull TextView tvRewardsBalance, @NonNull TextView tvRewardsExpiringDate, @NonNull TextView tvDescription, @NonNull TextView tvRewardsDetailsTitle, @NonNull TextView tvRewardsExpirationDescriptionFirstParagraph, @NonNull TextView tvRewardsExpirationDescriptionSecondParagraph, @NonNull RecyclerView rvExpiringRewards, @NonNull TextView tvOffPerGallon, @NonNull TextView tvTopDescription, @NonNull TextView tvConsumerAffairsNumber, @NonNull TextView tvHelpHours) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressOverlay = progressOverlay;
    this.scrollView = scrollView;
    this.tvRewardsName = tvRewardsName;
    this.tvRewardsBalance = tvRewardsBalance;
    this.tvRewardsExpiringDate = tvRewardsExpiringDate;
    this.tvDescription = tvDescription;
    this.tvRewardsDetailsTitle = tvRewardsDetailsTitle;
    this.tvRewardsExpirationDescriptionFirstParagraph = tvRewardsExpirationDescriptionFirstParagraph;
    this.tvRewardsExpirationDescriptionSecondParagraph = tvRewardsExpirationDescriptionSecondParagraph;
    this.rvExpiringRewards = rvExpiringRewards;
    this.tvOffPerGallon = tvOffPerGallon;
    this.tvTopDescription = tvTopDescription;
    this.tvConsumerAffairsNumber = tvConsumerAffairsNumber;
    this.tvHelpHours = tvHelpHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentRewardsExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment. The returned root has no layout
    // parameters from a container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsExpirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root. A non-null
    // parent here only supplies layout parameters; attachment happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_rewards_expiration, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsExpirationBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so that, after a break, the error path knows which view was
    // missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. Falling through to
    // the return inside it is the only success path.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarLeftIconBinding.bind is given a view that
      // was actually found.
      ToolbarLeftIconBinding binding_toolbar = ToolbarLeftIconBinding.bind(toolbar);

      id = R.id.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressOverlay = ProgressLayoutBinding.bind(progressOverlay);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvRewardsName;
      TextView tvRewardsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsName == null) {
        break missingId;
      }

      id = R.id.tvRewardsBalance;
      TextView tvRewardsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsBalance == null) {
        break missingId;
      }

      id = R.id.tvRewardsExpiringDate;
      TextView tvRewardsExpiringDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsExpiringDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRewardsDetailsTitle;
      TextView tvRewardsDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardsExpirationDescriptionFirstParagraph;
      TextView tvRewardsExpirationDescriptionFirstParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsExpirationDescriptionFirstParagraph == null) {
        break missingId;
      }

      id = R.id.tvRewardsExpirationDescriptionSecondParagraph;
      TextView tvRewardsExpirationDescriptionSecondParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsExpirationDescriptionSecondParagraph == null) {
        break missingId;
      }

      id = R.id.rvExpiringRewards;
      RecyclerView rvExpiringRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvExpiringRewards == null) {
        break missingId;
      }

      id = R.id.tvOffPerGallon;
      TextView tvOffPerGallon = ViewBindings.findChildViewById(rootView, id);
      if (tvOffPerGallon == null) {
        break missingId;
      }

      id = R.id.tvTopDescription;
      TextView tvTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDescription == null) {
        break missingId;
      }

      id = R.id.tvConsumerAffairsNumber;
      TextView tvConsumerAffairsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerAffairsNumber == null) {
        break missingId;
      }

      // Last lookup. If only tvHelpHours is absent, all earlier views were found, yet the call
      // still fails and the message names tvHelpHours.
      id = R.id.tvHelpHours;
      TextView tvHelpHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpHours == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all children are found.
      return new FragmentRewardsExpirationBinding((ConstraintLayout) rootView, binding_toolbar, binding_progressOverlay, scrollView, tvRewardsName, tvRewardsBalance, tvRewardsExpiringDate, tvDescription, tvRewardsDetailsTitle, tvRewardsExpirationDescriptionFirstParagraph, tvRewardsExpirationDescriptionSecondParagraph, rvExpiringRewards, tvOffPerGallon, tvTopDescription, tvConsumerAffairsNumber, tvHelpHours);
    }
    // Resolves the numeric ID to its resource name, so the message reads "Missing required view
    // with ID: " followed by a name ending in :id/tvHelpHours instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is fatal; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
