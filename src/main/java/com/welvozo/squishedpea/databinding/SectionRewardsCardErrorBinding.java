/*
 * Binds the rewards card error section: inflate creates the layout, and bind checks that the
 * rewardsCardErrorState child exists before wrapping it together with the root ConstraintLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout section_rewards_card_error. */
public final class SectionRewardsCardErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found among the root's descendants, not the root itself; the root
   * is reached through getRoot().
   */
  @NonNull
  public final ConstraintLayout rewardsCardErrorState;

  private SectionRewardsCardErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rewardsCardErrorState) {
    this.rootView = rootView;
    this.rewardsCardErrorState = rewardsCardErrorState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRewardsCardErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRewardsCardErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_rewards_card_error, parent, false);
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRewardsCardErrorBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id keeps R.id.rewardsCardErrorState, so the exception names that resource and no
    // binding is created.
    missingId: {
      id = R.id.rewardsCardErrorState;
      ConstraintLayout rewardsCardErrorState = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardErrorState == null) {
        break missingId;
      }

      return new SectionRewardsCardErrorBinding((ConstraintLayout) rootView, rewardsCardErrorState);
    }
    // getResourceName yields the full "package:type/entry" name, so the message identifies the
    // layout ID directly rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
