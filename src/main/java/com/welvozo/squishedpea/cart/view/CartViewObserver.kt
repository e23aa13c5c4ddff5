/*
 * Turns cart view-model emissions into screen updates, navigation and analytics for a
 * CartFragment, with one class serving many observers. Each instance is a function of one untyped
 * value, and its integer type picks which branch of invoke runs and how the value is cast.
 * Branches reach back into the fragment's binding, adapters, view model and navigation helpers.
 * View changes go through null-safe binding calls, so they are skipped while the binding is null,
 * but navigation in the same branch still runs. Case 0 attaches a second instance, of type 10, to
 * the snap amount, and that instance's emissions land in the final else branch.
 */
package com.welvozo.squishedpea.cart.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.CmsContentV2CartQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.timeslot.DropFerryBottomSheetFragment
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.formatDouble
import com.welvozo.squishedpea.utils.extension.loadImage
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.safeString
import com.welvozo.squishedpea.view.MainActivity
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Implements the function type rather than Observer, so an instance can be wrapped in an androidx
 * Observer, as snapAmountObserver is. The type value is fixed per instance: 0 through 9 have their
 * own branch, and any other value runs the else branch, which expects a Double.
 */
class CartViewObserver(val fragment: CartFragment, val type: Int) : (Any?) -> Unit {

    /**
     * Lazy, so the same Observer instance is reused each time case 0 sees SNAP_APPLIED. LiveData
     * ignores a repeated observe call with an observer already registered for the same owner, so
     * repeated emissions don't add duplicate snap-amount callbacks.
     */
    private val snapAmountObserver by lazy { Observer<Any?>(CartViewObserver(fragment, 10)) }

    /**
     * Each branch casts value to what its source emits, and a mismatched type fails at the cast.
     * The non-null casts in branches 0, 1, 2, 3, 5, 6, 8 and 9 also throw on null.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val paymentMethod = value as String
                if (paymentMethod == "SNAP_APPLIED") {
                    // The spinner stays up until a later emission hides it, such as case 2 or a
                    // false in case 7.
                    fragment._binding?.progressBarLayout?.root?.visibility = View.VISIBLE
                    fragment.cartViewModel.snapAmount.observe(
                        fragment.viewLifecycleOwner,
                        snapAmountObserver
                    )
                }
            }

            1 -> {
                val isSuccess = value as Boolean
                // A false result does nothing, leaving the cart and the spinner as they are.
                if (isSuccess) {
                    fragment._binding?.progressBarLayout?.root?.visibility = View.VISIBLE
                    fragment.cartViewModel.refreshCart()
                }
            }

            2 -> {
                val isRestrictedFlag = value as Boolean
                // The spinner is hidden before the loading check, so it goes away even when no
                // navigation follows.
                fragment._binding?.progressBarLayout?.root?.visibility = View.GONE
                // A null isLoading counts as not loading. Only an explicit true blocks the
                // navigation below.
                if (fragment.cartViewModel.isLoading.value != true) {
                    if (isRestrictedFlag) {
                        // A restricted cart reaches the checkout summary directly. For a
                        // ferry-eligible zip code, it gets there only after the ferry bottom sheet
                        // closes.
                        if (fragment.ortecZipUtility.isFerryEligible(fragment.cartViewModel.serviceLocation.zipCode)) {

                            val bottomSheetFragment = DropFerryBottomSheetFragment()
                            val bundle = Bundle()
                            bundle.putBoolean("ortecBottomSheetMethodSelector", true)
                            bottomSheetFragment.arguments = bundle
                            bottomSheetFragment.show(fragment.parentFragmentManager, fragment.fragmentName)

                            AnalyticsHelper.logClick(
                                "learn more about ferry pickup locations",
                                linkText = "Learn More",
                                eventContent = "How Ferry Orders Work",
                                pageName = "Choose a Store"
                            )

                            // The checkout navigation is attached as the dismiss action, so the
                            // cart screen stays put until the sheet is closed.
                            bottomSheetFragment.onDismissAction = {
                                fragment.navigateToCheckoutSummary()
                            }

                        } else {
                            fragment.navigateToCheckoutSummary()
                        }
                    } else {
                        // An unrestricted cart goes to payment instead. The remote flag picks the
                        // payment list, titled with the select-payment string, over the
                        // add-payment screen.
                        if (fragment.remoteConfig.featureRemoveCardMandate) {
                            val showSelectedCard = fragment.getString(R.string.cart_select_payment_method)
                            fragment.navigateWithDirections(
                                CartFragmentDirections.ActionCartFragmentToPaymentListFragment(
                                    showSelectedCard
                                )
                            )
                        } else {
                            fragment.navigateWithDirections(
                                CartFragmentDirections.ActionCartFragmentToAddPaymentFragment()
                            )
                        }
                    }
                }
            }

            3 -> {
                (value as CartViewModel.CartState).run {
                    fragment.updateCartState(this)
                }
            }

            4 -> {
                // The cart refreshes for every value, including false and null.
                val isSuccess = value as Boolean?
                fragment.cartViewModel.refreshCart()
            }

            5 -> {
                val productId = value as String
                // Opens product detail through a deep link carrying the product ID, with this
                // fragment's name as the source. The three booleans are passed to productDetailUri
                // as they stand.
                fragment.navigateToUri(
                    DeeplinkConstant.productDetailUri(
                        productId,
                        fragment.fragmentName,
                        false,
                        true,
                        true
                    ),
                    null
                )
            }

            6 -> {
                val cancelOrderState = value as CartViewModel.CancelOrderState
                // All three adapters are redrawn for every cancel state, not only for failure or
                // success.
                fragment.adapter.notifyDataSetChanged()
                fragment.completeYourCartAdapter.notifyDataSetChanged()
                fragment.pastPurchaseCarouselAdapter.notifyDataSetChanged()

                // Only the failure and success states log analytics. Any other state stops after
                // the redraw.
                if (cancelOrderState is CartViewModel.CancelOrderState.CancelOrderStateFailed) {
                    // The failure message is shown through MainActivity. requireActivity throws if
                    // the fragment is detached, and the cast fails if the host is another
                    // activity.
                    fragment.trackEcommerceEvent(
                        eventName = "cancel order confirmed",
                        eCommEventAction = "fail",
                        siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Cart)
                    )
                    (fragment.requireActivity() as MainActivity).showMessage(cancelOrderState.message)
                } else if (cancelOrderState is CartViewModel.CancelOrderState.CancelOrderStateSuccess) {
                    fragment.trackEcommerceEvent(
                        eventName = "cancel order confirmed",
                        eCommEventAction = "success",
                        siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Cart)
                    )
                    // Success also logs a refund event carrying the view model's refund flag.
                    fragment.cartViewModel.logCancelOrderRefundEvent(
                        siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Cart),
                        refundAllowed = fragment.cartViewModel.isRefundAllowed
                    )
                }
            }

            7 -> {
                (value as Boolean?)?.run {
                    // Null is skipped by the safe call, so only an explicit true or false changes
                    // the spinner.
                    fragment._binding?.progressBarLayout?.root?.visibility =
                        if (this) View.VISIBLE else View.GONE
                }
            }

            8 -> {
                val list = value as List<CmsContentV2CartQuery.RegionContent>
                // Shared with the click listeners, which read the key when clicked
                val kwmHeaderKey = Ref.ObjectRef<String>()
                // Both keys start empty, so a listener reads an empty key, never null, when its
                // region is missing.
                kwmHeaderKey.element = ""
                val kwmFooterKey = Ref.ObjectRef<String>()
                kwmFooterKey.element = ""

                /**
                 * KWM Header
                 */
                val kwmHeaderSection = list.firstOrNull {
                    // Header data comes from the first region named cart_view, and only from that
                    // region's first content entry. Later matches and entries are ignored.
                    it.onRegionContent?.region == "cart_view"
                }
                // The key falls back to empty when the region or its contents are missing. For
                // example, a list with no cart_view region leaves the key empty and draws no
                // header.
                kwmHeaderKey.element = kwmHeaderSection?.onRegionContent?.contents?.firstOrNull()?.key ?: ""
                kwmHeaderSection?.onRegionContent?.contents?.firstOrNull()?.scheduledContentData?.run {
                    fragment._binding?.cmsMediumTile?.let { cmsMediumTile ->

                        //KWM Header image
                        this.contentImage?.let { contentImage ->
                            cmsMediumTile.cmsMediumTileContainer.visibility = View.VISIBLE
                            // The tile container is shown only when there is an image, and the
                            // view-list event is logged only in that case.
                            cmsMediumTile.imgCmsMediumTile.loadImage(contentImage, null)
                            // storeId falls back to empty while the view model has none. The
                            // logged contents key is the one read just above.
                            AnalyticsHelper.logViewItemList(
                                this,
                                storeId = fragment.cartViewModel.storeId.value ?: "",
                                siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Cart),
                                itemListName = "kwm header",
                                itemListId = "cart_view",
                                tileType = "kwm header",
                                contentsKey = kwmHeaderKey.element
                            )
                        }

                        //KWM Header headlineMobile
                        this.headlineCopy?.run {
                            cmsMediumTile.headlineText.visibility = View.VISIBLE
                            cmsMediumTile.headlineText.text = this
                        }

                        //KWM Header bodyMobile
                        this.bodyCopy?.run {
                            cmsMediumTile.bodyText.visibility = View.VISIBLE
                            cmsMediumTile.bodyText.text = this
                        }

                        /**
                         * KWM Header URL navigation
                         */
                        val kwmHeaderUrlNavigationListener = CartKwmLinkListener(
                            this,
                            fragment,
                            kwmHeaderKey,
                            0
                        )

                        // Passing 0 marks this as the header listener, and the footer passes 1.
                        // The listener is set whenever scheduled content exists, even when no
                        // image made the container visible.
                        cmsMediumTile.cmsMediumTileContainer.setOnClickListener(
                            kwmHeaderUrlNavigationListener
                        )
                    }
                }


                /**
                 * KWM Footer
                 */
                val kwmFooterSection = list.firstOrNull {
                    // The footer follows the header, but reads its image and copy from the first
                    // part of the cart_footer content, using the mobile fields.
                    it.onRegionContent?.region == "cart_footer"
                }
                kwmFooterKey.element = kwmFooterSection?.onRegionContent?.contents?.firstOrNull()?.key ?: ""
                kwmFooterSection?.onRegionContent?.contents?.firstOrNull()?.scheduledContentData?.run {
                    fragment._binding?.nativeShelfHeader?.let { nativeShelfHeader ->

                        //KWM Footer image
                        this.parts?.firstOrNull()?.contentImageMobile?.let { contentImageMobile ->
                            nativeShelfHeader.nativeShelfHeaderContainer.visibility = View.VISIBLE
                            // If the image fails to load, the title and subtitle text sizes change
                            // to 20 and 16 scaled pixels.
                            nativeShelfHeader.nativeShelfHeaderImage.loadImage(contentImageMobile,
                                errorCallback = {
                                    nativeShelfHeader.nativeShelfHeaderTitle.textSize = 20f
                                    nativeShelfHeader.nativeShelfHeaderSubtitle.textSize = 16f
                                })
                            // Logged with the same itemListId as the header, so only the list
                            // name, tile type and contents key tell the two apart.
                            AnalyticsHelper.logViewItemList(
                                this,
                                storeId = fragment.cartViewModel.storeId.value ?: "",
                                siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Cart),
                                itemListName = "kwm footer",
                                itemListId = "cart_view",
                                tileType = "kwm footer",
                                contentsKey = kwmFooterKey.element
                            )
                        }

                        //KWM Footer headline
                        this.parts?.firstOrNull()?.headlineCopyMobile?.run {
                            // Unlike the header, missing footer copy hides its view. The run block
                            // returns Unit, which is non-null, so the elvis branch runs only when
                            // parts is null or empty or the headline is null.
                            nativeShelfHeader.nativeShelfHeaderTitle.text = this
                        } ?: run {
                            nativeShelfHeader.nativeShelfHeaderTitle.visibility = View.GONE
                        }

                        //KWM Footer bodyMobile
                        this.parts?.firstOrNull()?.bodyCopyMobile?.run {
                            nativeShelfHeader.nativeShelfHeaderSubtitle.text = this
                        } ?: run {
                            // The subtitle follows the same rule.
                            nativeShelfHeader.nativeShelfHeaderSubtitle.visibility = View.GONE
                        }

                        /**
                         * KWM Footer URL navigation
                         */
                        val kwmFooterUrlNavigationListener = CartKwmLinkListener(
                            this,
                            fragment,
                            kwmFooterKey,
                            1
                        )

                        nativeShelfHeader.nativeShelfHeaderContainer.setOnClickListener(
                            kwmFooterUrlNavigationListener
                        )
                    }
                }
            }

            9 -> {
                // Only a failure is surfaced, through the state's message, and every other note
                // state is ignored. activity is nullable, so the cast throws if the fragment is
                // detached.
                when (val noteState = value as CartViewModel.AddOrDeleteCartItemNoteState) {
                    is CartViewModel.AddOrDeleteCartItemNoteState.AddOrDeleteCartItemNoteFailed -> {
                        (fragment.activity as MainActivity).showMessage(noteState.message)
                    }
                    else -> {}
                }
            }

            else -> {
                (value as Double?)?.takeIf { it > 0 }?.let {
                    // Reached by the type-10 snap-amount observer. Null, zero and negative amounts
                    // are dropped by takeIf.
                    fragment.cartViewModel.run {
                        Objects.toString(activeCoupon)
                        // Without an active coupon, the screen navigates to the empty-cart
                        // destination instead.
                        if (activeCoupon != null) {
                            // With a subtotal but no EBT amount applied yet, open the SNAP benefit screen
                            if (fragment.subtotal <= 0.0 || (fragment.cartViewModel.order.orderSummary?.ebtAmountApplied
                                    ?: 0.0) > 0.0) {
                                // For example, a subtotal of 25.0 with ebtAmountApplied null (read
                                // as 0.0) opens the SNAP screen. A subtotal of 25.0 with 5.0
                                // applied, or a subtotal of 0.0, reloads the cart instead.
                                fragment.cartViewModel.reloadCart()
                            } else {
                                // The formatted EBT subtotal goes into the deep link. The optional
                                // chain yields null when the summary or price is missing, and
                                // safeString receives that null.
                                fragment.navigateToUri(
                                    DeeplinkConstant.applySnapBenefitUri(
                                        null,
                                        fragment.cartViewModel.order.orderSummary?.ebtSubtotalPrice?.formatDouble().safeString(),
                                        false,
                                        true,
                                        false
                                    ),
                                    null
                                )
                            }
                        } else {
                            fragment.navigateWithDirections(
                                CartFragmentDirections.emptyCartAction()
                            )
                        }
                    }
                }
            }
        }
    }
}
