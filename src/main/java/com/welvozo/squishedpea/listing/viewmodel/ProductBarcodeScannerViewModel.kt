package com.welvozo.squishedpea.listing.viewmodel

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.apollographql.apollo3.ApolloClient
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.welvozo.squishedpea.GetProductsQuery
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragmentDirections
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.registration.viewmodel.BarcodeWorkflowViewModel
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The product scanner: the camera's barcode capture (from [BarcodeWorkflowViewModel]), the camera
 * permission's state, the lookup of a scanned code's product in the shopper's store, and the
 * screen the scanner leads to.
 */
class ProductBarcodeScannerViewModel(
    barcodeScanner: BarcodeScanner,
    application: Application,
    private val apolloClient: ApolloClient,
    private val serviceLocation: ServiceLocation,
    private val user: User,
    private val shoppingList: ShoppingList
) : BarcodeWorkflowViewModel(barcodeScanner, application) {

    /** The camera permission's state (PackageManager.PERMISSION_GRANTED or _DENIED). */
    val cameraPermission = MutableLiveData<Int>()

    /** True while a scanned code's product is being looked up. */
    var isProcessing = false

    /** Set once the invalid-scan sheet was shown, so later errors show no second one. */
    var isInvalidScanShown = false

    /** The product found for the last scan, as the scan sheet shows it. */
    var currentProductItem: ProductListViewModel.DataItem.ProductItem? = null

    val productItem: ProductListViewModel.DataItem.ProductItem?
        get() = currentProductItem

    private val _productResult = MutableLiveData<ProductResultsState>(ProductResultsState.Idle)

    /** The lookup's state: loading, the products found for the code, or an error. */
    val productResult: LiveData<ProductResultsState> = _productResult

    private val _navigationDirections = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)

    /** Where the scanner goes next (a found product's detail). */
    val navigationDirections: SharedFlow<NavDirections> = _navigationDirections

    /** Looks up the product with the scanned code [barcode] in the shopper's store. */
    fun lookupProduct(barcode: String) {
        isProcessing = true
        _productResult.value = ProductResultsState.Loading
        viewModelScope.launch {
            try {
                val response = apolloClient.query(
                    GetProductsQuery(
                        filter = "",
                        includeSponsors = false,
                        keywords = barcode,
                        limit = 1,
                        serviceLocationId = serviceLocation.storeId.toString(),
                        sort = "BEST_MATCH",
                        start = 0,
                        userId = user.userId
                    )
                ).execute()
                val results = response.data?.products
                _productResult.value = if (results == null || results.products.isEmpty()) {
                    ProductResultsState.Error(response.errors?.firstOrNull()?.message)
                } else {
                    ProductResultsState.SearchResults(results)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error when looking up %s", barcode)
                _productResult.value = ProductResultsState.Error(e.message)
            }
            isProcessing = false
        }
    }

    /**
     * The scanned product's shopping-list state: [ShoppingListState.AddShoppingList] while it is on
     * the list, [ShoppingListState.RemoveShoppingList] while it is not (the scan sheet's button
     * adds from the latter and removes from the former).
     */
    fun shoppingListStateOf(productId: String): ShoppingListState =
        if (shoppingList.productIds.contains(productId)) ShoppingListState.AddShoppingList
        else ShoppingListState.RemoveShoppingList

    private val _shoppingListUpdate = MutableLiveData<ProductListViewModel.DataItem.ProductItem>()

    /** The scanned product once its shopping-list change has been answered. */
    val shoppingListUpdate: LiveData<ProductListViewModel.DataItem.ProductItem> = _shoppingListUpdate

    fun addToShoppingList(item: ProductListViewModel.DataItem.ProductItem) = updateShoppingList(item, true)

    fun removeFromShoppingList(item: ProductListViewModel.DataItem.ProductItem) = updateShoppingList(item, false)

    private val _cartRequests = MutableSharedFlow<CartItemUpdateData>(extraBufferCapacity = 1)

    /** The cart changes asked for by the scanner's item actions; the screen sends them to the cart. */
    val cartRequests: SharedFlow<CartItemUpdateData> = _cartRequests

    /** Adds one more of [product] (shown at [position]) to the cart. */
    fun addProduct(product: ProductData, position: Int) {
        _cartRequests.tryEmit(
            CartItemUpdateData(
                productId = product.productId.toLong(),
                quantity = product.cartQuantity + 1,
                previousQuantity = product.cartQuantity,
                position = position,
                productName = product.name,
                price = product.price,
                isAddToCartEvent = true,
                addToCartSourceType = AddToCartSourceType.ProductDetailFragment
            )
        )
    }

    /** Sets the cart's quantity of the product [productId] to [quantity]. */
    fun updateProductQuantity(quantity: Int, productId: String) {
        _cartRequests.tryEmit(
            CartItemUpdateData(productId = productId.toLong(), quantity = quantity,
                addToCartSourceType = AddToCartSourceType.ProductDetailFragment)
        )
    }

    private val _messages = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)

    /**
     * The scan sheet's answers as (kind, text): "ALERT" shows a dialog, any other kind a snackbar;
     * an empty text stands for a failure (the general error).
     */
    val messages: SharedFlow<Pair<String, String>> = _messages

    private fun updateShoppingList(item: ProductListViewModel.DataItem.ProductItem, add: Boolean) {
        val productId = item.productData.productId
        viewModelScope.launch {
            if (shoppingList.listId.isEmpty()) shoppingList.refresh()
            val listItem = ShoppingListItem(itemId = productId, type = shoppingListItemType.PRODUCT)
            if (add) shoppingList.addShoppingListItem(listItem) else shoppingList.deleteShoppingListItem(listItem)
            // The state follows the list as the server left it, so a failed call restores it.
            val updated = item.copy(shoppingListState = shoppingListStateOf(productId))
            currentProductItem = updated
            _shoppingListUpdate.value = updated
            val done = shoppingList.productIds.contains(productId) == add
            _messages.tryEmit("SNACKBAR" to if (!done) "" else getApplication<Application>()
                .getString(if (add) R.string.shopping_list_added else R.string.shopping_list_removed))
        }
    }

    /** Opens the detail of the product [productId] found by the scan. */
    fun openProductDetails(productId: String) {
        _navigationDirections.tryEmit(
            ProductBarcodeScannerDialogFragmentDirections.actionHomeFragmentBarcodeScanner(productId)
        )
    }

    fun requestCameraPermission(fragment: Fragment) {
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
    }

    fun openAppSettings(fragment: Fragment) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", getApplication<Application>().packageName, null))
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, SETTINGS_REQUEST)
    }

    /** Posts the camera permission's state as it is now. */
    fun onPostCameraPermissionRequest() {
        cameraPermission.value =
            ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA)
    }

    companion object {
        const val CAMERA_PERMISSION_REQUEST = 111
        const val SETTINGS_REQUEST = 112
    }
}
