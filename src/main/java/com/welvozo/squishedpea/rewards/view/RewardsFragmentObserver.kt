/*
 * Updates the rewards screen whenever one of its observed data streams emits, with one instance
 * per stream chosen by callbackId. invoke casts the emitted value to the type that belongs to its
 * id and then fills in one area of RewardsFragment: the loyalty card, the redeem section, the
 * error alerts, the bonus offers list, the shop-and-earn tiles, the CPG banner or the special
 * offer screen. State is shared through the fragment and its rewardsViewModel. For example, id 2
 * sets waitingForRefresh and id 1 clears it, and the viewmodel's sharedPreferences hold a date
 * that limits how often the bonus offers snackbar appears. Most branches read fragment._binding
 * and skip view work when it is null.
 */
package com.welvozo.squishedpea.rewards.view

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.customviews.SpecialOfferComingSoonBottomSheet
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.utils.BonusOfferNavigation
import com.welvozo.squishedpea.rewards.view.adapter.EarnMorePointsAdapter
import com.welvozo.squishedpea.rewards.view.adapter.ShopAndEarnOfferTileAdapter
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel.Banner
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel.RewardsCardSummary
import com.welvozo.squishedpea.rewards.viewmodel.ShopAndEarnDataItem
import com.welvozo.squishedpea.rewards.viewmodel.ShopAndEarnLoyaltyOfferResponse
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOffersViewModel.SpecialOfferResult
import com.welvozo.squishedpea.utils.CustomSnackbar
import com.welvozo.squishedpea.utils.DateTimeFormatter as AppDateTimeFormatter
import com.welvozo.squishedpea.utils.extension.loadImage
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.formatNumber
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.cart.view.IndexedValueProvider
import com.welvozo.squishedpea.cart.view.MultiFragmentCallback
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

// Observer callbacks of RewardsFragment, selected by callbackId.
class RewardsFragmentObserver(val fragment: RewardsFragment, val callbackId: Int) :
    (Any?) -> Unit {
    /**
     * Each branch begins with an unchecked cast, which throws ClassCastException if the value's
     * type does not match. An instance must therefore be registered only on the stream whose type
     * its callbackId expects.
     */
    override fun invoke(it: Any?) {
        // Read once on entry and null once the fragment's view is gone. Some branches read
        // fragment._binding again later, and those reads see its current value rather than this
        // snapshot.
        val binding = fragment._binding
        when (callbackId) {
            // Id 0 handles the loyalty card summary, with three outcomes: success with a balance,
            // failure, or a card error.
            0 -> {
                it as RewardsCardSummary

                // With no view, this returns before anything else runs, so the points value is not
                // stored in the viewmodel either.
                if (binding == null) return

                when (it) {
                    is RewardsCardSummary.SUCCESS -> {
                        val balanceDetails = it.balance.balanceDetails
                        // toInt drops any fraction. If totalPoints is null, the let below does
                        // nothing and the card keeps whatever it showed before.
                        val points = it.balance.totalPoints?.toInt()
                        points?.let {

                            // Publishes the count to the viewmodel before any display choice, so
                            // the stored value is set even when the card then shows the
                            // not-available message.
                            fragment.rewardsViewModel.points.value = points

                            // Only a positive total counts as a working card. For example,
                            // totalPoints 0.9 becomes 0 and goes to the not-available branch.
                            if (points > 0) {
                                binding.loyaltyCard.run {
                                    pointsText.text = formatNumber(points).trim()
                                    tvErrorMsg.visibility = View.GONE
                                    if (!balanceDetails.isNullOrEmpty()) {
                                        // Only the first two entries are read. A list of five
                                        // shows entries 0 and 1 and ignores the rest.
                                        if (balanceDetails.size >= 2) { // Two BalanceDetails cases
                                            val balanceDetails1 = balanceDetails[0]
                                            val balanceDetails2 = balanceDetails[1]

                                            // A null entry is skipped. showLoyaltyBalance fills
                                            // the first expiry line.
                                            balanceDetails1?.let {
                                                fragment.showLoyaltyBalance(it)
                                            }
                                            balanceDetails2?.let {
                                                // The second line is made visible first, then gets
                                                // its text: the expiry date formatted by
                                                // formatOfferDate, plus the entry's points followed
                                                // by a space and the lowercase plural label.
                                                fragment.setExpireLineTwoVisible(true)
                                                // Reads the fragment's current binding rather than
                                                // the one captured at entry.
                                                fragment._binding?.loyaltyCard?.let { card ->
                                                    card.expireLineTwoDateText.text = fragment.getString(
                                                        R.string.rewards_balance_expire_desc,
                                                        RewardsFragment.formatOfferDate(it.expireDate)
                                                    )
                                                    card.expireLineTwoPointsText.text =
                                                        "${formatNumber(it.points)} ${fragment.getString(R.string.point_plural_lowercase)}"
                                                }
                                            }
                                        } else if (balanceDetails.size == 1) { // Single BalanceDetails case
                                            val balanceDetails1 = balanceDetails[0]

                                            balanceDetails1?.let {
                                                fragment.showLoyaltyBalance(it)
                                            }
                                            // With one entry, the second line is hidden so text
                                            // left over from an earlier two-entry emission does
                                            // not stay on screen.
                                            fragment.setExpireLineTwoVisible(false)
                                        }
                                    } else { // Null or empty BalanceDetails case
                                        // The total stays visible while both expiry lines are
                                        // hidden.
                                        fragment.setExpireLineOneVisible(false)
                                        fragment.setExpireLineTwoVisible(false)
                                    }
                                }
                            } else {
                                // A zero or negative total shows 0 and the not-available message,
                                // and hides both expiry lines.
                                fragment._binding?.loyaltyCard?.let {
                                    it.pointsText.text = formatNumber(0)
                                    it.tvErrorMsg.run {
                                        text = fragment.getString(R.string.loyalty_card_not_available)
                                        visibility = View.VISIBLE
                                    }
                                }
                                fragment.setExpireLineOneVisible(false)
                                fragment.setExpireLineTwoVisible(false)
                            }
                        }
                    }
                    is RewardsCardSummary.FAILURE -> {
                        // On failure, the card shows the default placeholder points string and the
                        // connectivity message instead of a number.
                        fragment._binding?.loyaltyCard?.let {
                            it.pointsText.text = fragment.getString(R.string.default_points_value)
                            it.tvErrorMsg.run {
                                visibility = View.VISIBLE
                                text = fragment.getString(R.string.loyalty_card_connectivity_failure)
                            }
                        }
                        fragment.setExpireLineOneVisible(false)
                        fragment.setExpireLineTwoVisible(false)
                    }
                    is RewardsCardSummary.CARDERROR -> fragment.showCardNumberPrompt()
                }
            }
            // Id 1 receives a Boolean that shows or hides the redeem section. It also completes a
            // refresh that id 2 started.
            1 -> {
                it as Boolean
                binding?.redeemPointsFor?.container?.visibility = if (it) View.VISIBLE else View.GONE

                //region waitingForRefresh
                if (fragment.rewardsViewModel.waitingForRefresh) {

                    //// show the linked card snackbar once the awaited refresh succeeded
                    if (it) {
                        // Throws if the fragment is not hosted by MainActivity.
                        val mainActivity = fragment.activity as MainActivity
                        val actionText = fragment.getString(R.string.show)
                        val textTitle = fragment.getString(R.string.linked_success)
                        val textSubtitle = fragment.getString(R.string.linked_success_subtext)
                        // This is the same fixed destination id that id 2 navigates to when it
                        // receives false.
                        val navDirections = ActionOnlyNavDirections(2131362139)

                        mainActivity.binding?.let { mainBinding ->
                            val root = mainBinding.mainContent.root
                            // Inflated with no parent, so layout params declared on the layout's
                            // root are not applied until the view is added to the snackbar below.
                            val view = LayoutInflater.from(root.context).inflate(2131559159, null, false)
                            val icon = ViewBindings.findChildViewById<ImageView>(view, 2131363671)
                            val actionButton = ViewBindings.findChildViewById<Button>(view, 2131365019)
                            val titleView = ViewBindings.findChildViewById<TextView>(view, 2131365020)
                            val subtitleView = ViewBindings.findChildViewById<TextView>(view, 2131365021)
                            // the custom snackbar layout must contain all of these views
                            if (icon == null || actionButton == null || titleView == null || subtitleView == null) {
                                // Picks the first missing view in the order checked, so the
                                // message names one id even if several are missing.
                                val missingId = when {
                                    icon == null -> 2131363671
                                    actionButton == null -> 2131365019
                                    titleView == null -> 2131365020
                                    else -> 2131365021
                                }
                                // The throw leaves before the reset below, so waitingForRefresh
                                // stays true and the progress bar stays visible.
                                throw NullPointerException(
                                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                                )
                            }
                            // Assumes the inflated layout's root is a ConstraintLayout; otherwise
                            // this throws.
                            val layout = view as ConstraintLayout
                            // The title passed here is only the text make requires. The default
                            // content is removed below, and the custom layout shows the text
                            // instead.
                            val snackbar = Snackbar.make(root, textTitle, Snackbar.LENGTH_LONG)
                            titleView.text = textTitle
                            subtitleView.text = textSubtitle
                            val snackbarView = snackbar.view as ViewGroup
                            // Removes the snackbar's standard text and action views so only the
                            // custom layout appears.
                            snackbarView.removeAllViews()
                            snackbarView.addView(layout)
                            val onAction = { mainActivity.navigate(navDirections) }
                            // An empty action string hides the button and drops its listener.
                            // Otherwise the button navigates to the fixed destination.
                            if (!TextUtils.isEmpty(actionText)) {
                                actionButton.visibility = View.VISIBLE
                                actionButton.text = actionText
                                actionButton.setOnClickListener { onAction() }
                            } else {
                                actionButton.visibility = View.GONE
                                actionButton.setOnClickListener(null)
                            }
                            // Anchoring places the snackbar above the bottom navigation while it
                            // is visible.
                            if (mainActivity.bottomNavigationView.visibility == View.VISIBLE) {
                                snackbar.setAnchorView(mainActivity.bottomNavigationView)
                            }
                            snackbar.show()
                        }
                    }

                    //// reset waitingForRefresh state
                    fragment.rewardsViewModel.waitingForRefresh = false
                    // Runs for both true and false, so a false result also ends the wait, just
                    // without the snackbar.
                    fragment._binding?.loadingIndicator?.progressBar?.visibility = View.GONE
                }
                //endregion
            }
            // Id 2: true shows the spinner, reloads, and marks the refresh as awaited so the next
            // id 1 emission completes it. False navigates to the fixed destination.
            2 -> {
                it as Boolean

                if (it) {
                    binding?.loadingIndicator?.progressBar?.visibility = View.VISIBLE
                    fragment.rewardsViewModel.reload()
                    fragment.rewardsViewModel.waitingForRefresh = true
                }
                else{fragment.navigateWithDirections(ActionOnlyNavDirections(2131362139))}
            }
            // Id 3 matches the error by its exact message text. Null or any other text does
            // nothing.
            3 -> {
                it as MyException?
                when (it?.messages) {
                    "Server Down" -> {
                        // navigateIfCurrentDestination decides whether the move to the bad gateway
                        // screen happens.
                        fragment.navigateIfCurrentDestination(R.id.badGatewayFragment, null)
                    }
                    "API failure" -> {
                        // Each error builds a new AlertServices. requireActivity throws if the
                        // fragment is no longer attached.
                        val alertServices = AlertServices(fragment.requireActivity())
                        alertServices.showErrorAlert(
                            fragment.resources.getString(R.string.oops),
                            fragment.resources.getString(R.string.default_error_message)
                        )
                    }
                    "Something went wrong" -> {
                        val alertServices = AlertServices(fragment.requireActivity())
                        alertServices.showErrorAlert(
                            fragment.resources.getString(R.string.oops),
                            fragment.resources.getString(R.string.error_message_something_went_wrong_one)
                        )
                    }
                }
            }
            // Id 4 handles the bonus offers list through loading, success, empty and failed
            // states.
            4 -> {
                it as BonusOfferNavigation

                when (it) {
                    is BonusOfferNavigation.Loading -> {
                        binding?.offersProgress?.progressBar?.visibility = View.VISIBLE
                    }
                    is BonusOfferNavigation.BonusSuccess -> {

                        // An empty success list goes to showNoBonusOffers without going through
                        // the progress bar lines in this branch.
                        if (it.bonusOffers.isNotEmpty()) {
                            binding?.bonusOffersContainer?.visibility = View.VISIBLE
                            binding?.noOffersView?.visibility = View.GONE
                            binding?.bonusOffersList?.visibility = View.VISIBLE

                            // Unchecked cast: mapBonusOffers expects the query's LoyaltyOffersV2
                            // items.
                            val bonusOfferList = fragment.rewardsViewModel.mapBonusOffers(
                                it.bonusOffers as List<GetBonusOffersListQuery.LoyaltyOffersV2>
                            )

                            binding?.offersProgress?.progressBar?.visibility = View.GONE

                            // A new adapter is built on every success. The mapped list is both
                            // copied into items and submitted.
                            fragment.earnMorePointsAdapter = EarnMorePointsAdapter().apply {
                                items.clear()
                                items.addAll(bonusOfferList)
                                binding?.bonusOffersList?.adapter = this
                                submitList(bonusOfferList)
                            }
                            // The record of viewed offers is cleared for the new list before the
                            // scroll listener is set.
                            fragment.rewardsViewModel.viewedBonusOffers.clear()
                            fragment.setEarMoreRVScrollListener()
                            fragment.earnMorePointsAdapter.run {
                                // Click handlers are set after the adapter is attached. The ids 2
                                // and 3 choose the RewardsResultListener behaviour for a single
                                // offer and for view all.
                                onBonusClick = RewardsResultListener(fragment, 2)
                                onViewAllClick = RewardsResultListener(fragment, 3)
                            }

                            // Under this key, the viewmodel's preferences store the yyyy-MM-dd
                            // date on which the enabled snackbar was last shown.
                            val sharedPref = fragment.rewardsViewModel.sharedPreferences
                            val key = "rewards.view.bonusOfferActivationDate"
                            var getActivationDateString = sharedPref.getString(key, "")
                            // getString can return null, so null is treated the same as no stored
                            // date.
                            if (getActivationDateString == null) getActivationDateString = ""
                            // Only the day of the week is compared, not the full date. For
                            // example, a date stored on a Monday is kept on any later Monday and
                            // removed on a Tuesday, which lets the snackbar show again.
                            if (getActivationDateString.isNotEmpty()) {
                                // parse throws DateTimeParseException if the stored text is not in
                                // yyyy-MM-dd form.
                                val firstActivationDate =
                                    LocalDate.parse(getActivationDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                                val activationDayOfWeek = firstActivationDate.dayOfWeek

                                //// compare today's date day of week and first activation day of week
                                if (LocalDate.parse(
                                        AppDateTimeFormatter.getTodayDate(),
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                    ).dayOfWeek != activationDayOfWeek
                                ) {
                                    val editor = sharedPref.edit()
                                    editor.remove(key)
                                    editor.apply()
                                }
                            }

                            //// Logic to show bonus offers enabled snackbar only one time for each activation
                            val activatedBonusOfferStatus = sharedPref.getString(key, "")
                            // Reached when no date is stored: either it was never stored or it was
                            // just removed above.
                            if (activatedBonusOfferStatus.isNullOrEmpty()) {

                                // When bonus offers are disabled, nothing is stored, so this check
                                // repeats on every success emission.
                                if (fragment.rewardsViewModel.settings.bonusOffersEnabled) {

                                    val mainActivity = fragment.activity as MainActivity
                                    val text = fragment.getString(
                                        R.string.bonus_offer_enabled_snackbar_text,
                                        fragment.siteConfig.brand.rewardsOffersDashboardDesc
                                    )
                                    mainActivity.binding?.let { mainBinding ->
                                        val snackbar = CustomSnackbar(
                                            mainBinding.mainContent.root,
                                            Snackbar.LENGTH_SHORT,
                                            text
                                        )
                                        snackbar.setAction(
                                            mainActivity.getString(R.string.view_bonus_offers),
                                            View.OnClickListener {
                                                // The action switches the bottom navigation to the
                                                // rewards tab.
                                                mainActivity.bottomNavigationView.selectedItemId =
                                                    R.id.rewards_nav
                                            }
                                        )
                                        // Keeps the action label in its written case instead of
                                        // all caps.
                                        snackbar.getActionView()?.setAllCaps(false)
                                        snackbar.setBackgroundColor(
                                            ContextCompat.getColor(mainActivity.applicationContext, R.color.snackbar_background)
                                        )
                                        snackbar.setActionTextColor(
                                            ContextCompat.getColor(mainActivity.applicationContext, R.color.snackbar_action_text)
                                        )
                                        if (mainActivity.bottomNavigationView.visibility == View.VISIBLE) {
                                            snackbar.setAnchorView(mainActivity.bottomNavigationView)
                                        }
                                        snackbar.show()
                                    }

                                    // The date is written even if mainActivity.binding was null
                                    // and no snackbar appeared.
                                    val editor = fragment.rewardsViewModel.sharedPreferences.edit()
                                    editor.putString(key, AppDateTimeFormatter.getTodayDate())
                                    editor.apply()
                                }
                            }
                        } else {
                            fragment.showNoBonusOffers()
                        }
                    }
                    is BonusOfferNavigation.BonusListNullOrEmpty -> {
                        binding?.offersProgress?.progressBar?.visibility = View.GONE
                        fragment.showNoBonusOffers()
                    }
                    is BonusOfferNavigation.Failed -> {
                        binding?.offersProgress?.progressBar?.visibility = View.GONE
                        Timber.d(it.message)
                    }
                }
            }
            // Id 5 handles the shop-and-earn offers: progress, success, or anything else as an
            // error.
            5 -> {
                it as ShopAndEarnLoyaltyOfferResponse?

                    if (binding == null) return
                    when (it) {
                        // Progress is matched by equality rather than by type.
                        ShopAndEarnLoyaltyOfferResponse.Progress -> {
                            binding.offersProgress.progressBar.visibility = View.VISIBLE
                        }

                        is ShopAndEarnLoyaltyOfferResponse.Success -> {
                            binding.offersProgress.progressBar.visibility = View.GONE

                            fragment.setShopAndEarnErrorVisible(false)

                            // loyaltyCard is read with a safe call here, unlike the non-null
                            // bindings used elsewhere in this branch.
                            binding.loyaltyCard?.shopAndEarnText?.text = it.text

                            // A new tile adapter is built for each success, with tiles marked as
                            // not registered.
                            val adapter = ShopAndEarnOfferTileAdapter(
                                isRegistered = false,
                                callback = MultiFragmentCallback(fragment, 2),
                                indexedValueProvider = IndexedValueProvider(12)
                            )

                                binding.shopAndEarnList.adapter = adapter

                                adapter.submitList(it.items)

                                // Despite its name, this holds the last day of the current month.
                                // For example, the 14th of a 30-day month gives the 30th.
                                val firstDayOfNextMonth =
                                    LocalDate.parse(
                                        AppDateTimeFormatter.getTodayDate(),
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                    ).with(
                                        TemporalAdjusters.lastDayOfMonth()
                                    ).toString()
                                binding.expireLineOne.text = fragment.getString(
                                    R.string.shop_and_earn_valid_until, AppDateTimeFormatter.formatSlashDate(firstDayOfNextMonth)
                                )

                                // Calendar for today, moved to the first day of the next month.
                                val currentNextMonth = Calendar.getInstance()
                                // Setting the day to 1 before adding a month prevents overflow.
                                // From the 31st of January, adding a month first would give a date
                                // in March.
                                currentNextMonth[Calendar.DAY_OF_MONTH] = 1
                                // December plus one gives month 12, which the default lenient
                                // Calendar rolls into January of the next year.
                                currentNextMonth[Calendar.MONTH] = currentNextMonth[Calendar.MONTH] + 1

                                // Despite its name, this holds the first day of next month as
                                // yyyy-MM-dd text.
                                val lastDayOfNextMonth =
                                    SimpleDateFormat(
                                        "yyyy-MM-dd",
                                        Locale.getDefault()
                                    ).format(currentNextMonth.time)
                                // Moves to the last day of next month. For example, if next month
                                // is February, this gives the 28th or 29th.
                                val lastDayOfNextMonth1 = LocalDate.parse(lastDayOfNextMonth, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                                    .with(TemporalAdjusters.lastDayOfMonth()).toString()
                                binding.expireLineTwo.text = fragment.getString(
                                    R.string.monthly_deal_valid_until, AppDateTimeFormatter.formatSlashDate(lastDayOfNextMonth1)
                                )

                                val vm = fragment.rewardsViewModel
                                val itemListId = fragment.getString(R.string.shop_and_earn_item_list_id)
                                val itemListName = fragment.getString(R.string.shop_and_earn_item_list_name)
                                val contentType = fragment.getString(R.string.content_type)
                                // The item category comes from a numeric resource id.
                                val itemCategory = fragment.getString(2132018119)

                                // The analytics list is logged only while this flag is set, and
                                // the flag is cleared afterwards, so later success emissions skip
                                // logging.
                                if (vm.shouldLogItemList) {
                                    // Only LoyaltyOfferItem entries are logged. Other
                                    // ShopAndEarnDataItem kinds are left out.
                                    val products: MutableList<ShopAndEarnDataItem.LoyaltyOfferItem> = mutableListOf()
                                    for (item in it.items)
                                        if (item is ShopAndEarnDataItem.LoyaltyOfferItem)
                                            products.add(item)

                                    val storeName = formatNumber(vm.serviceLocationRepository.serviceLocationData?.storeName)
                                    // The index counts positions among loyalty offers only,
                                    // starting at 0. For example, items [other, offer, offer] give
                                    // indexes 0 and 1.
                                    var index = 0
                                    val items = products.map { item ->
                                        RewardsAnalyticsHelper.buildLoyaltyOfferItem(
                                            item.offer,
                                            index++,
                                            storeName,
                                            itemCategory
                                        )
                                    }
                                    // The same items list is sent both inside the parameter map
                                    // and as a separate argument.
                                    AnalyticsHelper.appboyViewItemListEvent(
                                        hashMapOf(
                                            "item_list_id" to itemListId,
                                            "item_list_name" to itemListName,
                                            "content_type" to contentType,
                                            "site_location" to "Rewards - Earn More Points",
                                            "items" to items
                                        ),
                                        items,
                                        "view_item_list"
                                    )

                                    vm.shouldLogItemList = false
                                }

                        }

                        else -> {
                            // Covers a null value and any other response: the spinner is hidden
                            // and the error is shown.
                            binding.offersProgress.progressBar.visibility = View.GONE
                            fragment.setShopAndEarnErrorVisible(true)
                        }
                    }
                }
            // Id 6 writes the value to the card's points text, passing null straight to
            // formatNumber.
            6 -> {
                it as Int?
                binding?.loyaltyCard?.pointsText?.text = formatNumber(it)
            }
            // Ids 7 and 8 act the same way: false asks for a card number and true does nothing.
            7 -> {
                it as Boolean
                if (!it) fragment.showCardNumberPrompt()
            }
            8 -> {
                it as Boolean
                if (!it) fragment.showCardNumberPrompt()
            }
            // Id 9 uses only the first part of the first content. A non-success value or a missing
            // part leaves the banner as it was, without hiding it.
            9 -> {
                it as Banner?
                if (it is Banner.Success) {
                    val cpgBanner = it.contents.firstOrNull()?.scheduledData?.parts?.firstOrNull()
                    cpgBanner?.let { cpg ->
                        binding?.shopAndEarnCpgBanner?.apply {
                            root.isVisible = true
                            ivCpgBanner.loadImage(cpg.imageUrl, null)
                            // The text falls back from title to defaultTitle, then to an empty
                            // string. The subtitle below works the same way.
                            titleText.text = cpg.title ?: cpg.defaultTitle ?: ""
                            subtitleText.text = cpg.subtitle ?: cpg.defaultSubtitle ?: ""
                        }
                    }
                }
            }
            else -> { // Special Offer
                // Any callbackId other than 0 to 9 is treated as a special offer result. If the
                // binding or progress bar is null, the whole branch is skipped, including
                // navigation.
                binding?.offersProgress?.progressBar?.let { progressBar ->
                    when (it as SpecialOfferResult) {
                        SpecialOfferResult.Loading -> {
                            progressBar.visibility = View.VISIBLE
                        }

                        is SpecialOfferResult.Success -> {
                            val offerUri = Uri.Builder().scheme("app").authority("SpecialOfferFragment").build()
                            fragment.navigateToUri(offerUri, null)
                            progressBar.visibility = View.GONE
                        }

                        SpecialOfferResult.NullOrEmpty -> {
                            // With no offer, a coming-soon bottom sheet opens instead, shown on
                            // the parent fragment manager under this fragment's tag.
                            val specialOfferFragment = SpecialOfferComingSoonBottomSheet(fragment.siteConfig)
                            specialOfferFragment.show(fragment.parentFragmentManager, fragment.tag)
                            progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
