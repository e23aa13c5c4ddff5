/*
 * Turns untyped values from the Save screen's observers and adapter hooks into UI updates on the
 * owning SaveFragment, with caseIndex fixed at construction choosing one of thirteen branches (0
 * to 11 plus a fallback). Each branch casts data to the type it expects, then changes views in the
 * fragment's nullable _binding, updates the coupon or weekly ad adapters, calls the fragment's
 * view model, or shows snackbars, alerts and accessibility announcements. Every view change goes
 * through _binding with safe calls, so it is skipped when _binding is null. A caseIndex paired
 * with the wrong data type fails at the cast with a ClassCastException.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponCountLoadingState
import com.welvozo.squishedpea.save.data.model.CouponLoadingState
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.PublicationLoadingState
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DateTimeUtil
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.view.MainActivity
import dispatch.IndexedClickListener
import kotlinx.coroutines.launch

// Shared callback for SaveFragment observers and adapter hooks; caseIndex selects the handler.
class SaveFragmentCallback(
    private val fragment: SaveFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    /**
     * Dispatches purely on caseIndex, so one instance always runs the same branch. Any index
     * outside 0..11, including the 12 assigned in the shopping list branch below, reaches the
     * final else.
     */
    override fun invoke(data: Any?) {
        when (caseIndex) {
            // Case 0 ignores data entirely and only asks the fragment to reload.
            0 -> fragment.refreshData()
            1 -> {
                // A non-null cast, so null data throws here instead of being skipped.
                when (val state = data as PublicationLoadingState) {
                    is PublicationLoadingState.Loading -> fragment._binding?.layoutWeeklyAdCarousel?.let { container ->
                        container.layoutProgress.progressBar.visibility = View.VISIBLE
                        // While loading, only the progress bar shows; the carousel stays hidden
                        // until a Success state decides the layout.
                        container.rvWeeklyAdCarousel.visibility = View.GONE
                    }

                    is PublicationLoadingState.Failure -> fragment._binding?.layoutWeeklyAdCarousel?.let { container ->
                        container.layoutProgress.progressBar.visibility = View.GONE
                        container.rvWeeklyAdCarousel.visibility = View.GONE
                        // On failure the error image becomes the tap target, and its listener
                        // receives the failed state together with the fragment.
                        val errorTile = container.layoutWeeklyAdError
                        errorTile.imgWeeklyAdError.visibility = View.VISIBLE
                        errorTile.imgWeeklyAdError.setOnClickListener(
                            DispatchingClickListener(17, state, fragment)
                        )
                    }

                    is PublicationLoadingState.Success -> {
                        val list = state.flyers
                        // The list goes to the carousel adapter before the layout is chosen, so
                        // the adapter holds it even when the single-item layout is shown.
                        fragment.weeklyAdCarouselAdapter.submitList(list)
                        fragment._binding?.layoutWeeklyAdCarousel?.let { container ->
                            container.layoutProgress.progressBar.visibility = View.GONE
                            val errorImage = container.layoutWeeklyAdError.imgWeeklyAdError
                            errorImage.visibility = View.GONE
                            container.vgSingleItem.visibility = View.GONE
                            // Progress, error image, single-item group and carousel are all hidden
                            // first, so exactly one of them is turned back on by the size checks
                            // below.
                            container.rvWeeklyAdCarousel.visibility = View.GONE

                            // A null or empty flyer list goes to the outer else and shows only the
                            // error image.
                            if (!list.isNullOrEmpty()) {
                                // With one flyer the single-item card is used instead of the
                                // carousel; with two or more the carousel is shown.
                                if (list.size == 1) {
                                    errorImage.visibility = View.GONE
                                    container.vgSingleItem.visibility = View.VISIBLE
                                    container.rvWeeklyAdCarousel.visibility = View.GONE
                                    val weeklyAd = list[0]

                                    // Fetches the same carousel binding again, so singleContainer
                                    // and container refer to the same layout.
                                    fragment._binding?.layoutWeeklyAdCarousel?.let { singleContainer ->
                                        val days =
                                            if (weeklyAd.endDate != null && DateTimeUtil.isDateInPast(
                                                    weeklyAd.endDate
                                                )
                                            ) {
                                                // The card title says the ad is gone only when an
                                                // end date exists and lies in the past; a null end
                                                // date or a future one gets the normal description.
                                                fragment.getString(R.string.this_ad_is_no_longer_available)
                                            } else {
                                                fragment.getString(R.string.ad_description)
                                            }
                                        singleContainer.tvSingleItemTitle.text = days

                                        // The click listener captures this flyer and the layout,
                                        // so each Success rebinds it to the current single flyer.
                                        singleContainer.vgSingleItem.setOnClickListener(
                                            IndexedClickListener(20, fragment, weeklyAd, singleContainer)
                                        )

                                        val layoutParams =
                                            singleContainer.imgSingleItem.layoutParams
                                        // The single image is stretched to the full width of its
                                        // parent before Glide loads into it.
                                        layoutParams.width =
                                            ViewGroup.LayoutParams.MATCH_PARENT

                                        // The gray placeholder shows during loading and is also
                                        // used when the load fails.
                                        Glide.with(fragment.requireContext())
                                            .load(weeklyAd.imageUrl)
                                            .placeholder(R.drawable.placeholder_gray_rect)
                                            .error(R.drawable.placeholder_gray_rect)
                                            .into(singleContainer.imgSingleItem)

                                        // The flyer type is compared with string resources, so
                                        // matching depends on the resource text equaling the type
                                        // value exactly.
                                        val type = weeklyAd.flyerType

                                        val startStr = weeklyAd.startDate

                                        // Publication and weekly ad types, and any unmatched type,
                                        // show "valid from" with the start date's day name; only
                                        // the this-week type shows "valid to" with the end date's
                                        // day name. A null date passes null as the format
                                        // argument.
                                        val validityText =
                                            if (type == fragment.getString(R.string.publications_type_helper) ||
                                                type == fragment.getString(R.string.weekly_ad_helper)
                                            ) {
                                                fragment.getString(
                                                    R.string.valid_from,
                                                    startStr?.let { DateTimeFormatter.getDayOfWeekName(it) }
                                                )
                                            } else if (type == fragment.getString(R.string.this_week_helper)) {
                                                fragment.getString(
                                                    R.string.valid_to,
                                                    weeklyAd.endDate?.let {
                                                        DateTimeFormatter.getDayOfWeekName(
                                                            it
                                                        )
                                                    }
                                                )
                                            } else {
                                                fragment.getString(
                                                    R.string.valid_from,
                                                    startStr?.let { DateTimeFormatter.getDayOfWeekName(it) }
                                                )
                                            }
                                        singleContainer.tvSingleItemValidity.text =
                                            validityText
                                    }
                                } else if (list.size > 1) {
                                    container.vgSingleItem.visibility = View.GONE
                                    errorImage.visibility = View.GONE
                                    container.rvWeeklyAdCarousel.visibility = View.VISIBLE
                                    fragment.weeklyAdCarouselAdapter.submitList(list)
                                } else {
                                    errorImage.visibility = View.VISIBLE
                                }
                            } else {
                                errorImage.visibility = View.VISIBLE
                                container.vgSingleItem.visibility = View.GONE
                                container.rvWeeklyAdCarousel.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            2 -> {
                // A non-null cast; InProgress needs no UI change and is ignored.
                when (val result = data as AddShoppingListItemState) {
                    is AddShoppingListItemState.InProgress -> {}
                    is AddShoppingListItemState.Success -> {
                        // The position from the result is checked against the adapter's current
                        // list, so a result whose row no longer exists changes nothing.
                        if (isValidIndex(result.position, fragment.getCouponsAdapter().currentList)) {
                            fragment.getViewModel()
                                .updateShoppingListItem(
                                    fragment.getCouponsAdapter(),
                                    result.position,
                                    result.isSuccess
                                )
                            // Cast without a type check, so a non-coupon row at that position
                            // throws.
                            val item =
                                fragment.getCouponsAdapter().currentList[result.position] as CouponCarouselItem.CouponItem
                            // Analytics records "success" or "fail" from the same isSuccess flag
                            // that picks the snackbar text below.
                            fragment.getViewModel().trackShoppingListAdd(
                                item,
                                result.position,
                                "Savings - Coupons",
                                if (!result.isSuccess) "fail" else "success"
                            )
                            // A true isSuccess shows the added-to-list text; a false one shows the
                            // removed-from-list text.
                            if (result.isSuccess) {
                                (fragment.activity as MainActivity).showSnackbarWithAction(
                                    fragment.getString(R.string.item_added_to_list)
                                )
                            } else {
                                (fragment.activity as MainActivity).showSnackbarWithAction(
                                    fragment.getString(R.string.item_removed_from_list)
                                )
                            }
                            // After each handled result, the adapter's shop-click hook is replaced
                            // with a new callback of index 12. That index falls through to the
                            // final else, which announces the shopping list state for the given
                            // position.
                            fragment.getCouponsAdapter().onShopClicked =
                                SaveFragmentCallback(fragment, 12)
                        }
                    }

                    is AddShoppingListItemState.Failure -> (fragment.activity as MainActivity).showMessage(
                        result.message
                    )
                }
            }

            3 -> {
                // An unchecked cast: generic types are erased, so element types are not verified
                // here.
                val list = data as List<CouponCarouselItem>
                fragment.getCouponsAdapter().submitList(list)
                fragment._binding?.layoutCouponCarousel?.rvCoupons?.let { recyclerView ->
                    val itemCount = list.size
                    // The accessibility delegate is given the count of the list just submitted.
                    AccessibilityHelper.setRecyclerViewAccessibilityDelegate(recyclerView, itemCount)
                }
            }

            4 -> {
                val state = data as CouponLoadingState
                // The check uses equality, so only Loading with a full search matches; Loading
                // with any other search type matches none of these branches and leaves the views
                // unchanged.
                if (state == CouponLoadingState.Loading(CouponSearchType.FULL_SEARCH)) {
                    fragment._binding?.layoutCouponCarousel?.apply {
                        layoutCouponNotLoadMsgBox.layoutCouponTechnicalIssueBox.visibility = View.GONE
                        rvCoupons.visibility = View.GONE
                        tvViewAllCoupon.visibility = View.GONE
                        layoutProgress.progressBar.visibility = View.VISIBLE
                    }
                } else if (state is CouponLoadingState.Loaded) {
                    val list = state.coupons

                    // An empty loaded list shows the no-coupons box without passing the empty list
                    // to the adapter.
                    if (list.isEmpty()) {
                        fragment._binding?.layoutCouponCarousel?.apply {
                            layoutProgress.progressBar.visibility = View.GONE
                            rvCoupons.visibility = View.GONE
                            tvViewAllCoupon.visibility = View.GONE
                            layoutCouponNotLoadMsgBox.layoutCouponTechnicalIssueBox.visibility = View.VISIBLE
                            layoutCouponNotLoadMsgBox.imgCouponIssue.setImageResource(R.drawable.no_coupon_ic)
                            layoutCouponNotLoadMsgBox.tvCouponIssueTitle.setText(R.string.no_coupons_title)
                            layoutCouponNotLoadMsgBox.tvCouponIssueMessage.setText(R.string.no_coupons_message)
                        }
                    } else {
                        // Non-empty results go through submitCoupons, not the submitList used by
                        // case 3.
                        fragment.getCouponsAdapter().submitCoupons(list)
                        fragment._binding?.layoutCouponCarousel?.apply {
                            layoutCouponNotLoadMsgBox.layoutCouponTechnicalIssueBox.visibility = View.GONE
                            rvCoupons.visibility = View.VISIBLE
                            tvViewAllCoupon.visibility = View.VISIBLE
                            layoutProgress.progressBar.visibility = View.GONE
                        }
                    }
                    // The clipped count is refreshed after every Loaded state, empty or not.
                    fragment.getViewModel().refreshCouponCount()
                } else if (state == CouponLoadingState.Failed) {
                    fragment._binding?.layoutCouponCarousel?.apply {
                        rvCoupons.visibility = View.GONE
                        layoutProgress.progressBar.visibility = View.GONE
                        tvViewAllCoupon.visibility = View.GONE
                        layoutCouponNotLoadMsgBox.layoutCouponTechnicalIssueBox.visibility = View.VISIBLE
                        // Only the failure branch shows the retry button; the empty-list branch
                        // does not change its visibility.
                        layoutCouponNotLoadMsgBox.btnRetry.visibility = View.VISIBLE

                        // The binding is read again so the retry listener receives the coupon
                        // carousel layout along with the fragment.
                        val couponCarousel = fragment._binding?.layoutCouponCarousel
                        couponCarousel?.layoutCouponNotLoadMsgBox?.btnRetry?.setOnClickListener(
                            DispatchingClickListener(
                                18,
                                couponCarousel,
                                fragment
                            )
                        )
                        layoutCouponNotLoadMsgBox.imgCouponIssue.setImageResource(R.drawable.ic_warinig)
                        layoutCouponNotLoadMsgBox.tvCouponIssueMessage.setText(R.string.error_coupons)
                    }
                }
            }

            5 -> {
                // Case 5 ignores data and asks the view model to sync shopping list state into the
                // coupons adapter.
                fragment.getViewModel().syncShoppingListState(fragment.getCouponsAdapter())
            }

            6 -> {
                // Only true shows the in-store member alert; false does nothing, and null throws
                // at this cast.
                if (data as Boolean) {
                    AlertServices(fragment.requireActivity()).showAlert(
                        fragment.getString(R.string.instore_coupon_member_offering),
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.ok),
                        null
                    )
                }
            }

            7 -> {
                // The pair is nullable, so a null value is ignored; it carries the adapter
                // position first and the new clip state second.
                val pair = data as Pair<Int, CouponClipState>?
                if (pair != null) {
                    val position = pair.first
                    val status = pair.second

                    if (isValidIndex(position, fragment.getCouponsAdapter().currentList)) {
                        // No analytics while the clip is still loading. When the outcome is
                        // recorded, UnClipped counts as "fail" and every other state as "success".
                        if (status != CouponClipState.Loading &&
                            fragment.getCouponsAdapter().currentList[position] is CouponCarouselItem.CouponItem
                        ) {
                            CouponAnalyticsHelper.trackCouponCarouselSelect(
                                (fragment.getCouponsAdapter().currentList[position] as CouponCarouselItem.CouponItem),
                                position,
                                "Savings - Coupons",
                                "clip",
                                fragment.getViewModel().getSearchName(),
                                "Coupons",
                                if (status == CouponClipState.UnClipped) "fail" else "success"
                            )
                        }
                        val couponListItem =
                            fragment.getCouponsAdapter().currentList[position]
                        if (couponListItem is CouponCarouselItem.CouponItem) {
                            // The clip state is set on the item object already in the adapter's
                            // list, so no new list is submitted. The explicit notifyItemChanged is
                            // what redraws that row.
                            couponListItem.clipState = status
                        }
                        fragment.getCouponsAdapter().notifyItemChanged(position)
                        // The optional adapter hook is told the position after the row has been
                        // redrawn.
                        fragment.getCouponsAdapter().onClipStateChanged?.invoke(position)
                        // The clipped count and the feedback popup update only when the coupon
                        // ends up clipped, with or without products.
                        if (status == CouponClipState.ClippedWithoutProducts || status == CouponClipState.ClippedWithProducts) {
                            fragment.updateClippedCouponsCount()
                            fragment.showQualtricsCouponOnActionPopUp()
                        }
                    }
                }
            }

            8 -> {
                // Loading and Success get their own branches; null or any other state falls into
                // else.
                when (data as CouponCountLoadingState?) {
                    CouponCountLoadingState.Loading -> {
                        fragment._binding?.layoutClippedCouponFab?.let { fab ->
                            fab.progressBarClippedCouponsFab.visibility = View.VISIBLE
                            fab.tvClippedCouponsFabCount.visibility = View.GONE
                        }
                    }

                    CouponCountLoadingState.Success -> {
                        fragment._binding?.layoutClippedCouponFab?.let { fab ->
                            fab.progressBarClippedCouponsFab.visibility = View.GONE
                            fab.tvClippedCouponsFabCount.visibility = View.VISIBLE
                        }
                        fragment.updateClippedCouponsCount()
                    }

                    else -> {
                        // On any other state the count text is cleared, both count and spinner are
                        // hidden, and the button icon size is set to 0.
                        fragment._binding?.layoutClippedCouponFab?.tvClippedCouponsFabCount?.text = ""
                        fragment._binding?.layoutClippedCouponFab?.let { fab ->
                            fab.progressBarClippedCouponsFab.visibility = View.GONE
                            fab.tvClippedCouponsFabCount.visibility = View.GONE
                            fab.fabClippedCoupons.iconSize = 0
                        }
                    }
                }
            }

            9 -> {
                // Only true triggers a refresh of the shopping list and coupon count.
                if (data as Boolean) {
                    fragment.getViewModel().refreshShoppingListAndCouponCount()
                }
            }

            10 -> {
                // A null exception is ignored. Messages are matched against exact literal strings,
                // so any other text produces no UI.
                val exception = data as MyException?
                if (exception != null) {
                    val messages = exception.messages
                    if (messages == "Server Down") {
                        // Server-down navigates through navigateIfCurrentDestination; the other
                        // two known messages show an error dialog with the matching text.
                        fragment.navigateIfCurrentDestination(R.id.serverDownFragment, null)
                    } else if (messages == "API failure") {
                        AlertServices(fragment.requireActivity()).showAlertDialog(
                            fragment.resources.getString(R.string.alert_error_title),
                            fragment.resources.getString(R.string.api_failure_message)
                        )
                    } else if (messages == "Something went wrong") {
                        AlertServices(fragment.requireActivity()).showAlertDialog(
                            fragment.resources.getString(R.string.alert_error_title),
                            fragment.resources.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }

            11 -> {
                // The position is cast to non-null Int before the accessibility check.
                val itemPosition = data as Int
                val accessibilityManager =
                    fragment.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                // The announcement runs only when an accessibility service is enabled. It is
                // launched in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed.
                if (accessibilityManager.isEnabled) {
                    fragment.lifecycleScope.launch {
                        fragment.announceCouponClipState(itemPosition)
                    }
                }
            }

            else -> {
                // Reached by index 12 and any other unmatched index. It announces the shopping
                // list state for the position, again only when accessibility is enabled.
                val itemPosition = data as Int
                val accessibilityManager2 =
                    fragment.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (accessibilityManager2.isEnabled) {
                    fragment.lifecycleScope.launch {
                        fragment.announceShoppingListState(itemPosition)
                    }
                }
            }
        }
    }
}
