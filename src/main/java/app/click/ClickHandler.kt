/*
 * Routes every click to one of many screen actions, chosen by the integer case id given to the
 * constructor, across consent preferences, cart, checkout, rewards, weekly ads, shop collections
 * and store search. The three untyped values are cast inside each branch to the exact types that
 * branch needs, so the code that builds a handler must pair each id with objects of matching
 * types. Most branches do a mix of four things: flip a view's visibility or image, forward to a
 * callback held by an adapter or holder, call a view model, and send an analytics event. The
 * handler keeps no state of its own, so any toggle is read from and written back to the views or
 * fragments it is given.
 */
package app.click

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.GetCouponsFacetsQuery
import com.welvozo.squishedpea.GetOrderSummaryQuery
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.cart.view.SubstituteSelectionDialogFragment
import com.welvozo.squishedpea.cart.view.adapter.CartAdapter
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import com.welvozo.squishedpea.cart.view.adapter.CartTotalsRecyclerAdapter
import com.welvozo.squishedpea.cart.view.adapter.CompleteYourCartAdapter
import com.welvozo.squishedpea.checkout.view.CheckoutSummaryFragment
import com.welvozo.squishedpea.databinding.BottomSheetCheckoutConfirmationBinding
import com.welvozo.squishedpea.databinding.BottomsheetSaveBinding
import com.welvozo.squishedpea.databinding.ItemOutOfStockProductDetailsBinding
import com.welvozo.squishedpea.databinding.CardSpecialOfferDetailsInfoBinding
import com.welvozo.squishedpea.databinding.CardWeeklyAdDetailsInfoBinding
import com.welvozo.squishedpea.databinding.CartListItemsBinding
import com.welvozo.squishedpea.databinding.FragmentCharityDonationBinding
import com.welvozo.squishedpea.databinding.FragmentCheckoutSummaryBinding
import com.welvozo.squishedpea.databinding.FragmentGasSavingsBinding
import com.welvozo.squishedpea.databinding.FragmentPaymentCardInformationBinding
import com.welvozo.squishedpea.databinding.FragmentProductSortFilterConfigurationBinding
import com.welvozo.squishedpea.databinding.ItemAisleBinding
import com.welvozo.squishedpea.databinding.ItemFilterCategoryBinding
import com.welvozo.squishedpea.databinding.LayoutProductSortByBinding
import com.welvozo.squishedpea.databinding.ShopItemCollectionsBinding
import com.welvozo.squishedpea.databinding.WeeklyAdCarouselBinding
import com.welvozo.squishedpea.home.ui.adapter.WeeklyAdAdapter
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.view.ProductOutOfStockFragment
import com.welvozo.squishedpea.listing.view.SortFilterConfigurationFragment
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.payment.view.PaymentCardInformationFragment
import com.welvozo.squishedpea.payment.view.DialogButtonListener
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferDataItem
import com.welvozo.squishedpea.rewards.view.CharityDonationFragment
import com.welvozo.squishedpea.rewards.view.GasSavingsFragment
import com.welvozo.squishedpea.rewards.view.adapter.ConfirmOfferClickListener
import com.welvozo.squishedpea.rewards.view.adapter.SpecialOfferProductAdapter
import com.welvozo.squishedpea.save.data.model.Categories
import com.welvozo.squishedpea.save.utils.WeeklyAdsUtils
import com.welvozo.squishedpea.save.view.SaveFragment
import com.welvozo.squishedpea.save.view.WeeklyAdDetailFragment
import com.welvozo.squishedpea.save.view.adapter.FacetsCouponAdapter
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdCarouselAdapter
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdsFilterAdapter
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem
import com.welvozo.squishedpea.shop.data.model.ShopCollectionsItem
import com.welvozo.squishedpea.shop.view.adapter.CollectionAdapter
import com.welvozo.squishedpea.shop.view.adapter.ShopAdapter
import com.welvozo.squishedpea.store.view.adapter.StoreSearchAdapter
import com.welvozo.squishedpea.timeslot.DropFerryBottomSheetFragment
import com.welvozo.squishedpea.type.SummaryItemType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.UtilityKt
import com.welvozo.squishedpea.utils.extension.toIntOrZero
import com.welvozo.squishedpea.utils.extension.navigate
import consent.sdk.core.ui.preferences.adapter.ArrivedOrderClickListener
import consent.sdk.core.ui.preferences.adapter.OtConsentItem
import consent.sdk.core.ui.preferences.fragment.OtDialogFragment
import java.util.regex.Pattern

/**
 * Shared click listener: [caseId] selects the handler, the other values are the objects it works on.
 */
class ClickHandler(val caseId: Int, val target: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {
    /**
     * Each branch begins with unchecked casts of target, payload and extra; a wrong type throws
     * ClassCastException, and a null passed where a non-null type is expected throws a
     * NullPointerException, both during the click itself.
     */
    override fun onClick(v: View?) {
        // Ids 0 to 28 have their own branches; any other id, including negative ones, falls
        // through to the store search branch at the end.
        when (caseId) {
            0 -> {
                val adapter = target as OtConsentItem
                val fragment = payload as OtDialogFragment
                val holder = extra as OtConsentItem.ViewHolder

                // Skipping the show when the dialog fragment is already added stops a second tap
                // from adding the same fragment instance again, which the fragment manager
                // rejects.
                if (!fragment.isAdded) {
                    // The arguments bundle is filled and assigned before show(), so the dialog can
                    // read its label, description, list position and colours when it is created.
                    val args = Bundle().apply {
                        putParcelableArrayList(
                            "CUSTOM_PREF_ARRAY",
                            adapter.customPrefArray
                        )
                        putString("ITEM_LABEL", adapter.itemLabel)
                        putString("ITEM_DESC", adapter.itemDesc)
                        // adapterPosition is read at click time, so it matches the row's current
                        // place even after earlier rows were inserted or removed.
                        putInt("ITEM_POSITION", holder.adapterPosition)
                        putString("DESC_TEXT_COLOR", adapter.descTextColor)
                        // In this branch the title colour is always sent as null; only the
                        // description colour comes from the adapter.
                        putString("TITLE_TEXT_COLOR", null)
                        putBoolean("PURPOSE_TOGGLE_STATE", adapter.purposeToggleState)
                    }
                    fragment.arguments = args
                    // selectedId and toggleState are set directly on the dialog instance rather
                    // than through the bundle, so they are not part of the saved arguments.
                    fragment.selectedId = adapter.preferenceId
                    fragment.toggleState = adapter.toggleState
                    // The cast allows a null activity, but the !! makes a missing activity throw
                    // here instead of skipping the show.
                    fragment.show(
                        (adapter.activity as FragmentActivity?)!!.supportFragmentManager,
                        "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG"
                    )
                }
            }

            1 -> {
                val adapter = target as ArrivedOrderClickListener
                val fragment = payload as OtDialogFragment
                val holder = extra as ArrivedOrderClickListener.ViewHolder

                // Same flow as branch 0, except that the topic preference list is sent and one
                // text colour fills both the description and the title colour keys.
                if (!fragment.isAdded) {
                    val args = Bundle().apply {
                        putParcelableArrayList(
                            "TOPIC_PREF_ARRAY",
                            adapter.topicPrefArray
                        )
                        putString("ITEM_LABEL", adapter.itemLabel)
                        putString("ITEM_DESC", adapter.itemDesc)
                        putInt("ITEM_POSITION", holder.adapterPosition)
                        putString("DESC_TEXT_COLOR", adapter.textColor)
                        putString("TITLE_TEXT_COLOR", adapter.textColor)
                        putBoolean("PURPOSE_TOGGLE_STATE", adapter.purposeToggleState)
                    }
                    fragment.arguments = args
                    fragment.selectedId = adapter.selectedId
                    fragment.toggleState = adapter.toggleState
                    // A separate fragment tag from branch 0 keeps this topic dialog apart from the
                    // option dialog in the fragment manager.
                    fragment.show(
                        (adapter.activity as FragmentActivity?)!!.supportFragmentManager,
                        "OT_CONSENT_PREF_FRAGMENT_TAG"
                    )
                }
            }

            2 -> {
                // Only the second part of the pair is read; it must be a CharSequence holding
                // markup with an href attribute.
                val estimationDisclaimer = target as Pair<*, *>
                val fragment = payload as Fragment
                val siteLocation = extra as String

                // The lazy group captures the text between the first pair of quotes after href=,
                // and only the first match is used. For example, a second value of <a
                // href="/bag-fees">info</a> gives the group /bag-fees.
                val hrefMatcher = Pattern
                    .compile("href=\"(.*?)\"")
                    .matcher(estimationDisclaimer.second as CharSequence)

                // If the text has no href, nothing happens: no navigation and no analytics event.
                if (hrefMatcher.find()) {
                    val redirectUrl = hrefMatcher.group(1)!!
                    // A single leading slash is dropped so the join with the base URL, which ends
                    // in a slash, does not produce a double slash. Both /bag-fees and bag-fees end
                    // with the same path.
                    val url = "https://shop.example/" +
                            (if (redirectUrl.startsWith("/", false)) redirectUrl.drop(1) else redirectUrl)
                    // The URL is wrapped as a deep link and opened through the fragment's navigate
                    // extension; the event is logged only after navigation has been started.
                    fragment.navigate(DeeplinkConstant.buildDeeplink(url, ""), null)
                    AnalyticsHelper.trackEvent(
                        "click to see bag fee information", null, null, null,
                        "Other fees may apply", url, null, null, null, null, siteLocation, null, null, "order", null
                    )
                }
            }

            3 -> {
                val fragment = target as CartFragment
                val refreshData = payload as CartItemUpdateData?
                val dialog = extra as AlertDialog

                // The cancellation event is logged first, whether or not there is an item to
                // refresh.
                fragment.trackEcommerceEvent(
                    "cancel order canceled",
                    "success",
                    AnalyticsHelper.buildScreenName(ScreenName.Cart)
                )

                // A null update means there is no cart line to restore, so only the dialog is
                // closed.
                refreshData?.let {
                    fragment.refreshItemAt(it)
                }

                // The dialog is dismissed last, after the analytics event and the optional
                // refresh.
                dialog.dismiss()
            }

            4 -> {
                val binding = target as CartListItemsBinding
                val item = payload as CartItem.Item
                val holder = extra as CartAdapter.ViewHolderItem

                val substituteLayout = binding.layoutSubstituteDetails
                // The current state is read from the layout's visibility, so the visible view
                // itself is the toggle.
                val isExpanded = substituteLayout.visibility == View.VISIBLE

                substituteLayout.visibility = if (isExpanded) View.GONE else View.VISIBLE

                // The new state is stored on the item model, so the model carries it beyond this
                // one view.
                item.isSubstituteDetailsVisible = substituteLayout.visibility == View.VISIBLE

                // The chevron follows the new visibility: it points up when the details are shown
                // and down when they are hidden.
                val chevron = binding.ivTogglePickupSubsDropdown
                chevron.setImageResource(
                    if (substituteLayout.visibility == View.VISIBLE) R.drawable.ic_chevron_up_dark
                    else R.drawable.ic_chevron_down
                )
            }

            5 -> {
                val cartAdapter = target as CartAdapter
                val item = payload as CartItem.Item
                val selectedSubstituteData = extra as SubstituteSelectionDialogFragment.SelectedSubstituteData

                // If the adapter has no substitute callback set, the click does nothing.
                cartAdapter.onSubstituteSelected?.invoke(item, selectedSubstituteData)
            }

            6 -> {
                val cartTotalsHolder = target as CartTotalsRecyclerAdapter.CartTotalsViewHolder
                val cartTotalsRecyclerAdapter = payload as CartTotalsRecyclerAdapter
                val context = extra as Context

                // Every view is read from the holder as a nullable and used with ?., so a row
                // without one of these views still toggles the rest.
                val rowContainer = cartTotalsHolder.rowContainer
                val secondaryTitleView = cartTotalsHolder.secondaryTitleView
                val actionContainer = cartTotalsHolder.actionContainer
                val iconView = cartTotalsHolder.iconView
                val secondaryPriceView = cartTotalsHolder.secondaryPriceView

                // Expansion is judged by the secondary price view alone; when that view is
                // missing, isExpanded is false and the click always takes the expand path.
                val isExpanded = secondaryPriceView?.visibility == View.VISIBLE

                if (isExpanded) {
                    iconView?.setImageResource(R.drawable.ic_expand_more)
                    actionContainer?.visibility = View.GONE
                    secondaryPriceView?.visibility = View.GONE
                    secondaryTitleView?.visibility = View.GONE
                    rowContainer?.visibility = View.GONE
                } else {
                    iconView?.setImageResource(R.drawable.ic_chevron_up)
                    actionContainer?.visibility = View.VISIBLE
                    secondaryPriceView?.visibility = View.VISIBLE
                    secondaryTitleView?.visibility = View.VISIBLE
                    // When expanding, the row container stays hidden if pickup is selected, and a
                    // null pickup flag counts as not pickup. On collapse it is always hidden.
                    rowContainer?.visibility =
                        if (cartTotalsRecyclerAdapter.isPickupSelected == true) View.GONE else View.VISIBLE
                }

                val staticTitle = "Fees"
                // The label uses the visibility after the toggle, so opening the section logs
                // "Fees expand" and closing it logs "Fees collapse".
                val label = "Fees " + (if (secondaryPriceView?.visibility == View.VISIBLE) "expand" else "collapse")

                AnalyticsHelper.trackEvent(
                    label, null, null, null, staticTitle, "Cart", null, null, null, null,
                    AnalyticsHelper.buildScreenName(ScreenName.Cart),
                    null, null, "order", null
                )

                // The screen reader hears the sales tax prefix followed by the expanded or
                // collapsed string, which again reflects the new state.
                val announcementRes =
                    if (secondaryPriceView?.visibility == View.VISIBLE) R.string.screen_reader_expanded else R.string.screen_reader_collapsed
                cartTotalsHolder.titleView?.announceForAccessibility(
                    context.getString(R.string.salesTax_screen_reader) + context.getString(
                        announcementRes
                    )
                )
            }

            7 -> {
                val lineItem = target as GetOrderSummaryQuery.LineItem
                val cartTotalsRecyclerAdapter = payload as CartTotalsRecyclerAdapter
                val context = extra as Context

                // Both strings start empty and are only filled for delivery and pickup fee lines,
                // so any other summary type produces neither a popup nor an event.
                var analyticSendName = ""
                var eventLabel = ""

                val itemType = lineItem.description
                val summaryItemType = lineItem.summaryItemType

                // For a fee line, the popup gets the line's description as its text and a
                // fee-specific title from resources.
                if (summaryItemType == SummaryItemType.DELIVERY_FEE) {
                    eventLabel = "Delivery Fee (Info Icon)"
                    analyticSendName = "delivery fee info intent"
                    // A null description skips the popup, but the analytics event below is still
                    // sent for that fee type.
                    if (itemType != null) {
                        val title = context.getString(R.string.delivery_fee_popup_title)
                        cartTotalsRecyclerAdapter.onItemAction?.invoke(itemType, title)
                    }
                } else if (summaryItemType == SummaryItemType.PICKUP_FEE) {
                    eventLabel = "Pickup Fee (Info Icon)"
                    analyticSendName = "pickup fee info intent"
                    if (itemType != null) {
                        val title = context.getString(R.string.pickup_fee_popup_title)
                        cartTotalsRecyclerAdapter.onItemAction?.invoke(itemType, title)
                    }
                }

                // This check is what keeps every line type other than the two fee types from being
                // logged.
                if (eventLabel.isNotEmpty() && analyticSendName.isNotEmpty()) {
                    AnalyticsHelper.trackEvent(
                        analyticSendName, null, null, null, eventLabel, "Cart - " + itemType,
                        null, null, null, null,
                        AnalyticsHelper.buildScreenName(ScreenName.Cart),
                        null, null, "order", null
                    )
                }
            }

            8 -> {
                val completeYourCarAdapter = target as CompleteYourCartAdapter
                val item = payload as ProductData
                val viewHolder = extra as CompleteYourCartAdapter.CompleteYourCarViewHolder

                // absoluteAdapterPosition is the row's position in the full adapter list at the
                // moment of the click.
                completeYourCarAdapter.onHeroClick?.invoke(item.productId, viewHolder.absoluteAdapterPosition)
            }

            9 -> {
                val fragment = target as CheckoutSummaryFragment
                val bottomSheetBinding = payload as BottomSheetCheckoutConfirmationBinding
                val checkoutBinding = extra as FragmentCheckoutSummaryBinding

                // The confirmation sheet is hidden before the order is placed, using the
                // fragment's own bottom sheet behaviour and the sheet's container.
                fragment.hideConfirmationSheet(
                    fragment.bottomSheetBehavior,
                    bottomSheetBinding.checkoutBottomSheetContainer
                )

                // The view model is marked as confirmed before placeOrder is called, so the order
                // call already sees that the confirmation was accepted.
                fragment.checkoutViewModel.confirmationAccepted = true
                // The leave-at-door choice and the delivery instructions are copied from the
                // instruction view into the view model just before placing the order, so the order
                // uses what is on screen at confirmation time.
                fragment.checkoutViewModel.leaveOrderAtDoor.value =
                    checkoutBinding.checkoutDeliveryInstructionView.leaveOrderMyDoorStatus
                fragment.checkoutViewModel.deliveryInstruction.value =
                    checkoutBinding.checkoutDeliveryInstructionView.deliveryInstructions
                // A null store number is sent as an empty string.
                fragment.checkoutViewModel.placeOrder(
                    fragment.mainActivityViewModel.tipAmount,
                    fragment.args.isPositiveBalance,
                    true,
                    fragment.checkoutViewModel.serviceType,
                    fragment.cartViewModel.storeNumber.value.orEmpty()
                )

                // The event's label is the checkout button's text and its screen name is the sheet
                // title followed by " - Alcohol Confirmation".
                AnalyticsHelper.trackEvent(
                    "confirm over 21 alcohol confirmation modal", null, null, null,
                    UtilityKt.orEmpty(bottomSheetBinding.checkoutButton.text), "Checkout", null, null, null, null,
                    UtilityKt.orEmpty(bottomSheetBinding.title.text) + " - Alcohol Confirmation", null, null,
                    "order", null
                )
            }

            10 -> {
                val adapter = target as WeeklyAdAdapter
                val flyer = payload as GetWeeklyAdFlyersQuery.WeeklyAdFlyer
                val viewType = extra as WeeklyAdAdapter.AdViewType
                // The adapter's flyer callback is called directly with the flyer and the view type
                // that was bound for this item.
                adapter.onFlyerClick.invoke(flyer, viewType)
            }

            11 -> {
                val fragment = target as ProductOutOfStockFragment
                val binding = payload as ItemOutOfStockProductDetailsBinding
                val product = extra as ProductData

                // inStock works as a toggle. When it is true, the product is removed and the left
                // arrow shown; otherwise the product is added. The flag flips after either path.
                if (fragment.inStock) {
                    binding.favoriteButton.setImageResource(R.drawable.ic_products_left_arrow)
                    fragment.productOutOfStockViewModel.onRemoveFromCart(-1, product.productId)
                } else {
                    binding.favoriteButton.setImageResource(R.drawable.ic_products_right_arrow)
                    fragment.productOutOfStockViewModel.onAddToCart(product, -1)
                }
                fragment.inStock = !fragment.inStock
            }

            // The sort-by section works as an accordion; whether the radio group is visible
            // decides if this click collapses it or expands it.
            12 -> {
                val sortFilter = target as LayoutProductSortByBinding
                val parentBinding = payload as FragmentProductSortFilterConfigurationBinding
                val fragment = extra as SortFilterConfigurationFragment

                if (sortFilter.rgSortBy.isVisible) {
                    // Each beginDelayedTransition call comes before the visibility changes it
                    // should animate; if it were called after them, the change would jump instead
                    // of animating.
                    TransitionManager.beginDelayedTransition(
                        parentBinding.layoutSortBy.sortByContainer,
                        AutoTransition()
                    )
                    sortFilter.tvCurrentSortOption.isGone = false
                    sortFilter.rgSortBy.isGone = true
                    sortFilter.ivSortByArrow.setImageResource(R.drawable.ic_accordion_down)
                } else {
                    // Before expanding the sort options, the fragment collapses its filter
                    // sections, so sort and filter are not open at the same time.
                    TransitionManager.beginDelayedTransition(sortFilter.sortByContainer, AutoTransition())
                    fragment.collapseFilterSections()
                    sortFilter.tvCurrentSortOption.isVisible = false
                    sortFilter.rgSortBy.isVisible = true
                    sortFilter.ivSortByArrow.setImageResource(R.drawable.ic_chevron_up)
                }
            }

            13 -> {
                val parentFragmentManager = target as FragmentManager
                val zipUtility = payload as OrtecZipUtility
                val zipCode = extra as String

                // A new bottom sheet instance is created on every click, with its arguments set
                // before show().
                val dropFerryDialog = DropFerryBottomSheetFragment()
                val bundle = Bundle()
                bundle.putBoolean("ortecBottomSheetMethodSelector", false)
                // The simple sheet flag is true only when the zip utility reports the given zip as
                // a ferry zip; the method selector flag is always false from this branch.
                bundle.putBoolean("ortecsimplebottomsheet", zipUtility.isFerryZip(zipCode))
                dropFerryDialog.arguments = bundle
                dropFerryDialog.show(
                    parentFragmentManager,
                    "TimeSlotSelectorFragment"
                )
                // The tooltip event is sent right after the sheet is shown, without any check that
                // showing it worked.
                AnalyticsHelper.trackEvent(
                    "open island dock pickup tooltip", null, null, null,
                    "island dock tooltip", "How Ferry Orders Work", null, null, null, null,
                    "Select Pickup Time", null, null, null, null
                )
            }

            14 -> {
                val fragment = target as PaymentCardInformationFragment
                val paymentMethod = payload as PaymentMethodDetails
                val binding = extra as FragmentPaymentCardInformationBinding

                // The nickname text is passed through orEmpty, and the default-card choice is read
                // from the checkbox at the moment of the click.
                fragment.viewModel.updateSelectedCard(
                    paymentMethod,
                    UtilityKt.orEmpty(binding.etCardNickName.text),
                    binding.setDefaultCheckbox.isChecked
                )
            }

            15 -> {
                val noConnDialog = target as AlertDialog
                val fragment = payload as CharityDonationFragment
                val binding = extra as FragmentCharityDonationBinding
                // The prompt is dismissed before anything else, whether or not a donation is
                // selected.
                noConnDialog.dismiss()
                val donateReward = fragment.donationViewModel.selectedDonation
                if (donateReward != null) {
                    // The selected amount is converted to an integer and multiplied by 100 before
                    // donating, so an amount that converts to 5 sends 500.
                    fragment.donationViewModel.donatePoints(
                        donateReward.amount.toInt() * 100
                    )
                } else {
                    // With no selected donation, nothing is donated and only a screen event with
                    // the value "fail" is recorded.
                    fragment.trackScreenEvent("fail", "", "")
                }
            }

            16 -> {
                val noConnDialog = target as AlertDialog
                val fragment = payload as GasSavingsFragment
                val binding = extra as FragmentGasSavingsBinding
                // The dialog is closed first; then the selected reward, if there is one, is
                // redeemed with its amount unchanged.
                noConnDialog.dismiss()
                val reward = fragment.viewModel.selectedReward
                if (reward != null) {
                    fragment.viewModel.redeemReward(reward.amount)
                } else {
                    // With no selected reward, an alert is shown through the fragment instead of
                    // redeeming.
                    fragment.showAlertDialog("fail", "", "")
                }
            }

            17 -> {
                val header = target as SpecialOfferProductAdapter.SpecialOfferHeaderViewHolder
                val offer = payload as RewardsLoyaltyOfferDataItem
                val adapter = extra as SpecialOfferProductAdapter

                val currentPoints = adapter.availablePoints
                val pointsToDeduct = offer.pointsRequired.toInt()
                // The dialog message shows the balance left after the purchase, for example 1200
                // available minus 500 required gives 700; the balance is not changed here.
                val remainingPoints = currentPoints - pointsToDeduct

                val binding = header.binding

                // The dialog is built from the header's root layout context, so it uses that
                // view's theme and resources.
                val dialog = AlertDialog.Builder(binding.rootLayout.context).create()
                dialog.setTitle(
                    binding.rootLayout.context.getString(
                        R.string.buying_offer_dialog_title,
                        offer.pointsRequired
                    )
                )
                dialog.setMessage(
                    binding.rootLayout.context.getString(
                        R.string.buying_offer_dialog_message,
                        remainingPoints.toString()
                    )
                )
                // The negative button uses DialogButtonListener(4) and the positive one uses
                // ConfirmOfferClickListener, which gets the header, its parent adapter and the
                // offer id; the points are only deducted if that listener does it.
                dialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    binding.rootLayout.context.getString(R.string.cancelOfferDialogText),
                    DialogButtonListener(4)
                )
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    binding.rootLayout.context.getString(R.string.confirmOfferDialogText),
                    ConfirmOfferClickListener(header, header.parentAdapter, offer.offerId)
                )
                // AlertDialog creates its buttons when it is shown, so getButton only returns them
                // after show(); the colours below must be set after this call.
                dialog.show()

                val pText = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                val nText = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                nText.setTextColor(ContextCompat.getColor(binding.rootLayout.context, R.color.purple_90))
                pText.setTextColor(ContextCompat.getColor(binding.rootLayout.context, R.color.purple_90))
            }

            18 -> {
                val binding = target as CardSpecialOfferDetailsInfoBinding
                val specialOfferHeader = payload as ProductListViewModel.DataItem.SpecialOfferHeader
                val holder = extra as SpecialOfferProductAdapter.SpecialOfferHeaderViewHolder

                // The expand icon's old visibility decides the new state: the expand icon flips,
                // and the terms text and collapse icon take the expand icon's old visibility, so
                // they appear exactly when the expand icon is hidden.
                val isVisible = binding.icCoupondDetailsInfoExpand.isVisible
                binding.icCoupondDetailsInfoExpand.isVisible = isVisible.not()
                binding.tvCouponDetailsTermCondDes.isVisible = isVisible.not().not()
                binding.icCoupondDetailsInfoCollapse.isVisible = isVisible.not().not()

                // The terms event is sent only when the offer has a description, and it is sent on
                // both expand and collapse.
                val tnC = specialOfferHeader.offer.description
                if (tnC != null) {
                    AnalyticsHelper.trackEvent(
                        null, null, null, null, "Terms & Conditions",
                        "Terms & Conditions", null, null, null, tnC, "Special Offer Details", null, null,
                        "Special Offers", null
                    )
                }
            }

            19 -> {
                val persistentSheet = target as BottomSheetBehavior<*>?
                val binding = payload as BottomsheetSaveBinding
                val onComplete = extra as (() -> Unit)?

                WeeklyAdsUtils.hideBottomSheet(persistentSheet, binding.saveBottomSheet)
                // The optional completion callback runs only after the sheet has been told to
                // hide.
                onComplete?.invoke()
            }

            20 -> {
                val fragment = target as SaveFragment
                val publication = payload as GetWeeklyAdFlyersQuery.WeeklyAdFlyer
                val carouselBinding = extra as WeeklyAdCarouselBinding
                // The page name is a formatted resource string that includes the carousel title; a
                // null title becomes an empty string before it is formatted.
                val pageName = fragment.getString(
                    R.string.deals_carousel_email_page_name,
                    UtilityKt.orEmpty(carouselBinding.tvWeeklyAdTitle.text)
                )
                fragment.openWeeklyAd(publication, pageName)
            }

            21 -> {
                val product = target as GetWeeklyAdItemsQuery.Product
                val fragment = payload as WeeklyAdDetailFragment
                val carouselBinding = extra as CardWeeklyAdDetailsInfoBinding

                // Items without a product id ignore the click, so neither the icon nor the list
                // changes.
                product.productId?.let { gtinNo ->
                    if (fragment.isReady) {
                        // isReady on the fragment works as the "in list" toggle: when true, the
                        // click clears it, shows the empty heart and removes the product;
                        // otherwise it sets it, shows the filled heart and adds the product.
                        fragment.isReady = false
                        carouselBinding.ibAddToList
                            .setImageResource(R.drawable.ic_list_heart_default)
                        fragment.weeklyAdDetailViewModel.removeFromList(gtinNo)
                    } else {
                        fragment.isReady = true
                        carouselBinding.ibAddToList
                            .setImageResource(R.drawable.ic_list_heart_filed)
                        fragment.weeklyAdDetailViewModel.addToList(
                            gtinNo
                        )
                    }
                }
            }

            22 -> {
                val holder = target as FacetsCouponAdapter.CarouselHolder
                val facetsCouponAdapter = payload as FacetsCouponAdapter
                val facetItem = extra as GetCouponsFacetsQuery.Facet?
                if (holder.checkBox.isChecked) {
                    // The checkbox state read at click time sets the title weight (bold when
                    // checked) and is passed to the filter callback together with the facet, which
                    // may be null.
                    holder.titleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    holder.titleView.typeface = Typeface.DEFAULT
                }
                facetsCouponAdapter.onFilterChanged?.invoke(
                    facetItem,
                    holder.checkBox.isChecked
                )
            }

            23 -> {
                val adapter = target as WeeklyAdCarouselAdapter
                val flyer = payload as GetWeeklyAdFlyersQuery.WeeklyAdFlyer?
                val holder = extra as WeeklyAdCarouselAdapter.CarouselHolder
                // The holder's binding adapter position is sent with the flyer, so the callback
                // gets the position within this adapter.
                adapter.onFlyerClick?.invoke(flyer!!, holder.bindingAdapterPosition)
            }

            // A clipped coupon card has no click action
            24 -> {}

            25 -> {
                val filterCategoryBinding = target as ItemFilterCategoryBinding
                val weeklyAdsFilterAdapter = payload as WeeklyAdsFilterAdapter
                val item = extra as Categories
                filterCategoryBinding.apply {
                    // The category label turns bold when its checkbox is checked and goes back to
                    // normal when it is unchecked.
                    if (cbCategory.isChecked) {
                        tvCategory.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tvCategory.typeface = Typeface.DEFAULT
                    }
                }
                // A category with a null name is reported as an empty string.
                weeklyAdsFilterAdapter.onCategorySelected?.invoke(item.name ?: "")
            }

            26 -> {
                val shopCollectionsBinding = target as ShopItemCollectionsBinding
                val collectionAdapter = payload as CollectionAdapter
                val categoryItem = extra as ShopCollectionsItem.AisleCollectionsItem
                // The event name and the page name are both the collection's visible title, and
                // the action text is "click " followed by that same title.
                val eventName = UtilityKt.orEmpty(shopCollectionsBinding.tvCollectionName.text)
                val pageName = UtilityKt.orEmpty(shopCollectionsBinding.tvCollectionName.text)
                AnalyticsHelper.trackEvent(
                    "click " + UtilityKt.orEmpty(shopCollectionsBinding.tvCollectionName.text),
                    null, null, null, eventName, pageName, null, null, null, null, "Shop", null, null,
                    "Collections", null
                )
                // The aisle collection item is sent to the adapter's item listener after the
                // event; nothing is sent if no listener is set.
                collectionAdapter.onItemClickListener?.invoke(categoryItem)
            }

            27 -> {
                val shopCollectionsBinding = target as ShopItemCollectionsBinding
                val collectionAdapter = payload as CollectionAdapter
                val allSalesItem = extra as ShopCollectionsItem.AllSalesItem
                val eventName = UtilityKt.orEmpty(shopCollectionsBinding.tvCollectionName.text)
                val pageName = UtilityKt.orEmpty(shopCollectionsBinding.tvCollectionName.text)
                AnalyticsHelper.trackEvent(
                    "click " + UtilityKt.orEmpty(shopCollectionsBinding.tvCollectionName.text),
                    null, null, null, eventName, pageName, null, null, null, null, "Shop", null, null,
                    "Collections", null
                )
                // Same analytics as branch 26; only the item type sent to the listener differs.
                collectionAdapter.onItemClickListener?.invoke(allSalesItem)
            }

            28 -> {
                val categoryViewHolder = target as ShopAdapter.CategoryViewHolder
                val categoryItem = payload as AisleCategoryItem
                val aisleBinding = extra as ItemAisleBinding

                // The category callback runs before the event is logged, and the event uses the
                // aisle's visible name as both its action suffix and its event name.
                categoryViewHolder.onCategoryClick?.invoke(categoryItem)
                val eventName = UtilityKt.orEmpty(aisleBinding.tvAisleName.text)
                AnalyticsHelper.trackEvent(
                    "click " + UtilityKt.orEmpty(aisleBinding.tvAisleName.text),
                    null, null, null, eventName, null, null, null, null, null, "Shop", null, null, null, null
                )
            }

            else -> {
                // Any case id that is not 0 to 28 lands here and must come with the store search
                // adapter, a store list view holder and a location.
                val storeSearchAdapter = target as StoreSearchAdapter
                val viewHolder = payload as StoreSearchAdapter.StoreListViewViewHolder
                val loc = extra as GetServiceLocationsQuery.Location1

                // If the adapter has no ferry callback, the click does nothing and none of the
                // checks below run.
                storeSearchAdapter.onFerryClick?.let { block ->
                    val context = viewHolder.ferryDescView.context
                    block(
                        if (viewHolder.isServiceAvailable(loc)) {
                            Pair(
                                "pages/island-ferry-pickup",
                                context.getString(R.string.ferry_desc_text)
                            )
                        } else {
                            // The zip is turned into an integer and back into a string before the
                            // lookup, so the sets are matched against that integer form of the
                            // zip; a missing zip becomes an empty string first.
                            if (storeSearchAdapter.deliveryZipcodes.contains(
                                    UtilityKt.orZero(UtilityKt.orEmpty(loc.zip).toIntOrZero()).toString()
                                )
                            ) {
                                Pair(
                                    "pages/selfservice-pickup",
                                    context.getString(R.string.pickupzip_desc_text)
                                )
                            } else {
                                if (storeSearchAdapter.pickupZipcodes.contains(
                                        UtilityKt.orZero(UtilityKt.orEmpty(loc.zip).toIntOrZero()).toString()
                                    )
                                ) {
                                    Pair(
                                        "pages/locker-pickup",
                                        context.getString(R.string.locker_desc_text)
                                    )
                                } else {
                                    // When no check matches, the callback still runs, with an
                                    // empty page path and empty text.
                                    Pair("", "")
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
