/*
 * Binds the rewards screen to typed fields covering a banner, a loyalty card section, a redeem
 * section, a bonus offers list, progress and error layouts, and three visibility groups. inflate
 * builds the tree from the layout resource and passes it to bind. bind resolves each of the
 * seventeen children in a fixed order, wrapping each included layout in its own nested binding. A
 * holder exists only once every child is found; otherwise bind throws, naming the first missing
 * id. Callers toggle loading, empty and error states through these fields, and the holder itself
 * keeps no state beyond the references.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_rewards. */
public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRewardsBanner;

  @NonNull
  public final TextView tvCardNumberPrompt;

  /**
   * Nested binding for an included layout, so its inner views are reached as loyaltyCard's fields
   * rather than through this class.
   */
  @NonNull
  public final LayoutLoyaltyCardBinding loyaltyCard;

  @NonNull
  public final LayoutRedeemPointsForBinding redeemPointsFor;

  @NonNull
  public final TextView tvHowItWorks;

  @NonNull
  public final ImageView ivEarnMorePoints;

  @NonNull
  public final TextView tvViewAllButton;

  /**
   * The list view only; adapters and layout managers are attached by callers, not here.
   */
  @NonNull
  public final RecyclerView bonusOffersRecyclerView;

  /**
   * Comes from a different id than loadingProgress, although both use ProgressLayoutBinding, so
   * the two spinners can be shown or hidden separately.
   */
  @NonNull
  public final ProgressLayoutBinding bonusOffersProgress;

  /**
   * Typed as ConstraintLayout, so the view under this id must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout noBonusOfferContainer;

  @NonNull
  public final TextView tvNoBonusOfferMessage;

  @NonNull
  public final LayoutShopAndEarnErrorBinding shopAndEarnError;

  @NonNull
  public final ProgressLayoutBinding loadingProgress;

  /**
   * ConstraintLayout Group, which sets visibility on every view it references; this holder only
   * exposes it.
   */
  @NonNull
  public final Group bonusOffersGroup;

  @NonNull
  public final Group shopAndEarnOffersGroup;

  @NonNull
  public final Group offerActivatedAnimationGroup;

  @NonNull
  public final TextView tvEarnMorePoints;

  /**
   * The last parameter is tvEarnMorePoints, matching the argument order in bind; swapping two
   * same-typed arguments there would compile and bind the wrong view silently.
   */
  private FragmentRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRewardsBanner, @NonNull TextView tvCardNumberPrompt, @NonNull LayoutLoyaltyCardBinding loyaltyCard, @NonNull LayoutRedeemPointsForBinding redeemPointsFor, @NonNull TextView tvHowItWorks, @NonNull ImageView ivEarnMorePoints, @NonNull TextView tvViewAllButton, @NonNull RecyclerView bonusOffersRecyclerView, @NonNull ProgressLayoutBinding bonusOffersProgress, @NonNull ConstraintLayout noBonusOfferContainer, @NonNull TextView tvNoBonusOfferMessage, @NonNull LayoutShopAndEarnErrorBinding shopAndEarnError, @NonNull ProgressLayoutBinding loadingProgress, @NonNull Group bonusOffersGroup, @NonNull Group shopAndEarnOffersGroup, @NonNull Group offerActivatedAnimationGroup, @NonNull TextView tvEarnMorePoints) {
    // Assignment order does not matter, since each final field is set exactly once before the
    // constructor returns.
    this.tvEarnMorePoints = tvEarnMorePoints;
    this.rootView = rootView;
    this.ivRewardsBanner = ivRewardsBanner;
    this.tvCardNumberPrompt = tvCardNumberPrompt;
    this.loyaltyCard = loyaltyCard;
    this.redeemPointsFor = redeemPointsFor;
    this.tvHowItWorks = tvHowItWorks;
    this.ivEarnMorePoints = ivEarnMorePoints;
    this.tvViewAllButton = tvViewAllButton;
    this.bonusOffersRecyclerView = bonusOffersRecyclerView;
    this.bonusOffersProgress = bonusOffersProgress;
    this.noBonusOfferContainer = noBonusOfferContainer;
    this.tvNoBonusOfferMessage = tvNoBonusOfferMessage;
    this.shopAndEarnError = shopAndEarnError;
    this.loadingProgress = loadingProgress;
    this.bonusOffersGroup = bonusOffersGroup;
    this.shopAndEarnOffersGroup = shopAndEarnOffersGroup;
    this.offerActivatedAnimationGroup = offerActivatedAnimationGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then attached by the explicit addView when requested; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps to the shared error path, and id keeps the failing id because it is
    // reassigned just before each lookup.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.ivRewardsBanner;
      ImageView ivRewardsBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardsBanner == null) {
        break missingId;
      }

      id = R.id.tvCardNumberPrompt;
      TextView tvCardNumberPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberPrompt == null) {
        break missingId;
      }

      id = R.id.loyaltyCard;
      View loyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCard == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required children and can throw before
      // the lookups below run.
      LayoutLoyaltyCardBinding binding_loyaltyCard = LayoutLoyaltyCardBinding.bind(loyaltyCard);

      id = R.id.redeemPointsFor;
      View redeemPointsFor = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointsFor == null) {
        break missingId;
      }
      LayoutRedeemPointsForBinding binding_redeemPointsFor = LayoutRedeemPointsForBinding.bind(redeemPointsFor);

      id = R.id.tvHowItWorks;
      TextView tvHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorks == null) {
        break missingId;
      }

      id = R.id.ivEarnMorePoints;
      ImageView ivEarnMorePoints = ViewBindings.findChildViewById(rootView, id);
      if (ivEarnMorePoints == null) {
        break missingId;
      }

      id = R.id.tvViewAllButton;
      TextView tvViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllButton == null) {
        break missingId;
      }

      id = R.id.bonusOffersRecyclerView;
      RecyclerView bonusOffersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bonusOffersRecyclerView == null) {
        break missingId;
      }

      id = R.id.bonusOffersProgress;
      View bonusOffersProgress = ViewBindings.findChildViewById(rootView, id);
      if (bonusOffersProgress == null) {
        break missingId;
      }
      // Two separate ProgressLayoutBinding instances are built, one here and one for
      // loadingProgress, each over its own included view.
      ProgressLayoutBinding binding_bonusOffersProgress = ProgressLayoutBinding.bind(bonusOffersProgress);

      id = R.id.noBonusOfferContainer;
      ConstraintLayout noBonusOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (noBonusOfferContainer == null) {
        break missingId;
      }

      id = R.id.tvNoBonusOfferMessage;
      TextView tvNoBonusOfferMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBonusOfferMessage == null) {
        break missingId;
      }

      id = R.id.shopAndEarnError;
      View shopAndEarnError = ViewBindings.findChildViewById(rootView, id);
      if (shopAndEarnError == null) {
        break missingId;
      }
      // Wraps the included error layout; its views are reached through shopAndEarnError's fields.
      LayoutShopAndEarnErrorBinding binding_shopAndEarnError = LayoutShopAndEarnErrorBinding.bind(shopAndEarnError);

      id = R.id.loadingProgress;
      View loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_loadingProgress = ProgressLayoutBinding.bind(loadingProgress);

      // Groups are looked up like any child, so a Group with this id must exist in the tree even
      // though it draws nothing itself.
      id = R.id.bonusOffersGroup;
      Group bonusOffersGroup = ViewBindings.findChildViewById(rootView, id);
      if (bonusOffersGroup == null) {
        break missingId;
      }

      id = R.id.shopAndEarnOffersGroup;
      Group shopAndEarnOffersGroup = ViewBindings.findChildViewById(rootView, id);
      if (shopAndEarnOffersGroup == null) {
        break missingId;
      }

      id = R.id.offerActivatedAnimationGroup;
      Group offerActivatedAnimationGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerActivatedAnimationGroup == null) {
        break missingId;
      }

      // Checked last; tvEarnMorePoints is a separate id from ivEarnMorePoints, and both must be
      // present.
      id = R.id.tvEarnMorePoints;
      TextView tvEarnMorePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnMorePoints == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentRewardsBinding((ConstraintLayout) rootView, ivRewardsBanner, tvCardNumberPrompt, binding_loyaltyCard, binding_redeemPointsFor, tvHowItWorks, ivEarnMorePoints, tvViewAllButton, bonusOffersRecyclerView, binding_bonusOffersProgress, noBonusOfferContainer, tvNoBonusOfferMessage, binding_shopAndEarnError, binding_loadingProgress, bonusOffersGroup, shopAndEarnOffersGroup, offerActivatedAnimationGroup, tvEarnMorePoints);
    }
    // For example, a missing offerActivatedAnimationGroup leaves id at that value, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
