/*
 * Shows a dialog that scans a loyalty card barcode with CameraX and hands every analysed frame to
 * ScanLoyaltyCardViewModel. Dependencies are injected in onAttach, the barcode layout binding
 * lives from onCreateView to onDestroyView, and onViewCreated wires the click listeners and the
 * three LiveData observers. startCamera runs once camera permission is granted and binds a Preview
 * and an ImageAnalysis to this fragment's lifecycle, both using one aspect ratio. The permission
 * and settings callbacks report their outcome to the view model, and a denied permission dismisses
 * the dialog.
 */
package com.welvozo.squishedpea.registration.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.viewModels

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.BarcodeLayoutBinding
import com.welvozo.squishedpea.databinding.FragmentRegistrationScanLoyaltyCardBinding
import com.welvozo.squishedpea.registration.viewmodel.ScanLoyaltyCardViewModel
import com.welvozo.squishedpea.view.BaseDialogFragment

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

import timber.log.Timber

@ExperimentalCoroutinesApi
class ScanLoyaltyCardFragment : BaseDialogFragment<FragmentRegistrationScanLoyaltyCardBinding>
    (FragmentRegistrationScanLoyaltyCardBinding::inflate) {

    /**
     * Created lazily from viewModelFactory, so it must not be read before onAttach has injected
     * the factory.
     */
    private val scanViewModel: ScanLoyaltyCardViewModel by viewModels { viewModelFactory }

    /** The scanner's view model, as the observers and dialog listeners reach it. */
    @get:JvmName("viewModel")
    val viewModel: ScanLoyaltyCardViewModel
        get() = scanViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; the `!!` reads below assume they run
     * between those two points.
     */
    var barcodeLayoutBinding: BarcodeLayoutBinding? = null

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var barcodeScanner: BarcodeScanner

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the settings request code is handled here: the flag is raised before the view model
        // is told that the user is back from settings.
        if (requestCode == ScanLoyaltyCardViewModel.SETTINGS_REQUEST){
            cameraPermissionReturned = true
            scanViewModel.onPostCameraPermissionRequest()
        }
    }

    /**
     * Injection happens after super.onAttach, and the cast assumes the hosting application is a
     * MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.registrationComponent().create().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        barcodeLayoutBinding = binding.barcodeLayout

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Use cases are unbound before the binding is dropped, so no frame reaches a released
        // preview surface.
        cameraProvider?.unbindAll()
        barcodeLayoutBinding = null
        barcodeScanner.close()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == ScanLoyaltyCardViewModel.CAMERA_PERMISSION_REQUEST) {
            // An empty grantResults array, as with a cancelled request, counts as a denial and
            // closes the dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
                scanViewModel.onCameraPermissionGranted()
            }
            else {
                Timber.d("ScanLoyaltyCardFragment camera permission denied")
                scanViewModel.onCameraPermissionDenied()
                dismiss()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clear any initial error message
        setErrorMessage(null)

        // The selected state of this button is the torch setting that updateFlashlightVisibility
        // passes to enableTorch.
        barcodeLayoutBinding!!.btnFlashLight.isSelected = false
        barcodeLayoutBinding!!.btnFlashLight.setOnClickListener(ScanLoyaltyCardClickListener(this, 0))
        binding.retryBarcodeScanButton.setOnClickListener(ScanLoyaltyCardClickListener(this, 1))
        barcodeLayoutBinding!!.ivBarcodeImage.visibility = View.GONE
        barcodeLayoutBinding!!.layoutCameraControl.visibility = View.GONE

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the dialog instance survives.
        scanViewModel.uiState.observe(viewLifecycleOwner, ScanLoyaltyCardObserver(this, 2)::invoke)
        scanViewModel.errorEvent.observe(viewLifecycleOwner, ScanLoyaltyCardObserver(this, 0)::invoke)
        scanViewModel.showIamUnableToScanYourCodeDialog.observe(viewLifecycleOwner, ScanLoyaltyCardObserver(this, 1)::invoke)
    }

    private fun getViewModel(): ScanLoyaltyCardViewModel {
        return scanViewModel
    }

    fun startCamera() {
        barcodeLayoutBinding!!.layoutCameraControl.visibility = View.VISIBLE

        // Real metrics give the full display size, so preview and analysis get the same ratio. For
        // example, a 1080×2340 screen is passed in as width 1080 and height 2340.
        val metrics = DisplayMetrics().also { barcodeLayoutBinding!!.cameraPreview.display.getRealMetrics(it) }
        val ratio = scanViewModel.calculateAspectRatio(metrics.widthPixels, metrics.heightPixels)

        // Preview
        cameraProvider?.let { cameraProvider ->

            preview?.let { cameraProvider.unbind(it) }

            // The old preview is unbound first, so repeated startCamera calls never leave two
            // previews bound.
            preview = Preview.Builder()
                .setTargetAspectRatio(ratio)
                .build().apply {
                    setSurfaceProvider(barcodeLayoutBinding!!.cameraPreview.surfaceProvider)
                }

            // Only the Camera returned for the preview is kept, because it is the handle used for
            // the torch.
            camera = cameraProvider.bindToLifecycle(this, getViewModel().cameraSelector, preview)

            barcodeLayoutBinding!!.btnFlashLight.isSelected = false
            updateFlashlightVisibility()
        }

        // Analysis
        cameraProvider?.let { cameraProvider ->

            imageAnalysis?.let { cameraProvider.unbind(it) }

            // KEEP_ONLY_LATEST drops frames that arrive while analyze is still busy. Each analysis
            // therefore sees the newest image, not a backlog.
            imageAnalysis = ImageAnalysis.Builder()
                .setTargetAspectRatio(ratio)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .apply {
                    setAnalyzer(scanViewModel.mainExecutor, scanViewModel::analyze)
                }

            cameraProvider.bindToLifecycle(this, getViewModel().cameraSelector, imageAnalysis)
        }
    }

    fun updateFlashlightVisibility() {
        // Does nothing until startCamera has bound a camera. Without a flash unit the button
        // becomes INVISIBLE, so it still keeps its space in the layout.
        camera?.let { camera ->
            if (camera.cameraInfo.hasFlashUnit()) {
                camera.cameraControl.enableTorch(barcodeLayoutBinding!!.btnFlashLight.isSelected)
            } else {
                barcodeLayoutBinding!!.btnFlashLight.visibility = View.INVISIBLE
            }
        }
    }

    fun setErrorMessage(errorMessage: String?) {
        // A null message hides the text view completely with GONE. onViewCreated relies on this to
        // clear any earlier error.
        if (errorMessage != null) {
            binding.tvErrorMessage.text = errorMessage
            binding.tvErrorMessage.visibility = View.VISIBLE
        } else {
            binding.tvErrorMessage.visibility = View.GONE
        }
    }

    // additional state variables
    var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Set to true when the user returns from the settings screen; nothing in this class resets it.
     */
    var cameraPermissionReturned = false

    companion object

}
