/*
 * Binds the rewards card screen: toolbar, header, wallet and rewards card sections, error and
 * progress layouts, two tab layouts and a pager. inflate builds the tree and passes its root to
 * bind. bind resolves all seventeen children in order, wrapping each included layout in its
 * matching nested binding. Any missing child stops binding with an error naming its id. Several
 * fields share a binding type but come from different ids, so each one refers to its own subtree.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_rewards_card. */
public final class FragmentRewardsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar layout, with its children resolved through that
   * layout's own bind.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /**
   * Kept as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final WalletLandingHeaderBinding walletLandingHeader;

  @NonNull
  public final ImageView imgWalletTooltip;

  @NonNull
  public final SectionWalletQrcodeInfoBinding sectionWalletQrcodeInfo;

  @NonNull
  public final SectionSetupWalletBinding sectionSetupWallet;

  @NonNull
  public final SectionRewardsCardInfoBinding sectionRewardsCardInfo;

  /**
   * Same binding type as errorState but from a separate id, so the two are distinct included
   * subtrees.
   */
  @NonNull
  public final SectionRewardsCardErrorBinding sectionRewardsCardError;

  @NonNull
  public final SectionRewardsCardErrorBinding errorState;

  /**
   * walletQrcodeInfo and walletQrCodeInfo are separate R.id fields that differ only in letter
   * case; each is looked up and required on its own.
   */
  @NonNull
  public final WalletQrcodeInfoBinding walletQrcodeInfo;

  @NonNull
  public final WalletQrcodeInfoBinding walletQrCodeInfo;

  @NonNull
  public final RewardsCardInfoBinding rewardsCardInfo;

  @NonNull
  public final ProgressLayoutBinding progressBarLayout;

  /**
   * One of two TabLayout fields, each from its own id; the pager is not linked to either here.
   */
  @NonNull
  public final TabLayout tabLayoutRewardsCard;

  @NonNull
  public final View viewTab;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ViewPager2 found by id; its adapter and any link to a tab layout are set up by callers.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Built only by bind after all lookups succeed; several parameters share a type, so argument
   * order in bind decides which view each field holds.
   */
  private FragmentRewardsCardBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarBinding includeToolbar, @NonNull View topView, @NonNull WalletLandingHeaderBinding walletLandingHeader, @NonNull ImageView imgWalletTooltip, @NonNull SectionWalletQrcodeInfoBinding sectionWalletQrcodeInfo, @NonNull SectionSetupWalletBinding sectionSetupWallet, @NonNull SectionRewardsCardInfoBinding sectionRewardsCardInfo, @NonNull SectionRewardsCardErrorBinding sectionRewardsCardError, @NonNull SectionRewardsCardErrorBinding errorState, @NonNull WalletQrcodeInfoBinding walletQrcodeInfo, @NonNull WalletQrcodeInfoBinding walletQrCodeInfo, @NonNull RewardsCardInfoBinding rewardsCardInfo, @NonNull ProgressLayoutBinding progressBarLayout, @NonNull TabLayout tabLayoutRewardsCard, @NonNull View viewTab, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.topView = topView;
    this.walletLandingHeader = walletLandingHeader;
    this.imgWalletTooltip = imgWalletTooltip;
    this.sectionWalletQrcodeInfo = sectionWalletQrcodeInfo;
    this.sectionSetupWallet = sectionSetupWallet;
    this.sectionRewardsCardInfo = sectionRewardsCardInfo;
    this.sectionRewardsCardError = sectionRewardsCardError;
    this.errorState = errorState;
    this.walletQrcodeInfo = walletQrcodeInfo;
    this.walletQrCodeInfo = walletQrCodeInfo;
    this.rewardsCardInfo = rewardsCardInfo;
    this.progressBarLayout = progressBarLayout;
    this.tabLayoutRewardsCard = tabLayoutRewardsCard;
    this.viewTab = viewTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and attaches with addView only when asked; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsCardBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the error path, and id names the view that failed.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind validates the toolbar layout's own children and can throw before later
      // lookups run.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.topView;
      // No type check applies beyond View, so only absence of the id can fail here.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.walletLandingHeader;
      View walletLandingHeader = ViewBindings.findChildViewById(rootView, id);
      if (walletLandingHeader == null) {
        break missingId;
      }
      WalletLandingHeaderBinding binding_walletLandingHeader = WalletLandingHeaderBinding.bind(walletLandingHeader);

      id = R.id.imgWalletTooltip;
      ImageView imgWalletTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletTooltip == null) {
        break missingId;
      }

      id = R.id.sectionWalletQrcodeInfo;
      View sectionWalletQrcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionWalletQrcodeInfo == null) {
        break missingId;
      }
      SectionWalletQrcodeInfoBinding binding_sectionWalletQrcodeInfo = SectionWalletQrcodeInfoBinding.bind(sectionWalletQrcodeInfo);

      id = R.id.sectionSetupWallet;
      View sectionSetupWallet = ViewBindings.findChildViewById(rootView, id);
      if (sectionSetupWallet == null) {
        break missingId;
      }
      SectionSetupWalletBinding binding_sectionSetupWallet = SectionSetupWalletBinding.bind(sectionSetupWallet);

      id = R.id.sectionRewardsCardInfo;
      View sectionRewardsCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionRewardsCardInfo == null) {
        break missingId;
      }
      SectionRewardsCardInfoBinding binding_sectionRewardsCardInfo = SectionRewardsCardInfoBinding.bind(sectionRewardsCardInfo);

      id = R.id.sectionRewardsCardError;
      View sectionRewardsCardError = ViewBindings.findChildViewById(rootView, id);
      if (sectionRewardsCardError == null) {
        break missingId;
      }
      SectionRewardsCardErrorBinding binding_sectionRewardsCardError = SectionRewardsCardErrorBinding.bind(sectionRewardsCardError);

      id = R.id.errorState;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // Builds a second SectionRewardsCardErrorBinding over the errorState subtree, independent of
      // the one for sectionRewardsCardError.
      SectionRewardsCardErrorBinding binding_errorState = SectionRewardsCardErrorBinding.bind(errorState);

      id = R.id.walletQrcodeInfo;
      View walletQrcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (walletQrcodeInfo == null) {
        break missingId;
      }
      WalletQrcodeInfoBinding binding_walletQrcodeInfo = WalletQrcodeInfoBinding.bind(walletQrcodeInfo);

      id = R.id.walletQrCodeInfo;
      View walletQrCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (walletQrCodeInfo == null) {
        break missingId;
      }
      // The second WalletQrcodeInfoBinding wraps the subtree under the mixed-case id, separate
      // from the one just above.
      WalletQrcodeInfoBinding binding_walletQrCodeInfo = WalletQrcodeInfoBinding.bind(walletQrCodeInfo);

      id = R.id.rewardsCardInfo;
      View rewardsCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardInfo == null) {
        break missingId;
      }
      RewardsCardInfoBinding binding_rewardsCardInfo = RewardsCardInfoBinding.bind(rewardsCardInfo);

      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBarLayout = ProgressLayoutBinding.bind(progressBarLayout);

      id = R.id.tabLayoutRewardsCard;
      TabLayout tabLayoutRewardsCard = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRewardsCard == null) {
        break missingId;
      }

      id = R.id.viewTab;
      // Like topView, this is a plain View, so any class under this id is accepted.
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment casts to ViewPager2, so a view of another class with this id throws
      // ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the arguments must stay in constructor order
      // because same-typed bindings would otherwise swap silently.
      return new FragmentRewardsCardBinding((ConstraintLayout) rootView, binding_includeToolbar, topView, binding_walletLandingHeader, imgWalletTooltip, binding_sectionWalletQrcodeInfo, binding_sectionSetupWallet, binding_sectionRewardsCardInfo, binding_sectionRewardsCardError, binding_errorState, binding_walletQrcodeInfo, binding_walletQrCodeInfo, binding_rewardsCardInfo, binding_progressBarLayout, tabLayoutRewardsCard, viewTab, tabLayout, viewPager);
    }
    // For example, if only tabLayout is missing, every earlier lookup succeeds, id ends as
    // R.id.tabLayout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
