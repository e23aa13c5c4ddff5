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
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Stands in for a reference to FragmentProductDetailBinding.inflate with three arguments, so it
 * can be passed anywhere a (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductDetailBinding
 * is expected. The arity, name and signature string describe that target method and must stay in
 * step with it.
 */
internal object FragmentProductDetailBindingInflater : FunctionReferenceImpl(
    3,
    FragmentProductDetailBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welvozo/squishedpea/databinding/FragmentProductDetailBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProductDetailBinding> {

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
        if ((ViewBindings.a(2131362611, view) as MaterialCardView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362611))
        }
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val coordinatorLayout = view as CoordinatorLayout
        // Included layouts are looked up on the root and then handed to their own bind methods,
        // which do their own checks on their children.
        val bottomStickyView: View = ViewBindings.a(2131363530, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363530))
        val bottomStickyPdpBinding = BottomStickyPdpBinding.bind(bottomStickyView)
        val swapSaveView: View = ViewBindings.a(2131363525, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363525))
        val bottomsheetSwapSaveBinding = BottomsheetSwapSaveBinding.bind(swapSaveView)
        val bannerView: View = ViewBindings.a(2131363604, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363604))
        val superSkinnyBannerBinding = SuperSkinnyBannerBinding.bind(bannerView)
        val toolbarView: View = ViewBindings.a(2131363609, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363609))
        val toolbarBasicBinding = ToolbarBasicBinding.bind(toolbarView)

        // Product info card
        val productInfoView: View = ViewBindings.a(2131364025, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364025))
        // From here on, lookups and error messages use productInfoView instead of the root. This
        // Barrier is only checked for presence and is not stored.
        if ((ViewBindings.a(2131362172, productInfoView) as Barrier?) == null) {
            throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131362172))
        }
        val firstGroup = (ViewBindings.a(2131362174, productInfoView) as Group?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131362174))
        val secondGroup = (ViewBindings.a(2131362175, productInfoView) as Group?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131362175))
        // The card root appears twice in the CardProductDetailInfoBinding call below, in the first
        // and fourth positions.
        val productInfoLayout = productInfoView as ConstraintLayout
        val infoContentLayout = (ViewBindings.a(2131362718, productInfoView) as ConstraintLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131362718))
        val firstImage = (ViewBindings.a(2131363399, productInfoView) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131363399))
        val secondImage = (ViewBindings.a(2131363402, productInfoView) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131363402))
        val thirdImage = (ViewBindings.a(2131363499, productInfoView) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131363499))
        // The carousel binding is built by hand from its two children rather than through a bind
        // call. Both children must exist inside carouselView, not just somewhere in the card.
        val carouselView: View = ViewBindings.a(2131363893, productInfoView)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131363893))
        val carouselPager = (ViewBindings.a(2131364517, carouselView) as ViewPager2?)
            ?: throw NullPointerException("Missing required view with ID: " + carouselView.resources.getResourceName(2131364517))
        val carouselTabs = (ViewBindings.a(2131365157, carouselView) as TabLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + carouselView.resources.getResourceName(2131365157))
        val cardProductImageCarouselBinding = CardProductImageCarouselBinding(carouselView as ConstraintLayout, carouselPager, carouselTabs)
        val secondaryLayout = (ViewBindings.a(2131364033, productInfoView) as ConstraintLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131364033))
        val shipperView: View = ViewBindings.a(2131364059, productInfoView)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131364059))
        // Presence-only check. This ImageView is not passed to PdpShip2meShipperBinding.
        if ((ViewBindings.a(2131363792, shipperView) as ImageView?) == null) {
            throw NullPointerException("Missing required view with ID: " + shipperView.resources.getResourceName(2131363792))
        }
        val shipperLayout = shipperView as ConstraintLayout
        val shipperFirstText = (ViewBindings.a(2131366150, shipperView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + shipperView.resources.getResourceName(2131366150))
        val shipperSecondText = (ViewBindings.a(2131366154, shipperView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + shipperView.resources.getResourceName(2131366154))
        // shipperLayout fills two constructor slots.
        val pdpShip2meShipperBinding = PdpShip2meShipperBinding(shipperFirstText, shipperSecondText, shipperLayout, shipperLayout)
        val infoRecyclerView = (ViewBindings.a(2131364156, productInfoView) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131364156))
        val newTagView: View = ViewBindings.a(2131365163, productInfoView)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131365163))
        // These tag bindings take only their root, so the cast to ConstraintLayout is the only
        // check made on them. A different root type throws ClassCastException.
        val tvNewtagBinding = TvNewtagBinding(newTagView as ConstraintLayout)
        val saleTagView: View = ViewBindings.a(2131365167, productInfoView)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131365167))
        val tvSaletagBinding = TvSaletagBinding(saleTagView as ConstraintLayout)
        val sponsoredTagView: View = ViewBindings.a(2131365169, productInfoView)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131365169))
        val tvSponsoredtagBinding = TvSponsoredtagBinding(sponsoredTagView as ConstraintLayout)
        val firstInfoText = (ViewBindings.a(2131365948, productInfoView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131365948))
        val secondInfoText = (ViewBindings.a(2131366182, productInfoView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131366182))
        val thirdInfoText = (ViewBindings.a(2131366520, productInfoView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131366520))
        val fourthInfoText = (ViewBindings.a(2131366524, productInfoView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + productInfoView.resources.getResourceName(2131366524))
        val infoBottomView: View = ViewBindings.a(2131366631, productInfoView)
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

        val pushPageLinkView: View = ViewBindings.a(2131364583, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364583))
        // ProductPushPageLinkCardBinding is bound twice, here and for the second link card further
        // down, from two different ids.
        val productPushPageLinkCardBinding = ProductPushPageLinkCardBinding.bind(pushPageLinkView)
        // The NestedScrollView is only checked for presence and is not part of the returned
        // binding.
        if ((ViewBindings.a(2131364584, view) as NestedScrollView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364584))
        }

        // Nutrition card
        val nutritionView: View = ViewBindings.a(2131364585, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364585))
        val nutritionLayout = nutritionView as ConstraintLayout
        val nutritionRecyclerView = (ViewBindings.a(2131364842, nutritionView) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + nutritionView.resources.getResourceName(2131364842))
        val nutritionFirstText = (ViewBindings.a(2131365869, nutritionView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + nutritionView.resources.getResourceName(2131365869))
        val nutritionSecondText = (ViewBindings.a(2131365950, nutritionView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + nutritionView.resources.getResourceName(2131365950))
        // nutritionLayout fills both the root slot and a second slot.
        val pdpNutritionCardBinding = PdpNutritionCardBinding(nutritionLayout, nutritionLayout, nutritionRecyclerView, nutritionFirstText, nutritionSecondText)

        // Quick facts card
        val quickFactsView: View = ViewBindings.a(2131364588, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364588))
        val quickFactsLayout = quickFactsView as ConstraintLayout
        val quickFactsRecyclerView = (ViewBindings.a(2131364853, quickFactsView) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + quickFactsView.resources.getResourceName(2131364853))
        val quickFactsFirstText = (ViewBindings.a(2131365828, quickFactsView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + quickFactsView.resources.getResourceName(2131365828))
        val quickFactsSecondText = (ViewBindings.a(2131366047, quickFactsView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + quickFactsView.resources.getResourceName(2131366047))
        // quickFactsLayout fills two slots, the same way as the nutrition card.
        val pdpQuickFactsCardBinding = PdpQuickFactsCardBinding(quickFactsLayout, quickFactsLayout, quickFactsRecyclerView, quickFactsFirstText, quickFactsSecondText)

        val secondPushPageLinkView: View = ViewBindings.a(2131364589, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364589))
        val secondProductPushPageLinkCardBinding = ProductPushPageLinkCardBinding.bind(secondPushPageLinkView)

        // Ship2me about card
        val aboutView: View = ViewBindings.a(2131364590, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364590))
        val aboutLayout = aboutView as ConstraintLayout
        val aboutFirstText = (ViewBindings.a(2131366152, aboutView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + aboutView.resources.getResourceName(2131366152))
        val aboutSecondText = (ViewBindings.a(2131366153, aboutView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + aboutView.resources.getResourceName(2131366153))
        // aboutLayout fills two slots.
        val pdpShip2meAboutBinding = PdpShip2meAboutBinding(aboutLayout, aboutLayout, aboutFirstText, aboutSecondText)

        val sponsoredSuggestionsView: View = ViewBindings.a(2131364591, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364591))
        val pdpSponsoredSuggestionsCardBinding = PdpSponsoredSuggestionsCardBinding.bind(sponsoredSuggestionsView)

        // Substitution card
        val substitutionView: View = ViewBindings.a(2131364592, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364592))
        val substitutionCheckBox = (ViewBindings.a(2131362637, substitutionView) as CheckBox?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(2131362637))
        // Presence-only check. This ConstraintLayout is not passed to the substitution binding.
        if ((ViewBindings.a(2131362822, substitutionView) as ConstraintLayout?) == null) {
            throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(2131362822))
        }
        val substitutionImage = (ViewBindings.a(2131363771, substitutionView) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(2131363771))
        val substitutionLayout = substitutionView as ConstraintLayout
        val substitutionFirstText = (ViewBindings.a(2131365951, substitutionView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(2131365951))
        val substitutionSecondText = (ViewBindings.a(2131366220, substitutionView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + substitutionView.resources.getResourceName(2131366220))
        // substitutionLayout fills the first and fourth slots.
        val productSubstitutionCardBinding = ProductSubstitutionCardBinding(
            substitutionLayout, substitutionCheckBox, substitutionImage, substitutionLayout, substitutionFirstText, substitutionSecondText
        )

        // You might like card
        val youMightLikeView: View = ViewBindings.a(2131364594, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364594))
        val youMightLikeLayout = youMightLikeView as ConstraintLayout
        val youMightLikeRecyclerView = (ViewBindings.a(2131364882, youMightLikeView) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + youMightLikeView.resources.getResourceName(2131364882))
        val youMightLikeTitle = (ViewBindings.a(2131366381, youMightLikeView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + youMightLikeView.resources.getResourceName(2131366381))
        // youMightLikeLayout fills two slots.
        val pdpYouMightLikeCardBinding = PdpYouMightLikeCardBinding(youMightLikeLayout, youMightLikeLayout, youMightLikeRecyclerView, youMightLikeTitle)

        val productRecyclerView = (ViewBindings.a(2131364818, view) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364818))
        val progressView: View = ViewBindings.a(2131364957, view)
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
