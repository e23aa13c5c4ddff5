/*
 * A full-screen camera scanner. CameraX feeds preview and analysis frames to the scanner view
 * model; a detected code stops the camera and is looked up, and the first product found fills a
 * bottom sheet. The view model, injected through the listing subcomponent, holds the state the
 * handlers share: the current sheet item and the invalid-scan flag. The fragment's own fields hold
 * the camera provider and the bound use cases. startCamera binds nothing until the provider has
 * arrived and the permission is granted. An empty or failed lookup shows the invalid-scan dialog,
 * whose dismissal restarts detection through observeBarcodeImage.
 */
package com.welvozo.squishedpea.listing.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ClickDispatcher
import callbacks.CallbackDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.databinding.FragmentProductBarcodeScannerBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.listing.viewmodel.ProductBarcodeScannerViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsState
import com.welvozo.squishedpea.registration.viewmodel.BarcodeWorkflowViewModel
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.utils.extension.loadImage
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.formatPrice
import com.welvozo.squishedpea.view.BaseDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * The product scanner: the camera looks for a barcode, the scanned code's product shows in the
 * bottom sheet (add it to the cart, to the shopping list, or open its detail), and scanning
 * starts again when the sheet is closed.
 */
@ExperimentalCoroutinesApi
class ProductBarcodeScannerDialogFragment :
    BaseDialogFragment<FragmentProductBarcodeScannerBinding>(ProductBarcodeScannerBindingInflater()) {

    /**
     * Filled in onAttach. The view-model delegates below read it only on their first use, which
     * comes after injection.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    private val scannerViewModel: ProductBarcodeScannerViewModel by viewModels { viewModelFactory }

    /** The scanner's view model, as the observers and listeners reach it. */
    val productBarcodeScannerViewModel: ProductBarcodeScannerViewModel
        @JvmName("productBarcodeScannerViewModelValue") get() = scannerViewModel

    fun getProductBarcodeScannerViewModel(): ProductBarcodeScannerViewModel = scannerViewModel

    /** The view model whose answers (messages) the scan sheet's observers read: the scanner's own. */
    val productResultsViewModel: ProductBarcodeScannerViewModel
        get() = scannerViewModel

    /** The same view model as the barcode capture sees it (frame analysis). */
    val viewModel: BarcodeWorkflowViewModel
        get() = scannerViewModel

    /**
     * Scoped to the activity, so this is the same ProductViewModel instance that other fragments
     * of the activity get through activityViewModels.
     */
    val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }

    /** Frames go to the scanner service directly instead of through the preview's overlay. */
    var scanWithoutPreview = false

    /** The scan sheet's shopping-list button: the product is added to or removed from the list. */
    var cartAddListener: ((ProductListViewModel.DataItem.ProductItem, Int) -> Unit)? = null
    var cartRemoveListener: ((ProductListViewModel.DataItem.ProductItem, Int) -> Unit)? = null

    /**
     * Built in onViewCreated. Because it is lateinit, reading it earlier throws.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Set when the view model's provider LiveData delivers a provider. startCamera does nothing
     * while this is null.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * The last camera and use cases bound. They are kept so startCamera can unbind the old use
     * cases before binding new ones, and so the flash button can reach the camera.
     */
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null

    /**
     * Injection runs here, before onCreate and before the view-model delegates are first read. A
     * new listing subcomponent is created on every attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as MainApplication)
            .component.productListingComponent()
            .create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why this is in onCreate
        // and not in onViewCreated. No frame plus a no-action-bar theme lets the scanner fill the
        // screen.
        setStyle(STYLE_NO_FRAME, R.style.Theme_MaterialComponents_Light_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheet = binding.bottomSheet

        // The sheet starts hidden; it opens when a scanned code's product is found.
        bottomSheetBehavior = BottomSheetBehavior<View>()
        (sheet.bottomSheetContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior = bottomSheetBehavior
        // Making the sheet hideable and setting it hidden keeps the empty sheet off screen until a
        // product result expands it. BottomSheetStateCallback receives the sheet's later state
        // changes.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(bottomSheetBehavior, this))

        // The screen's buttons: close, flashlight, the scanning info sheet and scan again.
        binding.btnClose.setOnClickListener(ProductBarcodeScannerClickHandler(this, 0))
        // The torch starts off; startCamera resets this again on every bind.
        binding.barcodeLayout.btnFlashLight.isSelected = false
        binding.barcodeLayout.btnFlashLight.setOnClickListener(ProductBarcodeScannerClickHandler(this, 1))
        binding.btnInfo.setOnClickListener(ProductBarcodeScannerClickHandler(this, 2))
        sheet.btnScanAgain.setOnClickListener(ProductBarcodeScannerClickHandler(this, 3))
        sheet.productList.layoutManager = LinearLayoutManager(requireContext())

        // The captured frame stays hidden until a code is detected. The camera controls stay
        // hidden until the permission is granted.
        binding.barcodeLayout.ivBarcodeImage.visibility = View.GONE
        binding.barcodeLayout.layoutCameraControl.visibility = View.GONE

        // The provider is stored before the permission step, so the permission observer's call to
        // startCamera finds it. With a null field, startCamera would return without binding
        // anything.
        scannerViewModel.getCameraProvider().observe(viewLifecycleOwner) { provider ->
            cameraProvider = provider
            scannerViewModel.onPostCameraPermissionRequest()
        }
        scannerViewModel.cameraPermission.observe(viewLifecycleOwner) { status ->
            if (status == PackageManager.PERMISSION_GRANTED) {
                binding.barcodeLayout.layoutCameraControl.visibility = View.VISIBLE
                startCamera()
            } else {
                // Without permission, the view model asks for it. onRequestPermissionsResult
                // handles the answer for CAMERA_PERMISSION_REQUEST.
                scannerViewModel.requestCameraPermission(this)
            }
        }
        scannerViewModel.productResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProductResultsState.SearchResults -> {
                    hideProgressBar()
                    // Only the first product of the results is used, converted as listing position
                    // 0.
                    val product = state.resultsWithFacets.products.firstOrNull()?.product
                    if (product != null) {
                        val listingProduct = product.toListingProduct(0)
                        val item = ProductListViewModel.DataItem.ProductItem(
                            listingProduct,
                            shoppingListState = scannerViewModel.shoppingListStateOf(listingProduct.productId)
                        )
                        // Kept in the view model so the cart-update observer below can redraw the
                        // same item after its quantity changes.
                        scannerViewModel.currentProductItem = item
                        bindProductItem(item)
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        // A search that returns no products counts as an invalid scan, as does an
                        // Error state. Other states hide nothing and leave the progress bar as it
                        // is.
                        showInvalidScan()
                    }
                }
                is ProductResultsState.Error -> {
                    hideProgressBar()
                    showInvalidScan()
                }
                else -> {}
            }
        }
        // The list button's answer: a snackbar, and the sheet shows the product's new state.
        viewLifecycleOwner.lifecycleScope.launch { observeProductResults(this@ProductBarcodeScannerDialogFragment) }
        // The sheet's stepper follows the cart's answer (the quantity the sheet's product now has).
        productViewModel.cartItemUpdates.observe(viewLifecycleOwner) {
            // First clears the add button's loading state, then redraws the sheet from
            // currentProductItem, whose quantity applyCouponItem has already set. With no current
            // item, bindProductItem draws nothing.
            _binding?.bottomSheet?.addToCartButton?.resetLoadingState()
            bindProductItem(scannerViewModel.currentProductItem)
        }
        // The item actions' cart changes (ScannerItemActions 0 and 1).
        viewLifecycleOwner.lifecycleScope.launch { scannerViewModel.cartRequests.collect { handleCartItemUpdate(it) } }
        cartAddListener = { item, _ -> scannerViewModel.addToShoppingList(item) }
        cartRemoveListener = { item, _ -> scannerViewModel.removeFromShoppingList(item) }
        // Detection starts only once the observers above are in place. It also starts the camera
        // if the permission is already granted.
        observeBarcodeImage()
        viewLifecycleOwner.lifecycleScope.launch { observeScan(this@ProductBarcodeScannerDialogFragment) }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the camera request is handled here. An empty grantResults, as when the request is
        // interrupted, counts as a denial and closes the scanner.
        if (requestCode == ProductBarcodeScannerViewModel.CAMERA_PERMISSION_REQUEST) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.barcodeLayout.layoutCameraControl.visibility = View.VISIBLE
                startCamera()
            } else {
                dismiss()
            }
        }
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroyView() {
        // Releases every use case bound to this provider before the view goes away.
        cameraProvider?.unbindAll()
        super.onDestroyView()
    }

    /** Starts (again) looking for a barcode: the camera runs and each detection is handled once. */
    fun observeBarcodeImage() {
        // Also called from the invalid-scan dialog's dismiss listener, which may run after the
        // view is gone; in that case it does nothing.
        val binding = _binding ?: return
        binding.barcodeLayout.ivBarcodeImage.visibility = View.GONE
        // Reset so that the next failed scan can show its dialog again.
        scannerViewModel.isInvalidScanShown = false
        // Removing observers first keeps a single observer however often scanning restarts.
        // Otherwise each restart would add another observer, and one detection would start several
        // lookups.
        scannerViewModel.barcodeResult.removeObservers(viewLifecycleOwner)
        scannerViewModel.barcodeResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BarcodeWorkflowViewModel.BarcodeState.DetectedBarcode -> {
                    // The captured frame stays on screen while its product is looked up.
                    binding.barcodeLayout.ivBarcodeImage.setImageBitmap(state.image)
                    binding.barcodeLayout.ivBarcodeImage.visibility = View.VISIBLE
                    // Unbinding stops preview and analysis, so no further frames are scanned while
                    // this code is looked up. A restart through observeBarcodeImage binds the
                    // camera again.
                    cameraProvider?.unbindAll()
                    // A detection without text keeps the frame on screen but starts no lookup and
                    // shows no progress bar.
                    state.text?.let {
                        binding.progressBar.visibility = View.VISIBLE
                        scannerViewModel.lookupProduct(it)
                    }
                }
                BarcodeWorkflowViewModel.BarcodeState.DetectedBarcodeError -> showInvalidScan()
                null -> {}
            }
        }
        // Without the permission, the camera waits for the permission flow in onViewCreated or
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        }
    }

    private fun showInvalidScan() {
        // Only one dialog is shown at a time, since a detection error and an empty or failed
        // lookup can both arrive. observeBarcodeImage clears the flag once the dialog is
        // dismissed.
        if (scannerViewModel.isInvalidScanShown) return
        val dialog = BarcodeScanInvalidDialog(
            getString(R.string.bottom_sheet_invalid_scan_title),
            getString(R.string.bottom_sheet_invalid_scan_desc)
        )
        dialog.dismissListener = { observeBarcodeImage() }
        dialog.show(childFragmentManager, "BarcodeScanInvalidAlertDialog")
        scannerViewModel.isInvalidScanShown = true
    }

    /** Empties the scan sheet; the next scan's product fills it again. */
    fun clearProductList() {
        // Nulling the item stops a later cart update from redrawing the old product.
        scannerViewModel.currentProductItem = null
        _binding?.bottomSheet?.apply {
            productName.text = ""
            productPrice.text = ""
            productImage.setImageDrawable(null)
            productList.adapter = null
        }
    }

    /** Shows [message] over the scanner, an error for longer. */
    fun showSnackbar(message: String, isError: Boolean) {
        val view = _binding?.root ?: return
        // Errors stay up for LENGTH_LONG and other messages for LENGTH_SHORT. Nothing is shown
        // once the view is gone.
        Snackbar.make(view, message, if (isError) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }

    fun hideProgressBar() {
        _binding?.progressBar?.visibility = View.GONE
    }

    /** Shows [item] in the scan sheet, with its cart quantity, shopping-list state and detail. */
    fun bindProductItem(item: ProductListViewModel.DataItem.ProductItem?) {
        // Returns without drawing when the view is gone or there is no item.
        val sheet = _binding?.bottomSheet ?: return
        item ?: return
        val product = item.productData
        sheet.productName.text = product.name
        sheet.productPrice.text = getString(R.string.price_format, formatPrice(product.price))
        // Falls back to the image data's defaultImage when the product has no url.
        sheet.productImage.loadImage(product.imageUrl.url ?: product.imageUrl.defaultImage)
        sheet.productImage.setOnClickListener { ScannerItemActions(this, 2).invoke(product.productId, null) }
        sheet.productName.setOnClickListener { ScannerItemActions(this, 2).invoke(product.productId, null) }
        sheet.imageButton.setImageResource(
            // As the button's click draws it: ic_add once on the list, ic_remove while not.
            if (item.shoppingListState is ShoppingListState.RemoveShoppingList) R.drawable.ic_remove else R.drawable.ic_add
        )
        sheet.imageButton.setOnClickListener(ClickDispatcher(item, sheet, this, 0, 5))
        // The stepper shows item.quantity, which applyCouponItem updates before the cart answers.
        sheet.addToCartButton.setQuantity(item.quantity)
        sheet.addToCartButton.setOnViewClickListener(ScanSheetClickSetup(this, 0, sheet, product, item))
    }

    /** Sends the scanned product's new [quantity] to the cart; [isAdd] when it grew. */
    fun applyCouponItem(
        position: Int,
        product: ProductData,
        productItem: ProductListViewModel.DataItem.ProductItem,
        productId: String,
        quantity: Int,
        isAdd: Boolean
    ) {
        // Set first, so the redraw that follows the cart's answer shows the new quantity.
        productItem.quantity = quantity
        // previousQuantity is read before cartQuantity is overwritten below. With 2 in the cart
        // and a new quantity of 3, the request carries 3 with a previous quantity of 2, and
        // cartQuantity becomes 3 afterwards. productId.toLong() throws for an id that is not a
        // number.
        productViewModel.updateCartItem(
            CartItemUpdateData(
                productId = productId.toLong(),
                quantity = quantity,
                previousQuantity = product.cartQuantity,
                position = position,
                category = product.category,
                productName = product.name,
                brandName = product.brand,
                price = product.price,
                regularPrice = product.regularPrice,
                size = product.size,
                isAddToCartEvent = isAdd,
                addToCartSourceType = AddToCartSourceType.ProductDetailFragment,
                imageUrl = product.imageUrl.url
            )
        )
        // Updated only after the request is built, so the next change is compared against this
        // quantity.
        product.cartQuantity = quantity
    }

    /** The original request, sent to the cart as it was (the add-to-order choice was dismissed). */
    fun handleCartItemUpdate(cartItemUpdateData: CartItemUpdateData) {
        productViewModel.updateCartItem(cartItemUpdateData)
    }

    /** The torch follows the flash button's selected state; no flash unit hides the button. */
    fun updateFlashlightButton() {
        val binding = _binding ?: return
        // Does nothing before the first bind, while camera is still null.
        camera?.let { camera ->
            if (camera.cameraInfo.hasFlashUnit()) {
                camera.cameraControl.enableTorch(binding.barcodeLayout.btnFlashLight.isSelected)
            } else {
                // INVISIBLE rather than GONE, so the button keeps its space in the layout.
                binding.barcodeLayout.btnFlashLight.visibility = View.INVISIBLE
            }
        }
    }

    fun startCamera() {
        val binding = _binding ?: return
        val provider = cameraProvider ?: return
        // The screen's current size in pixels decides the aspect ratio that both use cases target,
        // so preview and analysis frames match.
        val metrics = DisplayMetrics().also { resources.displayMetrics.let { m -> it.setTo(m) } }
        val ratio = BarcodeWorkflowViewModel.calculateAspectRatio(metrics.widthPixels, metrics.heightPixels)

        // startCamera can run several times: from the permission observer, the permission result
        // and each scan restart. Unbinding the previous preview first keeps at most one preview
        // bound.
        preview?.let { provider.unbind(it) }
        preview = Preview.Builder()
            .setTargetAspectRatio(ratio)
            .build().apply {
                setSurfaceProvider(binding.barcodeLayout.cameraPreview.surfaceProvider)
            }
        // camera comes from binding the preview. The flash button is then reset to off, and the
        // torch is set to match it.
        camera = provider.bindToLifecycle(viewLifecycleOwner, scannerViewModel.cameraSelector, preview)
        binding.barcodeLayout.btnFlashLight.isSelected = false
        updateFlashlightButton()

        imageAnalysis?.let { provider.unbind(it) }
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(ratio)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .apply { setAnalyzer(scannerViewModel.executor, CallbackDispatcher(0, this@ProductBarcodeScannerDialogFragment)) }
        // Bound as its own use case, with the same lifecycle owner and camera selector as the
        // preview.
        provider.bindToLifecycle(viewLifecycleOwner, scannerViewModel.cameraSelector, imageAnalysis)
    }
}
