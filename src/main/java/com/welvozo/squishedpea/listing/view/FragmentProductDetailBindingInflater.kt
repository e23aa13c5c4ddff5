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
     * Inflates the layout and resolves every required child in a fixed order. It throws a
     * NullPointerException naming the first id that comes back null, so a binding is never
     * returned half-filled.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentProductDetailBinding {
        // The layout is always inflated unattached. The returned view is then the inflated root
        // rather than the parent, which the cast to CoordinatorLayout below relies on.
        val view = inflater.inflate(2131558718, parent, false)
        // When attachToParent is true, parent must not be null, or the !! throws before any child
        // is looked up.
        if (attachToParent) {
            parent!!.addView(view)
        }
        // This child is only checked for presence. It is not kept in the binding.
        if ((ViewBindings.findChildViewById(view, 2131362611) as MaterialCardView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362611))
        }
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val coordinatorLayout = view as CoordinatorLayout
        // Included layouts are looked up on the root and then handed to their own bind methods,
        // which do their own checks on their children.
        val bottomStickyView: View = ViewBindings.findChildViewById(view, 2131363530)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363530))
        val bottomStickyPdpBinding = BottomStickyPdpBinding.bind(bottomStickyView)
        val swapSaveView: View = ViewBindings.findChildViewById(view, 2131363525)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363525))
        val bottomsheetSwapSaveBinding = BottomsheetSwapSaveBinding.bind(swapSaveView)
        val bannerView: View = ViewBindings.findChildViewById(view, 2131363604)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363604))
        val superSkinnyBannerBinding = SuperSkinnyBannerBinding.bind(bannerView)
        val toolbarView: View = ViewBindings.findChildViewById(view, 2131363609)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363609))
        val toolbarBasicBinding = ToolbarBasicBinding.bind(toolbarView)

        // Product info card
        val productInfoView: View = ViewBindings.findChildViewById(view, 2131364025)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364025))
        // From here on, lookups and error messages use productInfoView instead of the root. This
        // Barrier is only checked for presence and is not stored.
        if ((ViewBindings.findChildViewById(productInfoView, 2131362172) as Barrier?) == null) {
            throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131362172))
        }
        val firstGroup = (ViewBindings.findChildViewById(productInfoView, 2131362174) as Group?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131362174))
        val secondGroup = (ViewBindings.findChildViewById(productInfoView, 2131362175) as Group?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131362175))
        // The card root appears twice in the CardProductDetailInfoBinding call below, in the first
        // and fourth positions.
        val productInfoLayout = productInfoView as ConstraintLayout
        val infoContentLayout = (ViewBindings.findChildViewById(productInfoView, 2131362718) as ConstraintLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131362718))
        val firstImage = (ViewBindings.findChildViewById(productInfoView, 2131363399) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131363399))
        val secondImage = (ViewBindings.findChildViewById(productInfoView, 2131363402) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131363402))
        val thirdImage = (ViewBindings.findChildViewById(productInfoView, 2131363499) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131363499))
        // The carousel binding is built by hand from its two children rather than through a bind
        // call. Both children must exist inside carouselView, not just somewhere in the card.
        val carouselView: View = ViewBindings.findChildViewById(productInfoView, 2131363893)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131363893))
        val carouselPager = (ViewBindings.findChildViewById(carouselView, 2131364517) as ViewPager2?)
            ?: throw NullPointerException("Missing required view with ID: " + carouselView.resources.getResourceName(2131364517))
        val carouselTabs = (ViewBindings.findChildViewById(carouselView, 2131365157) as TabLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + carouselView.resources.getResourceName(2131365157))
        val cardProductImageCarouselBinding = CardProductImageCarouselBinding(carouselView as ConstraintLayout, carouselPager, carouselTabs)
        val secondaryLayout = (ViewBindings.findChildViewById(productInfoView, 2131364033) as ConstraintLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131364033))
        val shipperView: View = ViewBindings.findChildViewById(productInfoView, 2131364059)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131364059))
        // Presence-only check. This ImageView is not passed to PdpShip2meShipperBinding.
        if ((ViewBindings.findChildViewById(shipperView, 2131363792) as ImageView?) == null) {
            throw NullPointerException("Missing required view with ID: " + shipperView.resources.getResourceName(2131363792))
        }
        val shipperLayout = shipperView as ConstraintLayout
        val shipperFirstText = (ViewBindings.findChildViewById(shipperView, 2131366150) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + shipperView.resources.getResourceName(2131366150))
        val shipperSecondText = (ViewBindings.findChildViewById(shipperView, 2131366154) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + shipperView.resources.getResourceName(2131366154))
        // shipperLayout fills two constructor slots.
        val pdpShip2meShipperBinding = PdpShip2meShipperBinding(shipperFirstText, shipperSecondText, shipperLayout, shipperLayout)
        val infoRecyclerView = (ViewBindings.findChildViewById(productInfoView, 2131364156) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131364156))
        val newTagView: View = ViewBindings.findChildViewById(productInfoView, 2131365163)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131365163))
        // These tag bindings take only their root, so the cast to ConstraintLayout is the only
        // check made on them. A different root type throws ClassCastException.
        val tvNewtagBinding = TvNewtagBinding(newTagView as ConstraintLayout)
        val saleTagView: View = ViewBindings.findChildViewById(productInfoView, 2131365167)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131365167))
        val tvSaletagBinding = TvSaletagBinding(saleTagView as ConstraintLayout)
        val sponsoredTagView: View = ViewBindings.findChildViewById(productInfoView, 2131365169)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131365169))
        val tvSponsoredtagBinding = TvSponsoredtagBinding(sponsoredTagView as ConstraintLayout)
        val firstInfoText = (ViewBindings.findChildViewById(productInfoView, 2131365948) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131365948))
        val secondInfoText = (ViewBindings.findChildViewById(productInfoView, 2131366182) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131366182))
        val thirdInfoText = (ViewBindings.findChildViewById(productInfoView, 2131366520) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131366520))
        val fourthInfoText = (ViewBindings.findChildViewById(productInfoView, 2131366524) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131366524))
        val infoBottomView: View = ViewBindings.findChildViewById(productInfoView, 2131366631)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131366631))
        // Arguments are positional and must follow the constructor order. Several share a type
        // (two Groups, three ImageViews, four TextViews), so swapping two of them would still
        // compile but bind the wrong views.
        val cardProductDetailInfoBinding = CardProductDetailInfoBinding(
            productInfoLayout, firstGroup, secondGroup, productInfoLayout, infoContentLayout, firstImage,
            secondImage, thirdImage, cardProductImageCarouselBinding, secondaryLayout,
            pdpShip2meShipperBinding, infoRecyclerView, tvNewtagBinding, tvSaletagBinding,
            tvSponsoredtagBinding, firstInfoText, secondInfoText, thirdInfoText,
            fourthInfoText, infoBottomView
        )

        val pushPageLinkView: View = ViewBindings.findChildViewById(view, 2131364583)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364583))
        // ProductPushPageLinkCardBinding is bound twice, here and for the second link card further
        // down, from two different ids.
        val productPushPageLinkCardBinding = ProductPushPageLinkCardBinding.bind(pushPageLinkView)
        // The NestedScrollView is only checked for presence and is not part of the returned
        // binding.
        if ((ViewBindings.findChildViewById(view, 2131364584) as NestedScrollView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364584))
        }

        // Nutrition card
        val nutritionView: View = ViewBindings.findChildViewById(view, 2131364585)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364585))
        val nutritionLayout = nutritionView as ConstraintLayout
        val nutritionRecyclerView = (ViewBindings.findChildViewById(nutritionView, 2131364842) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + nutritionView.resources.getResourceName(2131364842))
        val nutritionFirstText = (ViewBindings.findChildViewById(nutritionView, 2131365869) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + nutritionView.resources.getResourceName(2131365869))
        val nutritionSecondText = (ViewBindings.findChildViewById(nutritionView, 2131365950) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + nutritionView.resources.getResourceName(2131365950))
        // nutritionLayout fills both the root slot and a second slot.
        val pdpNutritionCardBinding = PdpNutritionCardBinding(nutritionLayout, nutritionLayout, nutritionRecyclerView, nutritionFirstText, nutritionSecondText)

        // Quick facts card
        val quickFactsView: View = ViewBindings.findChildViewById(view, 2131364588)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364588))
        val quickFactsLayout = quickFactsView as ConstraintLayout
        val quickFactsRecyclerView = (ViewBindings.findChildViewById(quickFactsView, 2131364853) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + quickFactsView.resources.getResourceName(2131364853))
        val quickFactsFirstText = (ViewBindings.findChildViewById(quickFactsView, 2131365828) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + quickFactsView.resources.getResourceName(2131365828))
        val quickFactsSecondText = (ViewBindings.findChildViewById(quickFactsView, 2131366047) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + quickFactsView.resources.getResourceName(2131366047))
        // quickFactsLayout fills two slots, the same way as the nutrition card.
        val pdpQuickFactsCardBinding = PdpQuickFactsCardBinding(quickFactsLayout, quickFactsLayout, quickFactsRecyclerView, quickFactsFirstText, quickFactsSecondText)

        val secondPushPageLinkView: View = ViewBindings.findChildViewById(view, 2131364589)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364589))
        val secondProductPushPageLinkCardBinding = ProductPushPageLinkCardBinding.bind(secondPushPageLinkView)

        // Ship2me about card
        val aboutView: View = ViewBindings.findChildViewById(view, 2131364590)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364590))
        val aboutLayout = aboutView as ConstraintLayout
        val aboutFirstText = (ViewBindings.findChildViewById(aboutView, 2131366152) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + aboutView.resources.getResourceName(2131366152))
        val aboutSecondText = (ViewBindings.findChildViewById(aboutView, 2131366153) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + aboutView.resources.getResourceName(2131366153))
        // aboutLayout fills two slots.
        val pdpShip2meAboutBinding = PdpShip2meAboutBinding(aboutLayout, aboutLayout, aboutFirstText, aboutSecondText)

        val sponsoredSuggestionsView: View = ViewBindings.findChildViewById(view, 2131364591)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364591))
        val pdpSponsoredSuggestionsCardBinding = PdpSponsoredSuggestionsCardBinding.bind(sponsoredSuggestionsView)

        // Substitution card
        val substitutionView: View = ViewBindings.findChildViewById(view, 2131364592)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364592))
        val substitutionCheckBox = (ViewBindings.findChildViewById(substitutionView, 2131362637) as CheckBox?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(2131362637))
        // Presence-only check. This ConstraintLayout is not passed to the substitution binding.
        if ((ViewBindings.findChildViewById(substitutionView, 2131362822) as ConstraintLayout?) == null) {
            throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(2131362822))
        }
        val substitutionImage = (ViewBindings.findChildViewById(substitutionView, 2131363771) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(2131363771))
        val substitutionLayout = substitutionView as ConstraintLayout
        val substitutionFirstText = (ViewBindings.findChildViewById(substitutionView, 2131365951) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(2131365951))
        val substitutionSecondText = (ViewBindings.findChildViewById(substitutionView, 2131366220) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(2131366220))
        // substitutionLayout fills the first and fourth slots.
        val productSubstitutionCardBinding = ProductSubstitutionCardBinding(
            substitutionLayout, substitutionCheckBox, substitutionImage, substitutionLayout, substitutionFirstText, substitutionSecondText
        )

        // You might like card
        val youMightLikeView: View = ViewBindings.findChildViewById(view, 2131364594)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364594))
        val youMightLikeLayout = youMightLikeView as ConstraintLayout
        val youMightLikeRecyclerView = (ViewBindings.findChildViewById(youMightLikeView, 2131364882) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + youMightLikeView.resources.getResourceName(2131364882))
        val youMightLikeTitle = (ViewBindings.findChildViewById(youMightLikeView, 2131366381) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + youMightLikeView.resources.getResourceName(2131366381))
        // youMightLikeLayout fills two slots.
        val pdpYouMightLikeCardBinding = PdpYouMightLikeCardBinding(youMightLikeLayout, youMightLikeLayout, youMightLikeRecyclerView, youMightLikeTitle)

        val productRecyclerView = (ViewBindings.findChildViewById(view, 2131364818) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364818))
        val progressView: View = ViewBindings.findChildViewById(view, 2131364957)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364957))
        val progressBar = progressView as ProgressBar
        // The ProgressBar is both the binding root and its one child field.
        val progressBarBinding = ProgressBarBinding(progressBar, progressBar)
        // Arguments are positional. The two ProductPushPageLinkCardBinding values have the same
        // type, so swapping them would compile silently.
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
