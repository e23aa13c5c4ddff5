/*
 * Routes each value passed to invoke to one handler, picked by the branch number fixed at
 * construction: branches 0 to 11 plus a fallback for any other number. Every handler works on the
 * same ProductBarcodeScannerDialogFragment, reading and writing its binding, view models and
 * fields. The handlers cover camera start-up and permission, barcode detection, product lookup
 * results, the scanned-coupon list, coupon clipping and clicks, shopping-list and cart updates,
 * and scan analytics. State passes between branches through the fragment. Branch 1 sets
 * cameraProvider and branch 2 unbinds it. Branch 2 sets currentSearchText and the fallback reads
 * it. Branch 6 sets currentProductItem, and branches 7, 8 and 11 copy or change it and rebind it.
 */
package com.welvozo.squishedpea.listing.view

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.SearchFilterAnalyticsHelper
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.checkout.view.CancelOrderCallback
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.listing.data.model.withClippedState
import com.welvozo.squishedpea.listing.view.adapter.CouponClickParams
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsState
import com.welvozo.squishedpea.registration.viewmodel.BarcodeWorkflowViewModel
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.helper.StoreFrontAnalyticsHelper
import com.welvozo.squishedpea.shop.helper.ShopAnalyticsHelper
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.getCartCountText
import com.welvozo.squishedpea.utils.handleCartUpdate
import com.welvozo.squishedpea.utils.orEmptyString
import com.welvozo.squishedpea.utils.requestCameraPermission
import com.welvozo.squishedpea.utils.extension.cancel
import com.welvozo.squishedpea.utils.extension.isInRange
import com.welvozo.squishedpea.utils.extension.navigateTo
import com.welvozo.squishedpea.utils.extension.navigateToDeeplink
import com.welvozo.squishedpea.view.MainActivity
import timber.log.Timber

/**
 * A single Function1 implementation lets one class serve as the callback for many values of
 * different types. Each instance is tied to one branch, and that branch decides how p1 is read. A
 * branch number outside 0 to 11 never fails; it runs the scan-analytics fallback.
 */
class ProductBarcodeScannerObserver(
    val dialogFragment: ProductBarcodeScannerDialogFragment,
    val branch: kotlin.Int
) : kotlin.Function1<kotlin.Any?, kotlin.Unit> {
    /**
     * p1 is cast without checks to the type the chosen branch expects, so each instance must only
     * be given values of that type. Branches 0, 4, 8, 9 and 10 cast to non-null types and need a
     * non-null value. The other branches accept null.
     */
    override fun invoke(p1: kotlin.Any?) {
        val fragment = dialogFragment
        when (branch) {
        0 -> {
            
                // A true value closes the camera permission dialog if one exists. A false value
                // starts observeBarcodeImage on the fragment.
                if (p1 as Boolean) {
                    // also runs only when the dialog is non-null, and the isShowing check means
                    // dismiss is only called on a dialog that is on screen.
                    fragment
                        .cameraPermissionDialog?.also { if (it.isShowing) fragment.cameraPermissionDialog?.dismiss() }
                } else {
                    fragment.observeBarcodeImage()
                }
            
        }
        1 -> {
            
                // The provider is stored before the permission status is posted. postValue
                // delivers the checkSelfPermission result (PERMISSION_GRANTED or
                // PERMISSION_DENIED) later, on the main thread, so anything that reacts to
                // cameraPermission finds cameraProvider already set.
                fragment.cameraProvider = p1 as ProcessCameraProvider?
                fragment.productBarcodeScannerViewModel.cameraPermission.postValue(ContextCompat.checkSelfPermission(
                    fragment.productBarcodeScannerViewModel.getApplication<Application>(),
                    Manifest.permission.CAMERA
                ))
            
        }
        2 -> {
            
                // Only the two detection states are handled; any other state, and null, falls into
                // the empty else.
                when (val state = p1 as BarcodeWorkflowViewModel.BarcodeState?) {
                    is BarcodeWorkflowViewModel.BarcodeState.DetectedBarcode -> {
                        val image = state.image
                        // With scan-and-save enabled, only the progress indicator is shown.
                        // Otherwise the detected frame replaces the live camera controls, so the
                        // user sees the image the barcode came from.
                        if (fragment.isScanAndSaveEnabled) {
                            fragment.setProgressVisible(true, isConnectionIssue = false)
                        } else {
                            // _binding is null once the view is gone, and then the image update is
                            // skipped while the lookup below still runs.
                            fragment._binding?.barcodeLayout?.apply {
                                barcodeImage.setImageBitmap(image)
                                barcodeImage.visibility = View.VISIBLE
                                layoutCameraControl.visibility = View.GONE
                            }
                        }

                        // Unbinding all use cases from the provider stops the camera after one
                        // detection, so later frames cannot produce more detection states while
                        // this result is handled.
                        fragment.cameraProvider?.unbindAll()

                        // A null barcode text stops here: the screen stays in its detected state
                        // and no lookup or save is started.
                        state.text?.let {
                                // The choice here reads remoteConfig.featureScanAndSave directly,
                                // while the progress choice above used isScanAndSaveEnabled.
                                // scanAndSave receives the product detail view model together with
                                // the code, while the plain path looks the product up by text.
                                val isFeatureEnabled: Boolean = fragment.remoteConfig.featureScanAndSave
                                if (isFeatureEnabled) {
                                    fragment.setBottomSheetProgressVisible(true)
                                    fragment.productBarcodeScannerViewModel.scanAndSave(it, fragment.productDetailViewModel)
                                } else {
                                    // currentSearchText is read later by the fallback branch when
                                    // it tracks the scan search.
                                    fragment.currentSearchText = it
                                    fragment.productBarcodeScannerViewModel.lookupProduct(it)
                                }
                            }
                    }
                    is BarcodeWorkflowViewModel.BarcodeState.DetectedBarcodeError -> {
                        // On a detection error, progress is cleared with the connection-issue flag
                        // set. A scan search is tracked with an empty search term and 0 as its
                        // status value.
                        if (fragment.isScanAndSaveEnabled) {
                            fragment.setProgressVisible(false, isConnectionIssue = true)
                        }
                        val scanSearch = fragment.getString(R.string.search_scan)
                        val label = fragment.getString(R.string.analytics_listing)
                        SearchFilterAnalyticsHelper.trackScanSearch("product", "", "scan", scanSearch, 0, label)
                        // isInvalidScanShown is set right after the sheet is shown, so repeated
                        // errors show the invalid-scan sheet at most once per scanner view model
                        // instead of stacking dialogs.
                        if (!fragment.productBarcodeScannerViewModel.isInvalidScanShown) {
                            val title = fragment.getString(R.string.bottom_sheet_invalid_scan_title)
                            val content = fragment.getString(R.string.bottom_sheet_invalid_scan_desc) ?: ""
                            val barcodeScanDialog = BarcodeScanInvalidDialog(
                                title,
                                content
                            )
                            // The dismiss listener is attached before show, so it is already in
                            // place for any dismissal of the sheet.
                            barcodeScanDialog.dismissListener =
                                ProductBarcodeScannerFactoryProvider(fragment, 7)
                            barcodeScanDialog.show(
                                fragment.childFragmentManager, "BarcodeScanInvalidAlertDialog")
                            fragment.productBarcodeScannerViewModel.isInvalidScanShown = true
                        }
                    }
                    else -> {

                    }
                }
            
        }
        3 -> {
            
                // Rebuilds the bottom-sheet list for each new scanned-items list. A fresh
                // LinearLayoutManager and the clip-card adapter are installed, the list is
                // submitted, and the scroll state saved from the old manager is restored on the
                // new one.
                val scannedItems = p1 as ArrayList<ProductDetailViewModel.CouponInfoState>?
                fragment._binding?.bottomSheet?.productList?.apply {
                    // The view model's scannedItems collection is cleared each time a list
                    // arrives, before the new list is shown.
                    fragment.productBarcodeScannerViewModel.scannedItems.clear()
                    // The state is saved before the layout manager is replaced. Without it, the
                    // new manager would start at the top of the list.
                    val state = layoutManager?.onSaveInstanceState()
                    layoutManager = LinearLayoutManager(context)
                    adapter = fragment.getClipCardAdapter()
                    fragment.getClipCardAdapter().submitList(scannedItems)
                    layoutManager?.onRestoreInstanceState(state)
                    // Height starts as WRAP_CONTENT, which is kept when the list is empty.
                    // Otherwise it becomes item height times item count, capped at the value read
                    // through getInteger. For example, an item height of 100 px and 3 items give
                    // 300; with a cap of 250 the list would be 250 tall.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    if (scannedItems!!.isNotEmpty()) {
                        val itemHeight =
                            resources.getDimensionPixelSize(R.dimen.product_recycler_detail_spacing)
                        val recyclerViewHeight = itemHeight * scannedItems.size
                        val maxHeight = resources.getInteger(2131427402)
                        if (recyclerViewHeight > maxHeight) {
                            layoutParams.height = maxHeight
                        } else {
                            layoutParams.height = recyclerViewHeight
                        }
                    }
                    // This call sits inside apply, so progress is hidden only when the binding and
                    // its product list exist.
                    fragment.setBottomSheetProgressVisible(false)
                }
                fragment._binding?.bottomSheet?.productList?.addOnScrollListener(
                    ProductBarcodeScannerObserveScanListener(fragment)
                )
            
        }
        4 -> {
            
                // The same index is used both for the adapter's current list and for
                // productData.couponList, so the two lists are expected to share their order.
                val (index, couponClipState) =
                    p1 as Pair<Int, CouponClipState>
                // Only ClippedWithoutProducts updates the list and shows the popup. UnClipped is
                // tracked as a failed clip. Every other state, ClippedWithProducts included, does
                // nothing here.
                if (couponClipState is CouponClipState.ClippedWithoutProducts) {
                    val adapter = fragment.getClipCardAdapter()
                    // isInRange guards the adapter read. An out-of-range index skips the list
                    // update and the success tracking, but the popup below still shows.
                    if (index.isInRange(adapter.currentList)) {
                        val item = adapter.currentList[index]
                        val couponInfo =
                            item as ProductDetailViewModel.CouponInfoState
                        // availableDisplayCoupon may be null. In that case an empty offer id goes
                        // to getFulfillmentState, null goes to updateCouponClipState, and no
                        // success event is tracked.
                        val availableDisplayCoupon = couponInfo.availableDisplayCoupon
                        val couponList =
                            fragment.productResultsViewModel.productViewModelRef.couponList
                        val isSponsored = couponClipState in arrayOf(
                            CouponClipState.ClippedWithProducts,
                            CouponClipState.ClippedWithoutProducts
                        )
                        // The helper gets a new ArrayList holding the same coupons, so adding or
                        // removing entries in it does not change the view model's couponList.
                        val couponListCopy = ArrayList(couponList)
                        // isClipped is the helper's result for this offer and this clip state. It
                        // is passed on to updateCouponClipState, which builds the replacement list
                        // from the adapter's current items.
                        val isClipped = CouponHelper.getFulfillmentState(
                            couponListCopy,
                            availableDisplayCoupon?.offerId ?: "",
                            couponClipState
                        )
                        val currentList = adapter.currentList

                        val couponClipDetail = CouponHelper.updateCouponClipState(
                            currentList,
                            availableDisplayCoupon?.offerId,
                            isSponsored,
                            couponClipState,
                            isClipped
                        )

                        // Runs only when productData and its couponList are both non-null.
                        // productData is then replaced by a copy whose couponList is a new list
                        // with the entry at index marked clipped.
                        fragment.productDetailViewModel.productData?.run {
                            this.couponList?.let {
                                val couponListCopy =
                                    ArrayList(it)
                                val coupon =
                                    couponListCopy.getOrNull(index)
                                // An index beyond couponList leaves every coupon unchanged, but
                                // productData is still reassigned with the copied list.
                                coupon?.let {
                                    couponListCopy[index] = coupon.withClippedState(
                                        isClipped = couponClipState in arrayOf(
                                            CouponClipState.ClippedWithoutProducts,
                                            CouponClipState.ClippedWithProducts
                                        )
                                    )
                                }
                                fragment.productDetailViewModel.productData =
                                    copy(
                                        couponList = couponListCopy
                                    )
                            }
                        }

                        // An empty result from updateCouponClipState leaves the adapter showing
                        // its current list.
                        if (couponClipDetail.isNotEmpty()) {
                            fragment.getClipCardAdapter()
                                .submitList(couponClipDetail)
                        }
                        availableDisplayCoupon?.let {
                            StoreFrontAnalyticsHelper.trackCouponEvent(
                                it,
                                analyticsSource = "Scan & Save - Scanner - Product Detail (Bottom Sheet)",
                                type = "clip",
                                status = "success",
                                label = "coupon"
                            )
                        }
                    }
                    // Runs for every ClippedWithoutProducts result, including an out-of-range
                    // index and a null display coupon.
                    fragment.showQualtricsCouponOnActionPopUp()
                } else if (couponClipState is CouponClipState.UnClipped) {
                    // An index outside the adapter list skips the tracking below.
                    val item =
                        fragment.getClipCardAdapter().currentList.getOrNull(index)
                    val availableDisplayCoupon = (item as ProductDetailViewModel.CouponInfoState?)?.availableDisplayCoupon

                    availableDisplayCoupon?.let {
                        // An UnClipped result is reported with the "clip" type and "fail" status,
                        // using the same analytics source as a success.
                        StoreFrontAnalyticsHelper.trackCouponEvent(
                            it,
                            analyticsSource = "Scan & Save - Scanner - Product Detail (Bottom Sheet)",
                            type = "clip",
                            status = "fail",
                            label = "coupon"
                        )
                    }
                }
            
        }
        5 -> {
            
                // Acts on a camera permission status. Granted shows the camera controls and starts
                // the camera. Denied leads to a rationale dialog, a settings dialog, cancel(), or
                // a new request. Any other value, including null, does nothing.
                val status = p1 as Int?
                when (status) {
                    PackageManager.PERMISSION_GRANTED -> {
                        fragment._binding?.barcodeLayout?.layoutCameraControl?.visibility = View.VISIBLE
                        fragment.startCamera()
                    }
                    PackageManager.PERMISSION_DENIED -> {
                        // When the system asks for a rationale, the dialog cannot be cancelled, so
                        // its only way out is the continue button, which is handled by
                        // ProductBarcodeScannerDialogHandler with branch 1.
                        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            AlertDialog.Builder(fragment.requireContext())
                                .setMessage(R.string.camera_permission_message)
                                .setPositiveButton(R.string.dialog_continue, ProductBarcodeScannerDialogHandler(fragment, 1))
                                .setCancelable(false).create().show()
                        } else {
                            // The denial count is read from shared preferences and defaults to 0.
                            // isPermissionDenied is true only for 2 or more. A count of 0 or 1
                            // leads to another permission request; a count of 2 leads to the
                            // settings dialog or cancel().
                            val permissionDenialCount = fragment.productBarcodeScannerViewModel.permissionPreferences
                                .preferenceStore.sharedPreferences.getInt("CameraPermissionDenialCount", 0)
                            val isPermissionDenied = permissionDenialCount > 1

                            if (isPermissionDenied) {
                                // Once the denial threshold is reached, the settings dialog
                                // appears only while cameraPermissionGranted is false. Otherwise
                                // the fragment's cancel() extension is called.
                                if (!fragment.cameraPermissionGranted) {
                                    AlertDialog.Builder(fragment.requireContext())
                                        .setTitle(R.string.camera_permission_message)
                                        .setMessage(R.string.camera_permission_disabled_message)
                                        .setPositiveButton(R.string.go_to_settings, ProductBarcodeScannerDialogHandler(fragment, 2))
                                        .setNegativeButton(R.string.cancel, ProductBarcodeScannerDialogHandler(fragment, 3))
                                        .setCancelable(false).create().show()
                                } else {
                                    fragment.cancel()
                                }
                            } else {
                                // makes sure the scanner view model exists before the permission request
                                fragment.productBarcodeScannerViewModel
                                requestCameraPermission(fragment)
                            }
                        }
                    }
                    else -> {

                    }
                }

            
        }
        6 -> {
            
                // Handles product lookup results. If the first item is a ProductItem, it becomes
                // the current product and fills the expanded bottom sheet. An empty list or any
                // other first item only hides progress.
                when (val state = p1 as ProductResultsState?) {
                    is ProductResultsState.SearchResults -> {
                        fragment.hideProgressBar()
                        val validResponse = (state.items.firstOrNull() as? ProductListViewModel.DataItem.ProductItem)
                        validResponse?.let { productItem ->
                            try {
                                // currentProductItem is stored before any view work, so it stays
                                // set even when reading bottomSheetBehavior throws and the sheet
                                // is not shown.
                                fragment.productBarcodeScannerViewModel.currentProductItem = productItem
                                fragment._binding?.bottomSheet?.bottomSheetContainer?.apply {
                                    visibility = View.VISIBLE
                                    // The state is set only when the sheet is not already
                                    // expanded.
                                    if (fragment.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED)
                                        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }

                                ShopAnalyticsHelper.trackProductDetail(
                                    productItem.productData,
                                    "Scan & Save - Scanner - Product Detail (Bottom Sheet)"
                                )

                                fragment.bindProductItem(productItem)
                            } catch (e: UninitializedPropertyAccessException) {
                                // bottomSheetBehavior is not initialized yet
                                Timber.b(e)
                            }
                        }
                        // Runs after the try/catch and whether or not a product was found, so
                        // every SearchResults delivery is marked consumed.
                        fragment.productResultsViewModel.onSearchResultsConsumed()
                    }
                    is ProductResultsState.Error -> {
                        // A lookup error gives haptic feedback and shows the fragment's
                        // cameraPermissionDialog again, if one exists.
                        fragment.hideProgressBar()
                        Utility.performHapticFeedback(fragment.requireContext())
                        fragment.cameraPermissionDialog?.show()
                    }
                    else -> {

                    }
                }

            
        }
        7 -> {
            
                // The result is ignored while it is InProgress or after the binding is gone. A
                // null state passes this check and reaches the empty else.
                val state = p1 as AddShoppingListItemState?
                if (fragment._binding != null && state !is AddShoppingListItemState.InProgress) {
                    when (state) {
                        is AddShoppingListItemState.Success -> {
                            fragment.productBarcodeScannerViewModel.currentProductItem?.let {
                                // isAdded picks the new shopping-list state: true gives
                                // AddShoppingList and false gives RemoveShoppingList. The current
                                // item is copied with that state, stored back and rebound.
                                val shoppingListState =
                                    if (!state.isAdded) ShoppingListState.RemoveShoppingList else ShoppingListState.AddShoppingList
                                val item = it.copy(
                                    shoppingListState = shoppingListState)

                                fragment.productBarcodeScannerViewModel
                                    .currentProductItem = item
                                fragment.bindProductItem(fragment.productBarcodeScannerViewModel.currentProductItem)
                            }
                            fragment.productBarcodeScannerViewModel.currentProductItem?.let {
                                // An addition is tracked with status "success" and an added
                                // message. A removal is tracked with status "fail" and a removed
                                // message. Both use the quantity carried in the state.
                                if (state.isAdded) {
                                    fragment.productResultsViewModel.trackShoppingListUpdate(
                                        it.productData,
                                        state.quantity,
                                        "success"
                                    )
                                    fragment.showSnackbar(fragment.getString(R.string.added_to_shopping_list), true)
                                } else {
                                    fragment.productResultsViewModel.trackShoppingListUpdate(it.productData, state.quantity, "fail")
                                    fragment.showSnackbar(fragment.getString(R.string.removed_to_shopping_list), true)
                                }
                            }
                        }
                        is AddShoppingListItemState.Failure -> (fragment.activity as MainActivity)
                            .showMessage(state.message)
                        else -> {}
                    }
                }
            
        }
        8 -> {
            
                // Marks the current product as on the shopping list when its productId appears in
                // the delivered ids. Other ids are ignored, and this branch never switches an item
                // back to removed.
                val updateItems = p1 as List<String>
                val productItem = fragment.productBarcodeScannerViewModel.currentProductItem
                if (productItem != null) {
                    if (updateItems.contains(productItem.productData.productId)) {
                        val item = productItem.copy(
                            shoppingListState = ShoppingListState.AddShoppingList)
                        fragment.productBarcodeScannerViewModel.currentProductItem = item
                        fragment.bindProductItem(item)
                    }
                } else {
                    // A missing current product is only logged; the id list is dropped.
                    Timber.a("Failed to process item in updateShoppingListProduct as not a ProductItem")
                }
            
        }
        9 -> {
            
                // The delivered string becomes the first argument of the out-of-stock navigation
                // action, with false as the second.
                p1 as String
                fragment.navigateTo(
                    ProductBarcodeScannerDialogFragmentDirections.actionProductBarcodeScannerDialogFragmentToProductOutOfStockFragment(
                        p1,
                        false
                    )
                )
            
        }
        10 -> {
            
                val couponClick = p1 as CouponClickParams
                // Coupon clicks go through linking, login and loyalty-card checks. Any other click
                // opens the bmsm detail, but only when productBmsmId is set.
                if (couponClick.isCoupon) {
                    val isLinked = couponClick.isLinked
                    val isMfc = couponClick.isMfc
                    val offerId = couponClick.offerId
                    fragment.run {
                        // Linked coupons set the shared ProductDetailFragment.isMfcCoupon flag
                        // from this click before opening coupon details by deeplink.
                        if (isLinked) {
                            ProductDetailFragment.isMfcCoupon = isMfc
                            navigateToDeeplink(DeeplinkConstant.couponDetailsDeeplink(offerId), null)
                        } else {
                            // For unlinked coupons, an isMfc coupon with a logged-in session goes
                            // on to the loyalty-card and clip-state checks. Every other unlinked
                            // case navigates to action_linked_card.
                            if (isMfc && productDetailViewModel.sessionManager.isLoggedIn) {
                                val loyaltyCardNumber = productDetailViewModel.loyaltyCardNumber.value
                                // Without a loyalty card number, the user is sent to create one
                                // and the current clipCouponAction value is passed along. With a
                                // number, the coupon's clip state decides what happens.
                                if (loyaltyCardNumber.isNullOrEmpty()) {
                                    val clipCouponAction =
                                        productDetailViewModel.clipCouponAction.value.orEmptyString()
                                    navigateTo(
                                        ProductBarcodeScannerDialogFragmentDirections.actionProductBarcodeScannerDialogFragmentToCreateLoyaltyCardFragment(
                                            clipCouponAction)
                                    )
                                } else {
                                    when (couponClick.couponClipState) {
                                        CouponClipState.UnClipped -> {
                                            // An unclipped coupon is clipped through the product
                                            // detail view model. The result comes back as a clip
                                            // state, which branch 4 handles.
                                            productDetailViewModel.clipCoupon(
                                                couponClick.coupon,
                                                offerId)
                                        }
                                        // Already clipped coupons open coupon details, but only
                                        // when offerId is non-null; other clip states do nothing.
                                        CouponClipState.ClippedWithoutProducts, CouponClipState.ClippedWithProducts -> offerId?.let {
                                            navigateToDeeplink(DeeplinkConstant.couponDetailsDeeplink(offerId), null)
                                        }
                                        else -> {}
                                    }
                                }
                            } else {
                                navigateTo(ActionOnlyNavDirections(R.id.action_linked_card))
                            }
                        }
                    }
                } else {
                    couponClick.productBmsmId?.let { productBmsmId ->
                        val productBmsm = productBmsmId.orEmptyString()
                        // When the tier or its data is missing, the tier id and tier index go
                        // through orEmptyString instead of being null.
                        val bmsmTier = couponClick.bmsmTier?.bmsmTiers?.id.orEmptyString()
                        val bmsmTierIndex = couponClick.bmsmTier?.bmsmTiers?.tierIndex.orEmptyString()
                        fragment.navigateTo(
                            ProductDetailFragmentDirections
                                .actionProductDetailFragmentToProductBmsmDetailFragment(
                                    productBmsm, bmsmTier, bmsmTierIndex)
                        )
                    }
                }
            
        }
        11 -> {
            
                // Handles cart and product update states. Whatever the state, including null,
                // onCartUpdated runs after the when.
                when (val state = p1 as ProductViewModel.ProductUpdateState?) {
                    is ProductViewModel.ProductUpdateState.QuantityUpdateSuccess -> {
                        // handleCartUpdate receives whether the item was added, cart count text
                        // built from the cart summary's item count, and the current order.
                        handleCartUpdate(
                            state.cartItemUpdateData.isItemAdded(),
                            fragment.activity as MainActivity,
                            getCartCountText(fragment.requireContext(),
                                fragment.mainActivityViewModel.cartRepository.cartSummary.itemCount),
                            fragment.mainActivityViewModel.orderRepository.getCurrentOrder(),
                            false
                        )

                        // Only updates that came from the product detail source refresh the
                        // product, rebind the scanned item with its new quantity and track the
                        // change. Other sources get only the cart handling above.
                        when (state.cartItemUpdateData.addToCartSourceType) {
                            AddToCartSourceType.ProductDetailFragment -> {
                                fragment.productDetailViewModel
                                    .productData?.let { product ->
                                        fragment.productDetailViewModel.refreshProduct(product, null)
                                    }
                                fragment.productBarcodeScannerViewModel.currentProductItem?.let {
                                    // The new quantity is written into the existing productData
                                    // object, not into a copy, before the item is rebound.
                                    fragment.productBarcodeScannerViewModel.currentProductItem?.productData?.quantity =
                                        state.cartItemUpdateData.quantity
                                    fragment.bindProductItem(it)
                                }
                                fragment.productBarcodeScannerViewModel
                                    .currentProductItem?.productData?.let {
                                        // With a null or blank order number, the cart event gets
                                        // an empty order id. Otherwise the order number is passed
                                        // as the order id.
                                        val orderNumber =
                                            fragment.productResultsViewModel.orderInfo.orderNumber
                                        if (orderNumber.isNullOrBlank())
                                            ShopAnalyticsHelper.trackCartUpdate(
                                                it, state.cartItemUpdateData.previousQuantity,
                                                "Scan & Save - Scanner - Product Detail (Bottom Sheet)",
                                                "",
                                                state.cartItemUpdateData.quantity,
                                                fragment.orderStatusViewModel.orderStatusRepository.getOrderStatus())
                                        else
                                            fragment.productResultsViewModel
                                                .orderInfo.orderNumber?.let { it1 ->
                                                    ShopAnalyticsHelper.trackCartUpdate(
                                                        it, state.cartItemUpdateData.previousQuantity,
                                                        "Scan & Save - Scanner - Product Detail (Bottom Sheet)",
                                                        it1,
                                                        state.cartItemUpdateData.quantity,
                                                        fragment.orderStatusViewModel.orderStatusRepository.getOrderStatus())
                                                }
                                    }
                            }
                            else -> {}
                        }
                    }
                    is ProductViewModel.ProductUpdateState.QuantityUpdateError -> fragment.onProductUpdateFailed(state.productId)
                    is ProductViewModel.ProductUpdateState.ProductRestriction -> {
                        // A restriction shows the restriction sheet with the view model's message
                        // and then marks the update for this product as failed.
                        ProductRestrictionBottomSheetFragment(fragment.productResultsViewModel.getRestrictionMessage(),
                            false).show(
                            fragment.parentFragmentManager, fragment.getFragmentName())
                        fragment.onProductUpdateFailed(state.productId)
                    }
                    is ProductViewModel.ProductUpdateState.QuantityReachedMax -> {
                        /*Not used*/
                    }
                    // HapticFeedback is matched by value, not with is, so it is a single instance.
                    ProductViewModel.ProductUpdateState.HapticFeedback -> {
                        Utility.performHapticFeedback(fragment.requireContext())
                    }
                    is ProductViewModel.ProductUpdateState.SendEpsilonEvent -> {
                        // Any event name other than "cart" is sent as "Search". For example,
                        // "cart" stays "cart", while "detail" or a null name becomes "Search".
                        fragment.epsilonViewModel.sendEvent(
                            state.eventName.takeIf {
                                it == "cart"
                            } ?: "Search",
                            fragment.requireActivity().packageName,
                            Utility.getAppVersion(fragment.requireActivity()),
                            Utility.getDeviceId(fragment.requireActivity()),
                        )
                    }
                    is ProductViewModel.ProductUpdateState.SnackBarMessage -> {
                        // A snack-bar state always marks the update as failed. Type "ALERT" shows
                        // a dialog; any other type shows a message, and an empty message is
                        // replaced by the technicalError text.
                        fragment.onProductUpdateFailed(state.productId)
                        if (state.type == "ALERT") {
                            AlertDialogHelper.showAlert(
                                fragment.requireContext(),
                                state.message)
                        } else {
                            (fragment.activity as MainActivity)
                                .showMessage(
                                    state.message.takeIf { it.isNotEmpty() } ?: fragment.getString(R.string.technicalError))
                        }
                    }
                    is ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet -> {
                        // The add-to-order sheet receives the editable orders and every detail of
                        // the item, with listeners bound to this fragment and to the same
                        // cartItemUpdateData.
                        AddToOrderDialogFragment.show(
                            fragment.mainActivityViewModel.orderRepository
                                .editableOrders, state.cartItemUpdateData.productId.orEmptyString(),
                            state.cartItemUpdateData.imageUrl,
                            state.cartItemUpdateData.productSize,
                            state.cartItemUpdateData.productName, state.cartItemUpdateData.previousQuantity,
                            state.cartItemUpdateData.quantity,
                            state.cartItemUpdateData.price,
                            state.cartItemUpdateData.regularPrice,
                            state.cartItemUpdateData.unitPrice, state.cartItemUpdateData.unitOfMeasure,
                            state.cartItemUpdateData.itemNote, state.cartItemUpdateData
                                .weight,
                            fragment.parentFragmentManager,
                            ProductBarcodeScannerAddToOrderListeners(fragment, state.cartItemUpdateData))
                    }
                    is ProductViewModel.ProductUpdateState.CancelOrderDialog -> {
                        (fragment.activity as MainActivity)
                            .showCancelOrderConfirmation(
                                0,
                                fragment.productViewModel,
                                true,
                                state.orderAnalyticsSource,
                                CancelOrderCallback(
                                    3,
                                    fragment, state))
                    }
                    // A null state does nothing here, but onCartUpdated below still runs.
                    null -> {}
                }

                // Runs after every state in this branch, including errors, ignored states and
                // null.
                fragment.mainActivityViewModel.onCartUpdated()
            
        }
        else -> {
            
                // The fallback for every branch number outside 0 to 11. It tracks a scan search
                // for currentSearchText, with status required to be non-null.
                val status = p1 as Int?
                fragment.currentSearchText.let {
                    // Status 1 labels the search with barcode_scanner_flow; any other status
                    // labels it with search_scan. The status itself is passed to the tracker as
                    // the result value.
                    val scanSearch = if (status == 1) {
                        fragment.getString(R.string.barcode_scanner_flow)
                    } else {
                        fragment.getString(R.string.search_scan)
                    }
                    val label = fragment.getString(R.string.analytics_listing)
                    SearchFilterAnalyticsHelper.trackScanSearch("product", it, "scan", scanSearch, status!!, label)
                }
            
        }
        }
    }
}
