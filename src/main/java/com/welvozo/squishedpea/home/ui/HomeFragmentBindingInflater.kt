/*
 * Builds the home screen's view binding by hand. It inflates one layout, walks its tree and finds
 * each required view by ID. Inside each section it goes into the sub-containers, so each section's
 * binding is built from its children before the parent binding that holds it. Every lookup goes
 * through requireChild, so the first absent or wrong-typed view stops the whole build with an
 * exception and no partial binding is returned. Lookups whose result is discarded only check that
 * the view exists.
 */
package com.welvozo.squishedpea.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.ContextualModuleWidget
import com.welvozo.squishedpea.customviews.PeapodMethodSelection
import com.welvozo.squishedpea.customviews.PeapodMethodSelectionBrowsing
import com.welvozo.squishedpea.customviews.PeapodSearchBar
import com.welvozo.squishedpea.databinding.BottomsheetSaveBinding
import com.welvozo.squishedpea.databinding.BottomsheetSwapSaveBinding
import com.welvozo.squishedpea.databinding.CardAuthenticatedBinding
import com.welvozo.squishedpea.databinding.CardDeliOrderAheadHomepageComponentBinding
import com.welvozo.squishedpea.databinding.CardInStoreSelfCheckoutHomepageComponentBinding
import com.welvozo.squishedpea.databinding.CardRewardLegacyBinding
import com.welvozo.squishedpea.databinding.CardRewardLegacyGntlBinding
import com.welvozo.squishedpea.databinding.CardRewardLegacyStshBinding
import com.welvozo.squishedpea.databinding.CardUnauthenticatedBinding
import com.welvozo.squishedpea.databinding.CardWeeklyAdHomepageComponentBinding
import com.welvozo.squishedpea.databinding.CardWeeklyMultipleAdHomepageComponentBinding
import com.welvozo.squishedpea.databinding.CardWeeklySingleAdHomepageComponentBinding
import com.welvozo.squishedpea.databinding.CarouselHeroBannerBinding
import com.welvozo.squishedpea.databinding.CitrusBannerXBinding
import com.welvozo.squishedpea.databinding.ContentHomeBinding
import com.welvozo.squishedpea.databinding.CouponCarouselBinding
import com.welvozo.squishedpea.databinding.CouponNotLoadMsgBoxBinding
import com.welvozo.squishedpea.databinding.FragmentHomeBinding
import com.welvozo.squishedpea.databinding.HeroBannerProgressBinding
import com.welvozo.squishedpea.databinding.OfferActivateBinding
import com.welvozo.squishedpea.databinding.PastPurchaseCarouselBinding
import com.welvozo.squishedpea.databinding.ProgressBarContentLoadingBinding
import com.welvozo.squishedpea.databinding.ShopAndEarnCarouselBinding
import com.welvozo.squishedpea.databinding.ShopAndEarnOfferExpiryReminderBinding

// Inflates the home fragment layout and binds all of its views, failing on the first missing one.
internal object HomeFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
  /**
   * Has the same inflater, parent, attach shape as a generated binding's inflate method, so the
   * object can be passed wherever such a function is expected. When attachToParent is true, parent
   * must not be null, because parent!! throws a NullPointerException otherwise.
   */
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
    // The view is always inflated with attach set to false. With true, inflate would return the
    // parent instead of the layout's own root, and both the lookups and the CoordinatorLayout cast
    // at the end need that root.
    val view = inflater.inflate(R.layout.fragment_home, parent, false)
    // Attaching happens before any lookup. If a later lookup throws, the inflated view has already
    // been added to parent.
    if (attachToParent) parent!!.addView(view)
    // Guidelines are only checked for presence; they are not passed to the binding.
    view.requireChild<Guideline>(R.id.appBarTopGuideline)
    view.requireChild<Guideline>(R.id.appBarRightGuideline)
    val cartImgBtn = view.requireChild<ImageButton>(R.id.cart_img_btn)
    val pickupInfoBtn = view.requireChild<AppCompatImageButton>(R.id.pickup_info_btn)
    view.requireChild<AppCompatImageView>(R.id.pickup_indicator)
    // Both bottom sheets are handed to the bind method of their own binding class, which builds
    // that sub-binding from the found child. A missing child still fails here first, because
    // requireChild runs before bind.
    val bottomSheetSugarSave = BottomsheetSaveBinding.bind(view.requireChild(R.id.bottom_sheet_sugar_save))
    val bottomSheetSeniorSave = BottomsheetSwapSaveBinding.bind(view.requireChild(R.id.bottom_sheet_senior_save))
    // Inside this let, it is the content layout. Each nested let shadows it with the current
    // sub-container, so every lookup searches only below that container. This is what lets one
    // literal ID be reused by several cards without colliding.
    val contentLayout = view.requireChild<View>(R.id.content_layout).let {
      // The same binding class is used for two different containers, weeks_ad_content here and
      // exclusive_offers_citrus_banner below.
      val weeksAdContent = CitrusBannerXBinding.bind(it.requireChild(R.id.weeks_ad_content))
      val contentContextualModuleWidget = it.requireChild<ContextualModuleWidget>(R.id.content_contextual_module_widget)
      val contentCoupons = CouponCarouselBinding.bind(it.requireChild(R.id.content_coupons))
      val deliveryTimeSlotsRv = it.requireChild<RecyclerView>(R.id.delivery_time_slots_rv)
      val exclusiveOffersCitrusBanner = CitrusBannerXBinding.bind(it.requireChild(R.id.exclusive_offers_citrus_banner))
      it.requireChild<LinearLayout>(R.id.hero_banner_ll)
      // Card roots are cast with as, so a root of another type fails with ClassCastException
      // rather than the missing-view exception. For example, a root that is not a ConstraintLayout
      // fails in this way.
      val cardViewHomePageDeliOrderAhead = it.requireChild<View>(R.id.card_view_home_page_deli_order_ahead).let {
        it.requireChild<ImageView>(2131363705)
        // The card's own root fills two constructor arguments, so deliLayout is passed twice.
        val deliLayout = it as ConstraintLayout
        val deliTitle = it.requireChild<TextView>(2131365523)
        val deliSubtitle = it.requireChild<TextView>(2131365585)
        CardDeliOrderAheadHomepageComponentBinding(deliTitle, deliSubtitle, deliLayout, deliLayout)
      }
      val contentHeroBannerBox = it.requireChild<View>(R.id.content_hero_banner_box).let {
        // The progress overlay is found one level deeper, inside the hero banner box. Its three
        // views are resolved only within it.
        val heroBannerProgress = it.requireChild<View>(2131362261).let {
          val progressBar = it.requireChild<ProgressBar>(2131362260)
          val progressButton = it.requireChild<ImageButton>(2131362475)
          HeroBannerProgressBinding(it as ConstraintLayout, progressBar, progressButton)
        }
        val bannerLayout = it as ConstraintLayout
        val bannerGroup = it.requireChild<Group>(2131363310)
        val bannerPager = it.requireChild<ViewPager2>(2131363312)
        val bannerButton = it.requireChild<ImageButton>(2131363370)
        val secondBannerButton = it.requireChild<ImageButton>(2131363371)
        it.requireChild<Guideline>(2131364370)
        val bannerLoader = it.requireChild<ContentLoadingProgressBar>(2131364671)
        val bannerTabs = it.requireChild<TabLayout>(2131365155)
        // Arguments are positional and must follow the constructor's parameter order. The
        // Guideline lookup just above is a presence check and is not among them.
        CarouselHeroBannerBinding(bannerLayout, heroBannerProgress, bannerGroup, bannerPager, bannerButton, secondBannerButton, bannerLoader, bannerTabs)
      }
      val cardViewHomePageInStoreSelfCheckout = it.requireChild<View>(R.id.card_view_home_page_in_store_self_checkout).let {
        it.requireChild<ImageView>(2131363741)
        val selfCheckoutLayout = it as ConstraintLayout
        val selfCheckoutTitle = it.requireChild<TextView>(2131365762)
        val selfCheckoutSubtitle = it.requireChild<TextView>(2131365763)
        CardInStoreSelfCheckoutHomepageComponentBinding(selfCheckoutTitle, selfCheckoutSubtitle, selfCheckoutLayout, selfCheckoutLayout)
      }
      val contentPastPurchases = PastPurchaseCarouselBinding.bind(it.requireChild(R.id.content_past_purchases))
      // Only some of the views found here reach the binding; lookups whose results are dropped
      // just require the view to exist. The ID 2131363420 is requested as an ImageButton here and
      // as an ImageView in the unauthenticated card. This works because each search is scoped to
      // its own card.
      val homeRewardViewRewardAuthenticated = it.requireChild<View>(R.id.home_reward_view_reward_authenticated).let {
        val authenticatedLayout = it as ConstraintLayout
        val rewardsButton = it.requireChild<ImageButton>(2131363420)
        it.requireChild<AppCompatImageView>(2131363432)
        it.requireChild<ImageView>(2131363496)
        it.requireChild<AppCompatImageView>(2131363519)
        val separator = it.requireChild<View>(2131363812)
        it.requireChild<ConstraintLayout>(2131363882)
        it.requireChild<ConstraintLayout>(2131364051)
        val detailsLayout = it.requireChild<ConstraintLayout>(2131364063)
        it.requireChild<AppCompatTextView>(2131365444)
        it.requireChild<AppCompatTextView>(2131365445)
        val firstText = it.requireChild<TextView>(2131365607)
        val secondText = it.requireChild<TextView>(2131365760)
        val thirdText = it.requireChild<TextView>(2131365840)
        val fourthText = it.requireChild<TextView>(2131365842)
        val fifthText = it.requireChild<TextView>(2131365882)
        val sixthText = it.requireChild<TextView>(2131365977)
        val seventhText = it.requireChild<AppCompatTextView>(2131366076)
        val eighthText = it.requireChild<TextView>(2131366077)
        val ninthText = it.requireChild<TextView>(2131366258)
        val tenthText = it.requireChild<TextView>(2131366340)
        val eleventhText = it.requireChild<AppCompatTextView>(2131366387)
        it.requireChild<AppCompatTextView>(2131366388)
        // The text views are passed in the order they were looked up, so reordering the lookups or
        // the arguments changes which field each view fills. authenticatedLayout is passed twice.
        CardAuthenticatedBinding(authenticatedLayout, authenticatedLayout, rewardsButton, separator, detailsLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText)
      }
      // The legacy card holds two sub-cards that use the same child IDs, for example 2131363660
      // and 2131365791. Scoping each search to 2131364122 or 2131364123 makes those IDs resolve to
      // different views in each sub-card.
      val homeRewardViewRewardLegacy = it.requireChild<View>(R.id.home_reward_view_reward_legacy).let {
        val legacyCard = it as MaterialCardView
        val legacyGntl = it.requireChild<View>(2131364122).let {
          it.requireChild<ImageView>(2131363660)
          // The four lookups run in argument order, so the first one that is missing decides which
          // ID the exception names.
          CardRewardLegacyGntlBinding(it as ConstraintLayout, it.requireChild<TextView>(2131365791), it.requireChild<TextView>(2131365876), it.requireChild<TextView>(2131365279), it.requireChild<AppCompatTextView>(2131366390))
        }
        val legacyStsh = it.requireChild<View>(2131364123).let {
          it.requireChild<ImageView>(2131363660)
          CardRewardLegacyStshBinding(it as ConstraintLayout, it.requireChild<TextView>(2131365791), it.requireChild<TextView>(2131365876), it.requireChild<TextView>(2131365279), it.requireChild<AppCompatTextView>(2131366390))
        }
        CardRewardLegacyBinding(legacyCard, legacyGntl, legacyStsh)
      }
      // titleText is found before the root cast, so a missing child is reported before a wrong
      // root type would be.
      val homeRewardViewRewardUnauthenticated = it.requireChild<View>(R.id.home_reward_view_reward_unauthenticated).let {
        val titleText = it.requireChild<TextView>(2131362431)
        it.requireChild<ImageView>(2131363420)
        it.requireChild<ImageView>(2131363496)
        val separator = it.requireChild<View>(2131363812)
        val unauthenticatedLayout = it as ConstraintLayout
        val bodyText = it.requireChild<TextView>(2131366076)
        // unauthenticatedLayout is passed twice, as the root and as a second layout argument.
        CardUnauthenticatedBinding(unauthenticatedLayout, titleText, separator, unauthenticatedLayout, bodyText)
      }
      // The loader view is itself the whole sub-binding, so the same ContentLoadingProgressBar is
      // passed as both of its arguments.
      val loaderView = it.requireChild<ContentLoadingProgressBar>(R.id.loader_view).let { ProgressBarContentLoadingBinding(it, it) }
      // The multiple-ad and single-ad cards share IDs such as 2131363811 and 2131364099. Each set
      // is resolved inside its own card, so those IDs do not collide.
      val cardViewHomePageWeeklyAd = it.requireChild<View>(R.id.card_view_home_page_weekly_ad).let {
        val multipleAd = it.requireChild<View>(2131363617).let {
          it.requireChild<ConstraintLayout>(2131362258)
          it.requireChild<ImageView>(2131363811)
          val multipleAdLayout = it.requireChild<ConstraintLayout>(2131364099)
          val multipleAdRv = it.requireChild<RecyclerView>(2131364878)
          val firstAdText = it.requireChild<TextView>(2131366364)
          val secondAdText = it.requireChild<TextView>(2131366367)
          // The multiple-ad card also requires a ConstraintLayout, 2131362258, that the single-ad
          // card does not; that lookup only checks presence.
          CardWeeklyMultipleAdHomepageComponentBinding(it as MaterialCardView, multipleAdLayout, multipleAdRv, firstAdText, secondAdText)
        }
        val singleAd = it.requireChild<View>(2131363618).let {
          it.requireChild<ImageView>(2131363811)
          val singleAdLayout = it.requireChild<ConstraintLayout>(2131364099)
          val singleAdLabel = it.requireChild<TextView>(2131366351)
          val firstAdText = it.requireChild<TextView>(2131366364)
          val secondAdText = it.requireChild<TextView>(2131366367)
          CardWeeklySingleAdHomepageComponentBinding(it as MaterialCardView, singleAdLayout, singleAdLabel, firstAdText, secondAdText)
        }
        CardWeeklyAdHomepageComponentBinding(it as MaterialCardView, multipleAd, singleAd)
      }
      // Presence check only; the flycart container is not kept in the binding.
      it.requireChild<ConstraintLayout>(R.id.content_sap_flycart_rl)
      // The content layout's root must be a FrameLayout. It fills both the first and a later
      // argument of ContentHomeBinding.
      val contentRoot = it as FrameLayout
      val dockedBannerNestedScrollView = it.requireChild<NestedScrollView>(R.id.docked_banner_nested_scroll_view)
      val loader = it.requireChild<ContentLoadingProgressBar>(R.id.loader)
      val pastPurchaseBrandsRv = it.requireChild<RecyclerView>(R.id.past_purchase_brands_rv)
      val departmentsRv = it.requireChild<RecyclerView>(R.id.shop_deal_by_department_rv)
      // Shop-and-earn views are a mix of named resource IDs and literal IDs. All of them are
      // searched below this card only.
      val shopAndEarnOfferActivateCard = it.requireChild<View>(R.id.shop_and_earn_offer_activate_card).let {
        val shopAndEarnBtnTv = it.requireChild<MaterialButton>(R.id.shop_and_earn_btn_tv)
        val shopAndEarnHowItWorkBtn = it.requireChild<AppCompatButton>(R.id.shop_and_earn_how_it_work_btn)
        // The card nested here becomes the couponNotActivatedMsg argument. Its ConstraintLayout
        // root is passed twice to OfferActivateBinding, and its three message texts are only
        // checked for presence.
        val couponNotActivatedMsg = it.requireChild<View>(R.id.coupon_not_activated_msg).let {
          val activatedCard = it.requireChild<MaterialCardView>(R.id.activated_card)
          it.requireChild<AppCompatImageView>(2131363477)
          it.requireChild<AppCompatImageView>(2131363478)
          val offerLayout = it as ConstraintLayout
          it.requireChild<AppCompatTextView>(R.id.msg_tv)
          it.requireChild<AppCompatTextView>(R.id.msg_tv_1)
          it.requireChild<AppCompatTextView>(R.id.msg_tv_2)
          OfferActivateBinding(offerLayout, activatedCard, offerLayout)
        }
        CouponNotLoadMsgBoxBinding.bind(it.requireChild(R.id.coupon_not_loaded_msg))
        // The carousel root is cast after its children are found, so a missing child is reported
        // before a wrong root type.
        val carouselLayout = it as ConstraintLayout
        val carouselRv = it.requireChild<RecyclerView>(2131364863)
        it.requireChild<ContentLoadingProgressBar>(2131364992)
        val carouselTitle = it.requireChild<TextView>(2131366155)
        ShopAndEarnCarouselBinding(carouselLayout, shopAndEarnBtnTv, shopAndEarnHowItWorkBtn, couponNotActivatedMsg, carouselRv, carouselTitle)
      }
      // The reminder card's root must be a MaterialCardView. Only the views stored in locals are
      // passed to ShopAndEarnOfferExpiryReminderBinding; the others only need to exist.
      val smartSaverLl = it.requireChild<View>(R.id.smart_saver_ll).let {
        val smartSaverBackButton = it.requireChild<AppCompatTextView>(R.id.smart_saver_back_button)
        val smartSaverProgressBar = it.requireChild<LinearProgressIndicator>(R.id.smart_saver_progress_bar)
        val smartSaverRegisterButton = it.requireChild<MaterialButton>(R.id.smart_saver_register_button)
        val smartSaverRegisterView = it.requireChild<MaterialButton>(R.id.smart_saver_register_view)
        it.requireChild<ConstraintLayout>(R.id.smart_saver_reminder_msg_cl)
        it.requireChild<ConstraintLayout>(R.id.smart_saver_support_cl)
        val smartSaverSupportMsg1 = it.requireChild<AppCompatTextView>(R.id.smart_saver_support_msg_1)
        it.requireChild<AppCompatTextView>(R.id.smart_saver_support_msg_2)
        // text_msg_1 and text_msg_2 are looked up as AppCompatImageView, so the layout must
        // declare them as image views or the cast fails.
        val textMsg1 = it.requireChild<AppCompatImageView>(R.id.text_msg_1)
        val textMsg2 = it.requireChild<AppCompatImageView>(R.id.text_msg_2)
        it.requireChild<AppCompatTextView>(2131366407)
        it.requireChild<AppCompatTextView>(2131366488)
        val smartSaverReminderHeaderMessage = it.requireChild<AppCompatTextView>(R.id.smart_saver_reminder_header_message)
        val smartSaverReminderMessage = it.requireChild<AppCompatTextView>(R.id.smart_saver_reminder_message)
        ShopAndEarnOfferExpiryReminderBinding(it as MaterialCardView, smartSaverBackButton, smartSaverProgressBar, smartSaverRegisterButton, smartSaverRegisterView, smartSaverSupportMsg1, textMsg1, textMsg2, smartSaverReminderHeaderMessage, smartSaverReminderMessage)
      }
      val recyclerView = it.requireChild<TextView>(R.id.recycler_view)
      // Every sub-binding above has already been fully built, so reaching this call means the
      // whole content section was found. Arguments are positional and must follow
      // ContentHomeBinding's constructor order.
      ContentHomeBinding(
        contentRoot,
        weeksAdContent,
        contentContextualModuleWidget,
        contentCoupons,
        deliveryTimeSlotsRv,
        exclusiveOffersCitrusBanner,
        cardViewHomePageDeliOrderAhead,
        contentHeroBannerBox,
        cardViewHomePageInStoreSelfCheckout,
        contentPastPurchases,
        homeRewardViewRewardAuthenticated,
        homeRewardViewRewardLegacy,
        homeRewardViewRewardUnauthenticated,
        loaderView,
        cardViewHomePageWeeklyAd,
        contentRoot,
        dockedBannerNestedScrollView,
        loader,
        pastPurchaseBrandsRv,
        departmentsRv,
        shopAndEarnOfferActivateCard,
        smartSaverLl,
        recyclerView
      )
    }
    // These lookups start again from the fragment root, so they search the whole inflated tree
    // rather than one section.
    val peapodMethodSelection = view.requireChild<PeapodMethodSelection>(R.id.peapod_method_selection)
    val peapodMethodSelectionBrowsing = view.requireChild<PeapodMethodSelectionBrowsing>(R.id.peapodMethodSelectionBrowsing)
    val motionLayout = view.requireChild<MotionLayout>(R.id.motionLayout)
    val motionRoot = view.requireChild<FrameLayout>(R.id.motionRoot)
    val orderConfirmationView = view.requireChild<PeapodSearchBar>(R.id.orderConfirmationView)
    val searchBar = view.requireChild<View>(R.id.searchBar)
    val searchBarTitle = view.requireChild<AppCompatTextView>(R.id.searchBarTitle)
    // The root must be a CoordinatorLayout, or this cast throws after every other lookup has
    // already succeeded.
    return FragmentHomeBinding(view as CoordinatorLayout, cartImgBtn, pickupInfoBtn, bottomSheetSugarSave, bottomSheetSeniorSave, contentLayout, peapodMethodSelection, peapodMethodSelectionBrowsing, motionLayout, motionRoot, orderConfirmationView, searchBar, searchBarTitle)
  }

  // Looks up a required child view; a missing one fails with its resource name.
  private inline fun <reified T : View> View.requireChild(id: Int): T {
    // ViewBindings.findChildViewById searches the views below this one and returns null when none
    // has the ID. Calling it on a container therefore finds only that container's descendants.
    val child: View? = ViewBindings.findChildViewById(this, id)
    // T is reified, so the nullable cast is checked at run time. A found view of the wrong type
    // throws ClassCastException. A null result reaches the elvis and becomes a
    // NullPointerException whose message holds the resource name, in the form package:id/entry.
    // The same error message is used for both named IDs and literal IDs.
    return child as T? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
  }
}
