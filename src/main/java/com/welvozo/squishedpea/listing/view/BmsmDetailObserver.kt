/*
 * Handles values sent to BmsmDetailFragment, where caseIndex decides what kind of value p1 carries
 * and how it changes the screen. Back events go to initiateBackEvent. A Pair switches the header
 * between the cart-details text and the clipped-coupon views. Product loading states drive the
 * progress bar, the error box and the adapter list. Fulfillment changes rewrite quantities and
 * coupon state, and cart update states refresh the UI cart, open sheets or dialogs and show
 * messages, then reset the state in MainActivityViewModel. Every list change starts from
 * bmsmDetailProductAdapter's differ.currentList and ends in submitList on that adapter.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.epsilon.viewmodel.EpsilonViewModel
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.listing.data.model.FulFillState
import com.welvozo.squishedpea.listing.viewmodel.BmsmDetailViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.getCartData
import com.welvozo.squishedpea.utils.getProductUnit
import com.welvozo.squishedpea.utils.setUiCart
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel

/**
 * Each instance is bound to one caseIndex, and invoke casts p1 to the type that index expects, so
 * a value of another type throws ClassCastException. Index 4 and above all fall into the product
 * update branch.
 */
class BmsmDetailObserver(val fragment: BmsmDetailFragment, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val callback = p1 as OnBackPressedCallback
                // The callback cast only checks the type; the back press itself is delegated to
                // the fragment.
                fragment.initiateBackEvent()
            }
            1 -> {
                // The first element must be a Boolean; the second is only used as a format
                // argument for the cart-details text.
                val resultPair = p1 as Pair<*, *>
                // toggle the cart details text and the clipped coupon views
                fragment._binding?.let { binding ->
                    binding.cardBmsmdetailsHeader?.let {
                        val tvBmsmCouponClippedSave = it.tvBmsmCouponClippedSave
                        val ivBmsmCouponCheck = it.ivBmsmCouponCheck
                        val tvBmsmCartDetails = it.tvBmsmCartDetails
                        val isShoppingFor = resultPair.first as Boolean
                        // A true flag shows the check icon and the clipped-save text and hides the
                        // cart details; false does the opposite and refills the cart-details text.
                        if (isShoppingFor) {
                            tvBmsmCartDetails.visibility = View.GONE
                            ivBmsmCouponCheck.visibility = View.VISIBLE
                            tvBmsmCouponClippedSave.visibility = View.VISIBLE
                        } else {
                            tvBmsmCartDetails.visibility = View.VISIBLE
                            ivBmsmCouponCheck.visibility = View.GONE
                            tvBmsmCouponClippedSave.visibility = View.GONE
                            // The numeric resource id is formatted with resultPair.second as its
                            // argument.
                            val cartQuantityText = fragment.getString(2132017430, resultPair.second)
                            tvBmsmCartDetails.text = cartQuantityText
                        }
                    }
                }
            }
            2 -> {
                val type = p1 as BmsmDetailViewModel.ProductResultState
                when (type) {
                    is BmsmDetailViewModel.ProductResultState.Loading -> {
                        // Loading hides any earlier no-coupon message so it does not stay visible
                        // under the progress bar.
                        fragment._binding?.couponNotLoadMsgBox?.txtNoCouponMsg?.visibility = View.GONE

                        fragment._binding?.progressBar?.progressBar?.visibility = View.VISIBLE
                    }

                    is BmsmDetailViewModel.ProductResultState.Success -> {
                        fragment._binding?.couponNotLoadMsgBox?.txtNoCouponMsg?.visibility = View.GONE

                        val productList = type.items

                        // Success hides the progress bar and error message, then replaces the
                        // adapter contents with the loaded items.
                        fragment.hideProgressBar()

                        fragment.bmsmDetailProductAdapter.submitList(productList)
                    }

                    is BmsmDetailViewModel.ProductResultState.NoProducts -> {
                        // NoProducts and Errors are handled the same way: the progress bar is
                        // hidden and the coupon load error is shown.
                        fragment.hideProgressBar()

                        fragment.showCouponLoadError()
                    }

                    is BmsmDetailViewModel.ProductResultState.Errors -> {
                        fragment.hideProgressBar()
                        fragment.showCouponLoadError()
                    }
                }
            }

            3 -> {
                // The FulFillState carries the row index, the new quantity, the clipping flag in
                // flag, the coupon id in name, and shouldNotifyChanged.
                val stateData = p1 as FulFillState

                val currentItems = fragment.bmsmDetailProductAdapter.differ.currentList

                // The index is checked with isValidIndex against the adapter's current list; if
                // the check fails, nothing changes.
                if (stateData.index.isValidIndex(currentItems)) {
                    // Only product rows are updated; any other row type at that index is ignored.
                    when (val item = currentItems[stateData.index]) {
                        is ProductListViewModel.DataItem.ProductItem -> {
                            val product = item.product

                            // The regular coupon takes priority over the scanned one, and when
                            // both are null the row gets a plain quantity update.
                            val coupon =  item.couponItem ?: item.scanCouponItem

                            val index = stateData.index

                            val newQuantity = stateData.quantity

                            val isClipping = stateData.flag

                            if(coupon != null){
                                // Free-offer products record the coupon in getCouponsList; all
                                // others use getClippedCouponsList.
                                val listTobeAdded = if(product.isFreeOffer) fragment.bmsmDetailProductAdapter.getCouponsList
                                else fragment.bmsmDetailProductAdapter.getClippedCouponsList

                                val couponId = stateData.name

                                // The coupon id is toggled in the chosen list according to
                                // isClipping, before the row list is rebuilt.
                                CouponHelper.toggleStringInList(couponId, listTobeAdded, isClipping)

                                // The quantity is written into a new list built from the adapter's
                                // current list, so the coupon step below works on the updated
                                // quantities.
                                val list = fragment.bmsmDetailViewModel.updateQuantityInList(index, newQuantity, fragment.bmsmDetailProductAdapter.differ.currentList, isClipping)

                                val isDigitalCoupon = product.isDigitalCoupon

                                // The product's isDigitalCoupon value is passed as
                                // isProductVariation, and the result of this step is what gets
                                // submitted.
                                val listCoupon = CouponHelper.applyProductCouponFulfillment(
                                    responseData = list,
                                    coupon = coupon,
                                    isClipping = isClipping,
                                    isProductVariation = isDigitalCoupon
                                )
                                fragment.bmsmDetailProductAdapter.submitList(listCoupon)
                            }else{
                                // With no coupon, only the quantity and clipping flag are applied.
                                val list = fragment.bmsmDetailViewModel.updateQuantityInList(index, newQuantity, fragment.bmsmDetailProductAdapter.differ.currentList, isClipping)

                                fragment.bmsmDetailProductAdapter.submitList(list)
                            }

                            // An explicit notifyItemChanged for the row is sent only when
                            // shouldNotifyChanged is false, on top of the submitted list.
                            if (stateData.shouldNotifyChanged.not()) {
                                fragment.bmsmDetailProductAdapter.notifyItemChanged(index)
                            }
                        }

                        else -> {
                        }
                    }
                }
            }

            else -> {
                // The cast allows null, and null matches the empty branch below; the reset of the
                // product update state after the when runs for every state, null included.
                val productUpdateState = p1 as ProductViewModel.ProductUpdateState?
                when (productUpdateState) {
                    is ProductViewModel.ProductUpdateState.QuantityUpdateSuccess ->{
                        val itemUpdateData = productUpdateState.itemUpdateData

                        // shouldUpdateUiCart decides what setUiCart gets, together with the cart
                        // data built from the MainActivityViewModel cart state and the coroutine
                        // context of its UI cart repository.
                        val bUiCartList = itemUpdateData.shouldUpdateUiCart()

                        setUiCart(
                            bUiCartList,
                            fragment.activity as MainActivity,
                            getCartData(
                                fragment.requireContext(),
                                (fragment.mainActivityViewModelLazy.value as MainActivityViewModel).cartRepository.cartState.cart
                            ),
                            (fragment.mainActivityViewModelLazy.value as MainActivityViewModel).uiCartRepository.getCoroutineContext(),
                            false
                        )

                        // Only quick-add updates rewrite the visible list here; other add-to-cart
                        // sources leave the adapter as it is.
                        when(itemUpdateData.addToCartSourceType){
                            AddToCartSourceType.QUICK_ADD -> {

                                val productList = fragment.bmsmDetailProductAdapter.differ.currentList

                                    // An empty list is skipped, so no update is attempted for a
                                    // position that cannot exist. For example, position 2 with
                                    // quantity 3 on a filled list submits a copy with that row's
                                    // quantity set to 3 and isClipped false.
                                    if (productList.isNotEmpty()) {
                                        val newList = fragment.bmsmDetailViewModel.updateQuantityInList(itemUpdateData.position, newQuantity = itemUpdateData.quantity, responseData = productList, isClipped = false)
                                        fragment.bmsmDetailProductAdapter.submitList(newList)
                                    }
                            }

                            else -> {

                            }
                        }
                    }

                    is ProductViewModel.ProductUpdateState.ProductRestriction -> {
                        // The store detail is read from the cart's service location and may be
                        // null when no location is set; the sheet is opened either way.
                        val serviceLocationData: ServiceLocationData? = fragment.bmsmDetailViewModel.cartRepository.cartState.serviceLocation

                        val storeDetailData = serviceLocationData?.storeDetail


                        ProductRestrictionBottomSheetFragment(storeDetailData = storeDetailData, isModalitySwitch = false).show(fragment.parentFragmentManager, fragment.getFragmentName())

                        // The item update is handled after the restriction sheet is shown, as is
                        // also done for errors, cancel-order and snackbar states.
                        fragment.handleCartItemUpdate(productUpdateState.itemUpdateData)
                    }

                    is ProductViewModel.ProductUpdateState.QuantityReachedMax -> {
                    }

                    is ProductViewModel.ProductUpdateState.QuantityUpdateError -> {
                        // The error state has no UI of its own here; it is handled only through
                        // handleCartItemUpdate.
                        fragment.handleCartItemUpdate(productUpdateState.itemUpdateData)
                    }

                    is ProductViewModel.ProductUpdateState.CancelOrderDialog -> {
                        (fragment.activity as MainActivity).showCancelOrderConfirmation(
                            0,
                            item = fragment.productViewModelLazy.value,
                            isItemUpdateMessage = true,
                            response = productUpdateState.itemUpdateData,
                            cancelOrderCallback = {
                                fragment.handleCartItemUpdate(productUpdateState.itemUpdateData)
                            }
                        )
                    }

                    // HapticFeedback is matched by equality, not with is, because it is a single
                    // object.
                    ProductViewModel.ProductUpdateState.HapticFeedback -> {
                        Utility.hapticFeedback(fragment.requireContext())
                    }

                    is ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet -> {
                        // Every field of the update data is passed one by one to the dialog, along
                        // with the current UI cart list and the product's unit, and the fragment
                        // supplies the listener for the dialog's result.
                        val itemUpdateData = productUpdateState.itemUpdateData
                        val uiCartList = (fragment.mainActivityViewModelLazy.value as MainActivityViewModel).uiCartRepository.uiCartList
                        val unit = getProductUnit(itemUpdateData.product)
                        val fragmentManager = fragment.parentFragmentManager
                        val listener = fragment.getAddToOrderListeners(productUpdateState.itemUpdateData)

                        AddToOrderDialogFragment.showDialog(
                            uiCartList,
                            unit,
                            itemUpdateData.productName,
                            itemUpdateData.imageUrl,
                            itemUpdateData.productId,
                            itemUpdateData.position,
                            itemUpdateData.quantity,
                            itemUpdateData.price,
                            itemUpdateData.regularPrice,
                            itemUpdateData.size,
                            itemUpdateData.fulfillmentType,
                            itemUpdateData.brandName,
                            itemUpdateData.unitPrice,
                            fragmentManager,
                            listener
                        )
                    }

                    is ProductViewModel.ProductUpdateState.SendEpsilonEvent -> {
                        (fragment.epsilonViewModelLazy.value as EpsilonViewModel)
                            .sendEvent(
                                eventType = productUpdateState.eventType,
                                eventInvokedPage = fragment.requireActivity().packageName,
                                storeId = Utility.getStoreId(
                                    fragment.requireActivity()
                                ),
                                banner = Utility.getBanner(fragment.requireActivity())
                            )
                    }

                    is ProductViewModel.ProductUpdateState.SnackBarMessage -> {
                        // The cart item update is handled before the message is shown, whichever
                        // display path follows.
                        fragment.handleCartItemUpdate(productUpdateState.itemUpdateData)

                        // The exact type "ALERT" opens an alert dialog; any other type shows the
                        // message through MainActivity, with a string resource used instead when
                        // the message is empty.
                        if (productUpdateState.type == "ALERT") {
                            AlertDialogHelper.showAlertDialog(
                                fragment.requireContext(),
                                productUpdateState.message
                            )
                        } else {
                            (fragment.activity as MainActivity).showMessage(productUpdateState.message.ifEmpty { fragment.getString(2132019915) })
                        }
                    }

                    // A null state does nothing here but still leads to the reset below.
                    null -> {

                    }
                }

                (fragment.mainActivityViewModelLazy.value as MainActivityViewModel).resetProductUpdateState()

            }
        }
    }
}
