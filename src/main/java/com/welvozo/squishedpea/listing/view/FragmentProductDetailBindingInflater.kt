/*
 * Inflates the product detail layout and builds its binding by hand, checking that every required
 * view exists before anything is returned. Each lookup searches under its nearest container: the
 * root for top-level cards, then each card for its own children, so a parent is found before its
 * children are searched. Leaf views and nested card bindings are built bottom-up and passed into a
 * FragmentProductDetailBinding rooted at the CoordinatorLayout. A missing ID throws a
 * NullPointerException naming that resource, and a view of the wrong type throws
 * ClassCastException. Some views are only checked for presence and are never kept.
 */
package com.welvozo.squishedpea.listing.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.BottomStickyPdpBinding
import com.welvozo.squishedpea.databinding.BottomsheetSwapSaveBinding
import com.welvozo.squishedpea.databinding.CardProductDetailInfoBinding
import com.welvozo.squishedpea.databinding.CardProductImageCarouselBinding
import com.welvozo.squishedpea.databinding.FragmentProductDetailBinding
import com.welvozo.squishedpea.databinding.PdpNutritionCardBinding
import com.welvozo.squishedpea.databinding.PdpQuickFactsCardBinding
import com.welvozo.squishedpea.databinding.PdpShip2meAboutBinding
import com.welvozo.squishedpea.databinding.PdpShip2meShipperBinding
import com.welvozo.squishedpea.databinding.PdpSponsoredSuggestionsCardBinding
import com.welvozo.squishedpea.databinding.PdpYouMightLikeCardBinding
import com.welvozo.squishedpea.databinding.ProductPushPageLinkCardBinding
import com.welvozo.squishedpea.databinding.ProductSubstitutionCardBinding
import com.welvozo.squishedpea.databinding.ProgressBarBinding
import com.welvozo.squishedpea.databinding.SuperSkinnyBannerBinding
import com.welvozo.squishedpea.databinding.ToolbarBasicBinding
import com.welvozo.squishedpea.databinding.TvNewtagBinding
import com.welvozo.squishedpea.databinding.TvSaletagBinding
import com.welvozo.squishedpea.databinding.TvSponsoredtagBinding

/**
 * Stands in for a reference to FragmentProductDetailBinding.inflate with three arguments, so it
 * can be passed anywhere a (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductDetailBinding
 * is expected.
 */
internal object FragmentProductDetailBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProductDetailBinding> {

    /**
     * Returns a binding whose fields all point into the newly inflated tree. parent may be null
     * only when attachToParent is false. If attachToParent is true and parent is null, the
     * non-null assertion in the attach step throws before any view is checked.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentProductDetailBinding {
        // attachToRoot is passed as false here, so inflate returns the layout's own root rather
        // than parent, while a non-null parent still supplies the layout params. The next lines
        // attach the view by hand, so view refers to the inflated root in both cases.
        val view = inflater.inflate(R.layout.fragment_product_detail, parent, false)
        if (attachToParent) {
            // The view is attached before validation, so if a check below fails and throws, the
            // view stays added to parent.
            parent!!.addView(view)
        }
        // ViewBindings.findChildViewById searches the descendants of the given view, not the view
        // itself, and returns null when the ID is absent. This card is only checked for presence
        // and is not stored in the binding. Because the cast is to MaterialCardView?, a view with
        // this ID of another type throws ClassCastException instead of the missing-view error.
        if ((ViewBindings.findChildViewById(view, R.id.pdpCardView) as MaterialCardView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pdpCardView))
        }
        // The inflated root must be a CoordinatorLayout, or this cast throws. It becomes the root
        // of the returned binding.
        val coordinatorLayout = view as CoordinatorLayout
        // The sticky bar, swap sheet, banner and toolbar are each found under the root and handed
        // to their own binding class's bind method. Their children are not looked up here.
        val bottomStickyView: View = ViewBindings.findChildViewById(view, R.id.bottomStickyPdp)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottomStickyPdp))
        val bottomStickyPdpBinding = BottomStickyPdpBinding.bind(bottomStickyView)
        val swapSaveView: View = ViewBindings.findChildViewById(view, R.id.swapSave)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.swapSave))
        val bottomsheetSwapSaveBinding = BottomsheetSwapSaveBinding.bind(swapSaveView)
        val bannerView: View = ViewBindings.findChildViewById(view, R.id.superSkinnyBanner)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.superSkinnyBanner))
        val superSkinnyBannerBinding = SuperSkinnyBannerBinding.bind(bannerView)
        val toolbarView: View = ViewBindings.findChildViewById(view, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val toolbarBasicBinding = ToolbarBasicBinding.bind(toolbarView)

        // Product info card
        val productInfoView: View = ViewBindings.findChildViewById(view, R.id.productDetailInfo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.productDetailInfo))
        // From here, the product info card's children are searched inside productInfoView instead
        // of the root. The barrier only has to exist; it is not passed to the card binding.
        if ((ViewBindings.findChildViewById(productInfoView, R.id.barrierInfo) as Barrier?) == null) {
            throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.barrierInfo))
        }
        // Both groups are kept in the binding. A ConstraintLayout Group sets the visibility of all
        // the views it references at once.
        val firstGroup = (ViewBindings.findChildViewById(productInfoView, R.id.groupRatings) as Group?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.groupRatings))
        val secondGroup = (ViewBindings.findChildViewById(productInfoView, R.id.groupUnitPrice) as Group?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.groupUnitPrice))
        // The card view is cast once, and that single ConstraintLayout instance fills two slots of
        // CardProductDetailInfoBinding: the first and the fourth argument.
        val productInfoLayout = productInfoView as ConstraintLayout
        val infoContentLayout = (ViewBindings.findChildViewById(productInfoView, R.id.clProductInfoContent) as ConstraintLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.clProductInfoContent))
        val firstImage = (ViewBindings.findChildViewById(productInfoView, R.id.ivAdd) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.ivAdd))
        val secondImage = (ViewBindings.findChildViewById(productInfoView, R.id.ivFavBtn) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.ivFavBtn))
        val thirdImage = (ViewBindings.findChildViewById(productInfoView, R.id.productImage) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.productImage))
        // The carousel is an inner card. Its pager and tab layout are searched inside
        // carouselView, not productInfoView, and its binding is built with the constructor
        // directly. For the cast on the binding line to succeed, the carousel root must be a
        // ConstraintLayout.
        val carouselView: View = ViewBindings.findChildViewById(productInfoView, R.id.productImageCarousel)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.productImageCarousel))
        val carouselPager = (ViewBindings.findChildViewById(carouselView, R.id.vpProductImages) as ViewPager2?)
            ?: throw NullPointerException("Missing required view with ID: " + carouselView.resources.getResourceName(R.id.vpProductImages))
        val carouselTabs = (ViewBindings.findChildViewById(carouselView, R.id.tabProductImages) as TabLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + carouselView.resources.getResourceName(R.id.tabProductImages))
        val cardProductImageCarouselBinding = CardProductImageCarouselBinding(carouselView as ConstraintLayout, carouselPager, carouselTabs)
        val secondaryLayout = (ViewBindings.findChildViewById(productInfoView, R.id.clProductPrice) as ConstraintLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.clProductPrice))
        val shipperView: View = ViewBindings.findChildViewById(productInfoView, R.id.pdpShip2meShipper)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.pdpShip2meShipper))
        // Shipper children are searched within the shipper view, which is itself nested in the
        // info card. The shipper icon only has to exist; it is not handed to
        // PdpShip2meShipperBinding.
        if ((ViewBindings.findChildViewById(shipperView, R.id.ivShipper) as ImageView?) == null) {
            throw NullPointerException("Missing required view with ID: " + shipperView.resources.getResourceName(R.id.ivShipper))
        }
        val shipperLayout = shipperView as ConstraintLayout
        val shipperFirstText = (ViewBindings.findChildViewById(shipperView, R.id.tvShipperName) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + shipperView.resources.getResourceName(R.id.tvShipperName))
        val shipperSecondText = (ViewBindings.findChildViewById(shipperView, R.id.tvShipperTitle) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + shipperView.resources.getResourceName(R.id.tvShipperTitle))
        // shipperLayout is passed twice, as the third and fourth arguments, so both fields refer
        // to the same shipper root view.
        val pdpShip2meShipperBinding = PdpShip2meShipperBinding(shipperFirstText, shipperSecondText, shipperLayout, shipperLayout)
        val infoRecyclerView = (ViewBindings.findChildViewById(productInfoView, R.id.rvProductBadges) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.rvProductBadges))
        // Each tag view must be a ConstraintLayout. It is wrapped in a binding built from that
        // root alone, so no child of the new, sale or sponsored tag is checked here.
        val newTagView: View = ViewBindings.findChildViewById(productInfoView, R.id.newTag)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.newTag))
        val tvNewtagBinding = TvNewtagBinding(newTagView as ConstraintLayout)
        val saleTagView: View = ViewBindings.findChildViewById(productInfoView, R.id.saleTag)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.saleTag))
        val tvSaletagBinding = TvSaletagBinding(saleTagView as ConstraintLayout)
        val sponsoredTagView: View = ViewBindings.findChildViewById(productInfoView, R.id.sponsoredTag)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.sponsoredTag))
        val tvSponsoredtagBinding = TvSponsoredtagBinding(sponsoredTagView as ConstraintLayout)
        val firstInfoText = (ViewBindings.findChildViewById(productInfoView, R.id.productName) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.productName))
        val secondInfoText = (ViewBindings.findChildViewById(productInfoView, R.id.productSize) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.productSize))
        val thirdInfoText = (ViewBindings.findChildViewById(productInfoView, R.id.productPrice) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.productPrice))
        val fourthInfoText = (ViewBindings.findChildViewById(productInfoView, R.id.tvUnitPrice) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.tvUnitPrice))
        // This view is kept as a plain View with no cast, so a view of any type with this ID is
        // accepted.
        val infoBottomView: View = ViewBindings.findChildViewById(productInfoView, R.id.viewInfoBottom)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(R.id.viewInfoBottom))
        // Arguments are positional, and several share a type: four TextViews, three ImageViews,
        // two Groups and three tag bindings. Swapping two arguments of the same type still
        // compiles but binds the wrong view, so the order must match the constructor exactly. For
        // example, productName and productSize fill the first two TextView slots, in that order.
        val cardProductDetailInfoBinding = CardProductDetailInfoBinding(
            productInfoLayout, firstGroup, secondGroup, productInfoLayout, infoContentLayout, firstImage,
            secondImage, thirdImage, cardProductImageCarouselBinding, secondaryLayout,
            pdpShip2meShipperBinding, infoRecyclerView, tvNewtagBinding, tvSaletagBinding,
            tvSponsoredtagBinding, firstInfoText, secondInfoText, thirdInfoText,
            fourthInfoText, infoBottomView
        )

        // Lookups return to the root for the remaining top-level cards. This link card is bound
        // through its own bind method.
        val pushPageLinkView: View = ViewBindings.findChildViewById(view, R.id.pushPageLinkCard)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pushPageLinkCard))
        val productPushPageLinkCardBinding = ProductPushPageLinkCardBinding.bind(pushPageLinkView)
        // The scroll view is required, but it is not stored in the binding.
        if ((ViewBindings.findChildViewById(view, R.id.pdpScrollView) as NestedScrollView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pdpScrollView))
        }

        // Nutrition card
        val nutritionView: View = ViewBindings.findChildViewById(view, R.id.nutritionCard)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nutritionCard))
        // The nutrition, quick facts, about and you-might-like cards all follow one pattern. The
        // card root is cast to ConstraintLayout and passed as both the first and second arguments,
        // followed by its looked-up children.
        val nutritionLayout = nutritionView as ConstraintLayout
        val nutritionRecyclerView = (ViewBindings.findChildViewById(nutritionView, R.id.rvNutrition) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + nutritionView.resources.getResourceName(R.id.rvNutrition))
        // The see-all text and the title are both TextViews, so their order in the constructor
        // call below decides which field gets which view.
        val nutritionFirstText = (ViewBindings.findChildViewById(nutritionView, R.id.tvNutritionSeeAll) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + nutritionView.resources.getResourceName(R.id.tvNutritionSeeAll))
        val nutritionSecondText = (ViewBindings.findChildViewById(nutritionView, R.id.tvNutritionTitle) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + nutritionView.resources.getResourceName(R.id.tvNutritionTitle))
        val pdpNutritionCardBinding = PdpNutritionCardBinding(nutritionLayout, nutritionLayout, nutritionRecyclerView, nutritionFirstText, nutritionSecondText)

        // Quick facts card
        val quickFactsView: View = ViewBindings.findChildViewById(view, R.id.quickFactsCard)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.quickFactsCard))
        val quickFactsLayout = quickFactsView as ConstraintLayout
        val quickFactsRecyclerView = (ViewBindings.findChildViewById(quickFactsView, R.id.rvQuickFacts) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + quickFactsView.resources.getResourceName(R.id.rvQuickFacts))
        val quickFactsFirstText = (ViewBindings.findChildViewById(quickFactsView, R.id.tvQuickFactsSeeAll) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + quickFactsView.resources.getResourceName(R.id.tvQuickFactsSeeAll))
        val quickFactsSecondText = (ViewBindings.findChildViewById(quickFactsView, R.id.tvQuickFactsTitle) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + quickFactsView.resources.getResourceName(R.id.tvQuickFactsTitle))
        val pdpQuickFactsCardBinding = PdpQuickFactsCardBinding(quickFactsLayout, quickFactsLayout, quickFactsRecyclerView, quickFactsFirstText, quickFactsSecondText)

        // This second card is bound with the same ProductPushPageLinkCardBinding class as
        // pushPageLinkCard, which gives a separate instance. Because the two share a type, only
        // their positions in the final constructor call tell them apart.
        val secondPushPageLinkView: View = ViewBindings.findChildViewById(view, R.id.unavailableProductCard)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.unavailableProductCard))
        val secondProductPushPageLinkCardBinding = ProductPushPageLinkCardBinding.bind(secondPushPageLinkView)

        // Ship2me about card
        val aboutView: View = ViewBindings.findChildViewById(view, R.id.ship2meAbout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ship2meAbout))
        val aboutLayout = aboutView as ConstraintLayout
        val aboutFirstText = (ViewBindings.findChildViewById(aboutView, R.id.tvAboutText) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + aboutView.resources.getResourceName(R.id.tvAboutText))
        val aboutSecondText = (ViewBindings.findChildViewById(aboutView, R.id.tvAboutTitle) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + aboutView.resources.getResourceName(R.id.tvAboutTitle))
        val pdpShip2meAboutBinding = PdpShip2meAboutBinding(aboutLayout, aboutLayout, aboutFirstText, aboutSecondText)

        val sponsoredSuggestionsView: View = ViewBindings.findChildViewById(view, R.id.sponsoredSuggestionsCard)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sponsoredSuggestionsCard))
        val pdpSponsoredSuggestionsCardBinding = PdpSponsoredSuggestionsCardBinding.bind(sponsoredSuggestionsView)

        // Substitution card
        val substitutionView: View = ViewBindings.findChildViewById(view, R.id.substitutionCard)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.substitutionCard))
        val substitutionCheckBox = (ViewBindings.findChildViewById(substitutionView, R.id.substitutionCheckBox) as CheckBox?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(R.id.substitutionCheckBox))
        // The inner substitution container is checked for presence only. The binding takes the
        // outer card root instead, passing it twice as the first and fourth arguments.
        if ((ViewBindings.findChildViewById(substitutionView, R.id.clSubstitution) as ConstraintLayout?) == null) {
            throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(R.id.clSubstitution))
        }
        val substitutionImage = (ViewBindings.findChildViewById(substitutionView, R.id.ivSubstitutionInfo) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(R.id.ivSubstitutionInfo))
        val substitutionLayout = substitutionView as ConstraintLayout
        val substitutionFirstText = (ViewBindings.findChildViewById(substitutionView, R.id.tvSubstitutionText) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(R.id.tvSubstitutionText))
        val substitutionSecondText = (ViewBindings.findChildViewById(substitutionView, R.id.tvSubstitutionTitle) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(R.id.tvSubstitutionTitle))
        val productSubstitutionCardBinding = ProductSubstitutionCardBinding(
            substitutionLayout, substitutionCheckBox, substitutionImage, substitutionLayout, substitutionFirstText, substitutionSecondText
        )

        // You might like card
        val youMightLikeView: View = ViewBindings.findChildViewById(view, R.id.youMightLikeCard)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.youMightLikeCard))
        val youMightLikeLayout = youMightLikeView as ConstraintLayout
        val youMightLikeRecyclerView = (ViewBindings.findChildViewById(youMightLikeView, R.id.rvYouMightLike) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + youMightLikeView.resources.getResourceName(R.id.rvYouMightLike))
        val youMightLikeTitle = (ViewBindings.findChildViewById(youMightLikeView, R.id.tvYouMightLikeTitle) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + youMightLikeView.resources.getResourceName(R.id.tvYouMightLikeTitle))
        val pdpYouMightLikeCardBinding = PdpYouMightLikeCardBinding(youMightLikeLayout, youMightLikeLayout, youMightLikeRecyclerView, youMightLikeTitle)

        // The main list is searched directly under the root and kept as a plain RecyclerView, with
        // no binding around it.
        val productRecyclerView = (ViewBindings.findChildViewById(view, R.id.rvProductDetail) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvProductDetail))
        val progressView: View = ViewBindings.findChildViewById(view, R.id.pdpProgress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pdpProgress))
        // The progress view is itself the ProgressBar, so the same instance is passed as both
        // arguments of ProgressBarBinding.
        val progressBar = progressView as ProgressBar
        val progressBarBinding = ProgressBarBinding(progressBar, progressBar)
        // Into the binding go the root, the card bindings built above and the main list. Views
        // that were only checked for presence are dropped: pdpCardView, pdpScrollView,
        // barrierInfo, ivShipper and clSubstitution. The two ProductPushPageLinkCardBinding values
        // sit in the seventh and tenth places, so swapping them would still compile.
        return FragmentProductDetailBinding(
            coordinatorLayout,
            bottomStickyPdpBinding, bottomsheetSwapSaveBinding, superSkinnyBannerBinding, toolbarBasicBinding,
            cardProductDetailInfoBinding, productPushPageLinkCardBinding, pdpNutritionCardBinding,
            pdpQuickFactsCardBinding, secondProductPushPageLinkCardBinding, pdpShip2meAboutBinding,
            pdpSponsoredSuggestionsCardBinding, productSubstitutionCardBinding, pdpYouMightLikeCardBinding, productRecyclerView,
            progressBarBinding
        )
    }
}
