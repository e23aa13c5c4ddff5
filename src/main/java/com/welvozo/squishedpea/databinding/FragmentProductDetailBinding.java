/*
 * Gives typed, final references to the views of the product detail layout. bind searches below the
 * root one id at a time in a fixed order, wraps each included card in its own binding, and passes
 * the results to the constructor. Both inflate overloads only inflate the layout and hand its root
 * to bind. The constructor then reads six views out of those card bindings and looks up five more
 * on the root itself, so each public field is set once and points at a live view in the tree.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton;

/**
 * The product detail: the toolbar, the info card (pictures, tags, name, size and price, the shopping-list buttons), its
 * buy-more-save-more offer, its ratings, nutrition and details links, its types, the link, quick facts, nutrition,
 * ship-to-me, substitution, sponsored and you-might-like cards, the bottom bar with its add-to-cart button, and the
 * swap-and-save sheet. {@code FragmentProductDetailBindingInflater} builds it through the public constructor; the views
 * of this version's detail that are no card's own (offer badge, links, types) are found on the root.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts its argument to CoordinatorLayout only
   * after every lookup has passed, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomStickyPdpBinding bottomStickyPdp;

  @NonNull
  public final BottomsheetSwapSaveBinding swapSave;

  @NonNull
  public final SuperSkinnyBannerBinding superSkinnyBanner;

  /**
   * Found under the id toolbar, not toolbarBasic; the field name and the layout id differ.
   */
  @NonNull
  public final ToolbarBasicBinding toolbarBasic;

  @NonNull
  public final CardProductDetailInfoBinding productDetailInfo;

  @NonNull
  public final ProductPushPageLinkCardBinding pushPageLinkCard;

  @NonNull
  public final PdpNutritionCardBinding nutritionCard;

  @NonNull
  public final PdpQuickFactsCardBinding quickFactsCard;

  /**
   * Same binding type as pushPageLinkCard but a separate instance bound to a different view, so
   * writes through one card do not reach the other.
   */
  @NonNull
  public final ProductPushPageLinkCardBinding unavailableProductCard;

  @NonNull
  public final PdpShip2meAboutBinding ship2meAbout;

  @NonNull
  public final PdpSponsoredSuggestionsCardBinding sponsoredSuggestionsCard;

  @NonNull
  public final ProductSubstitutionCardBinding substitutionCard;

  @NonNull
  public final PdpYouMightLikeCardBinding youMightLikeCard;

  @NonNull
  public final RecyclerView rvProductDetail;

  /**
   * Wraps the ProgressBar found under the id pdpProgress; bind passes that single view as both
   * constructor arguments of ProgressBarBinding.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  /**
   * This field and the next three are the same view objects that productDetailInfo holds, not
   * copies, so changing one through either reference changes the one on screen.
   */
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSize;

  @NonNull
  public final TextView productPrice;

  /**
   * This field and the four after it are not taken from any card binding. The constructor looks
   * them up on rootView itself, so building the object through the public constructor still throws
   * if any of them is absent.
   */
  @NonNull
  public final BtnPlpBmsmBinding bmsmButton;

  @NonNull
  public final TextView ratingsLink;

  @NonNull
  public final TextView nutritionLink;

  @NonNull
  public final TextView detailsLink;

  @NonNull
  public final LayoutProductTypeSectionBinding productTypeSection;

  /**
   * The same button object as bottomStickyPdp.addToCartButton.
   */
  @NonNull
  public final AddToCartButton addToCartButton;

  /**
   * The same check box object as substitutionCard.substitutionCheckBox.
   */
  @NonNull
  public final CheckBox substitutionCheckBox;

  /**
   * Stores rootView and the fifteen given bindings, then fills the remaining fields: six are read
   * from the card bindings and five are found through requireChild. Those lookups run last. If one
   * fails, a NullPointerException leaves after the earlier fields were assigned, and no object is
   * returned. Nothing here checks that the given card bindings were bound to views under rootView.
   */
  public FragmentProductDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomStickyPdpBinding bottomStickyPdp, @NonNull BottomsheetSwapSaveBinding swapSave, @NonNull SuperSkinnyBannerBinding superSkinnyBanner, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull CardProductDetailInfoBinding productDetailInfo, @NonNull ProductPushPageLinkCardBinding pushPageLinkCard, @NonNull PdpNutritionCardBinding nutritionCard, @NonNull PdpQuickFactsCardBinding quickFactsCard, @NonNull ProductPushPageLinkCardBinding unavailableProductCard, @NonNull PdpShip2meAboutBinding ship2meAbout, @NonNull PdpSponsoredSuggestionsCardBinding sponsoredSuggestionsCard, @NonNull ProductSubstitutionCardBinding substitutionCard, @NonNull PdpYouMightLikeCardBinding youMightLikeCard, @NonNull RecyclerView rvProductDetail, @NonNull ProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.bottomStickyPdp = bottomStickyPdp;
    this.swapSave = swapSave;
    this.superSkinnyBanner = superSkinnyBanner;
    this.toolbarBasic = toolbarBasic;
    this.productDetailInfo = productDetailInfo;
    this.pushPageLinkCard = pushPageLinkCard;
    this.nutritionCard = nutritionCard;
    this.quickFactsCard = quickFactsCard;
    this.unavailableProductCard = unavailableProductCard;
    this.ship2meAbout = ship2meAbout;
    this.sponsoredSuggestionsCard = sponsoredSuggestionsCard;
    this.substitutionCard = substitutionCard;
    this.youMightLikeCard = youMightLikeCard;
    this.rvProductDetail = rvProductDetail;
    this.progressBar = progressBar;
    this.productImage = productDetailInfo.productImage;
    this.productName = productDetailInfo.productName;
    this.productSize = productDetailInfo.productSize;
    this.productPrice = productDetailInfo.productPrice;
    // bmsmButton and productTypeSection are wrapped in their own bindings. The three links are
    // cast straight to TextView, which throws ClassCastException if the view under that id is
    // another class.
    this.bmsmButton = BtnPlpBmsmBinding.bind(requireChild(rootView, R.id.bmsmButton));
    this.ratingsLink = (TextView) requireChild(rootView, R.id.ratingsLink);
    this.nutritionLink = (TextView) requireChild(rootView, R.id.nutritionLink);
    this.detailsLink = (TextView) requireChild(rootView, R.id.detailsLink);
    this.productTypeSection = LayoutProductTypeSectionBinding.bind(requireChild(rootView, R.id.productTypeSection));
    this.addToCartButton = bottomStickyPdp.addToCartButton;
    this.substitutionCheckBox = substitutionCard.substitutionCheckBox;
  }

  /** A view of this version's detail that is no card's own, looked up on the root. */
  @NonNull
  private static View requireChild(@NonNull View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.bottomStickyPdp;
      View bottomStickyPdpView = ViewBindings.findChildViewById(rootView, id);
      if (bottomStickyPdpView == null) {
        break missingId;
      }
      BottomStickyPdpBinding bottomStickyPdp = BottomStickyPdpBinding.bind(bottomStickyPdpView);

      id = R.id.swapSave;
      View swapSaveView = ViewBindings.findChildViewById(rootView, id);
      if (swapSaveView == null) {
        break missingId;
      }
      BottomsheetSwapSaveBinding swapSave = BottomsheetSwapSaveBinding.bind(swapSaveView);

      id = R.id.superSkinnyBanner;
      View superSkinnyBannerView = ViewBindings.findChildViewById(rootView, id);
      if (superSkinnyBannerView == null) {
        break missingId;
      }
      SuperSkinnyBannerBinding superSkinnyBanner = SuperSkinnyBannerBinding.bind(superSkinnyBannerView);

      id = R.id.toolbar;
      View toolbarBasicView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasicView == null) {
        break missingId;
      }
      ToolbarBasicBinding toolbarBasic = ToolbarBasicBinding.bind(toolbarBasicView);

      id = R.id.productDetailInfo;
      View productDetailInfoView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailInfoView == null) {
        break missingId;
      }
      CardProductDetailInfoBinding productDetailInfo = CardProductDetailInfoBinding.bind(productDetailInfoView);

      id = R.id.pushPageLinkCard;
      View pushPageLinkCardView = ViewBindings.findChildViewById(rootView, id);
      if (pushPageLinkCardView == null) {
        break missingId;
      }
      ProductPushPageLinkCardBinding pushPageLinkCard = ProductPushPageLinkCardBinding.bind(pushPageLinkCardView);

      id = R.id.nutritionCard;
      View nutritionCardView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionCardView == null) {
        break missingId;
      }
      PdpNutritionCardBinding nutritionCard = PdpNutritionCardBinding.bind(nutritionCardView);

      id = R.id.quickFactsCard;
      View quickFactsCardView = ViewBindings.findChildViewById(rootView, id);
      if (quickFactsCardView == null) {
        break missingId;
      }
      PdpQuickFactsCardBinding quickFactsCard = PdpQuickFactsCardBinding.bind(quickFactsCardView);

      id = R.id.unavailableProductCard;
      View unavailableProductCardView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableProductCardView == null) {
        break missingId;
      }
      ProductPushPageLinkCardBinding unavailableProductCard = ProductPushPageLinkCardBinding.bind(unavailableProductCardView);

      id = R.id.ship2meAbout;
      View ship2meAboutView = ViewBindings.findChildViewById(rootView, id);
      if (ship2meAboutView == null) {
        break missingId;
      }
      PdpShip2meAboutBinding ship2meAbout = PdpShip2meAboutBinding.bind(ship2meAboutView);

      id = R.id.sponsoredSuggestionsCard;
      View sponsoredSuggestionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredSuggestionsCardView == null) {
        break missingId;
      }
      PdpSponsoredSuggestionsCardBinding sponsoredSuggestionsCard = PdpSponsoredSuggestionsCardBinding.bind(sponsoredSuggestionsCardView);

      id = R.id.substitutionCard;
      View substitutionCardView = ViewBindings.findChildViewById(rootView, id);
      if (substitutionCardView == null) {
        break missingId;
      }
      ProductSubstitutionCardBinding substitutionCard = ProductSubstitutionCardBinding.bind(substitutionCardView);

      id = R.id.youMightLikeCard;
      View youMightLikeCardView = ViewBindings.findChildViewById(rootView, id);
      if (youMightLikeCardView == null) {
        break missingId;
      }
      PdpYouMightLikeCardBinding youMightLikeCard = PdpYouMightLikeCardBinding.bind(youMightLikeCardView);

      id = R.id.rvProductDetail;
      // Views used as they are need no wrapping. The generic lookup is assigned to a typed
      // variable, so a view of another class under this id fails here with ClassCastException.
      RecyclerView rvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvProductDetail == null) {
        break missingId;
      }

      // The id is pdpProgress, a different name from the progressBar field that ends up holding
      // it.
      id = R.id.pdpProgress;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      ProgressBarBinding progressBar = new ProgressBarBinding(progressBarView, progressBarView);

      // Every lookup in bind has passed at this point, but the constructor still runs its own five
      // lookups on the root and may throw after this call.
      return new FragmentProductDetailBinding((CoordinatorLayout) rootView, bottomStickyPdp, swapSave, superSkinnyBanner, toolbarBasic, productDetailInfo, pushPageLinkCard, nutritionCard, quickFactsCard, unavailableProductCard, ship2meAbout, sponsoredSuggestionsCard, substitutionCard, youMightLikeCard, rvProductDetail, progressBar);
    }
    // Reached only through a break, with id holding the first missing view's id, which becomes its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
