/*
 * Binds the rewards card info section, which holds a card layout, a button and two image views.
 * bind looks the four children up in declaration order and returns a binding only when every one
 * exists. The first absent ID stops the search and is reported in a NullPointerException. The
 * inflate overloads reduce to bind on the freshly inflated root.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout section_rewards_card_info. */
public final class SectionRewardsCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRewardCard;

  /**
   * Typed as Button, so the view with this ID must be a Button or a subclass. Because
   * findChildViewById returns an unchecked generic type, any other view type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Button googlePayButton;

  @NonNull
  public final ImageView imgRewardsCardInfo;

  @NonNull
  public final ImageView btnRewardsCardInfo;

  private SectionRewardsCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutRewardCard, @NonNull Button googlePayButton, @NonNull ImageView imgRewardsCardInfo, @NonNull ImageView btnRewardsCardInfo) {
    this.rootView = rootView;
    this.layoutRewardCard = layoutRewardCard;
    this.googlePayButton = googlePayButton;
    this.imgRewardsCardInfo = imgRewardsCardInfo;
    this.btnRewardsCardInfo = btnRewardsCardInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRewardsCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRewardsCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; the root is attached only
    // through the addView call below.
    View root = inflater.inflate(R.layout.section_rewards_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRewardsCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides what is reported when several views are missing: if both
    // googlePayButton and btnRewardsCardInfo are absent, only googlePayButton appears in the
    // message.
    missingId: {
      id = R.id.layoutRewardCard;
      ConstraintLayout layoutRewardCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardCard == null) {
        break missingId;
      }

      id = R.id.googlePayButton;
      Button googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.imgRewardsCardInfo;
      ImageView imgRewardsCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardsCardInfo == null) {
        break missingId;
      }

      id = R.id.btnRewardsCardInfo;
      ImageView btnRewardsCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardsCardInfo == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field of the binding is non-null.
      return new SectionRewardsCardInfoBinding((ConstraintLayout) rootView, layoutRewardCard, googlePayButton, imgRewardsCardInfo, btnRewardsCardInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
