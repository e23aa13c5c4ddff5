/*
 * Extends the barcode workflow with the scan screen's camera steps. analyze passes each camera
 * frame to the scanner and closes the frame once the task ends. requestCameraPermission counts and
 * issues the permission request. Afterwards, onPostCameraPermissionRequest publishes the current
 * permission to cameraPermissionState, and onCameraPermissionGranted or onCameraPermissionDenied
 * switches isScanning.
 */
package com.welvozo.squishedpea.registration.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import com.welvozo.squishedpea.account.view.ObserverDispatcher
import java.util.concurrent.Executor

/**
 * The loyalty card scanner of the registration flow: the barcode workflow with the camera
 * permission steps the scan screen goes through.
 */
class ScanLoyaltyCardViewModel(
    barcodeScanner: BarcodeScanner,
    application: Application
) : BarcodeWorkflowViewModel(barcodeScanner, application) {

    /** The camera provider, once it is ready. */
    val uiState: LiveData<ProcessCameraProvider>
        get() = getCameraProvider()

    /** A detected barcode or a scan error. */
    val errorEvent = barcodeEvent

    /** The camera permission's state (PackageManager.PERMISSION_GRANTED or _DENIED). */
    val cameraPermissionState = MutableLiveData<Int>()
    /**
     * This is the same object as cameraPermissionState, so every permission check also reaches
     * observers of this property.
     */
    val showIamUnableToScanYourCodeDialog: LiveData<Int> = cameraPermissionState

    /** Frame analysis runs on the main thread's executor. */
    val mainExecutor: Executor = ContextCompat.getMainExecutor(application)

    /**
     * Each requestCameraPermission call increments this, and nothing here resets it;
     * permissionRequestCount returns it.
     */
    private var permissionRequests = 0

    fun permissionRequestCount(): Int = permissionRequests

    fun calculateAspectRatio(width: Int, height: Int): Int =
        BarcodeWorkflowViewModel.calculateAspectRatio(width, height)

    /** Scans one camera frame; a found barcode reaches [errorEvent] through the scanner's listener. */
    @SuppressLint("UnsafeOptInUsageError")
    fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        // A frame without an image is closed at once, because CameraX delivers no further frames
        // to the analyzer until the current ImageProxy is closed.
        if (image == null) {
            imageProxy.close()
            return
        }
        // The service is read once, so the success and failure callbacks use the same scanner and
        // listener.
        val service = barcodeScannerServiceWithoutUi
        // The frame's rotation is passed along so the scanner reads the image upright. The close
        // in the complete listener runs after success and after failure alike.
        service.scanner.process(InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { barcodes -> ObserverDispatcher(9, service, imageProxy).invoke(barcodes) }
            .addOnFailureListener { error -> service.listener.onBarcodeScanFailed(error) }
            .addOnCompleteListener { imageProxy.close() }
    }

    fun requestCameraPermission(fragment: Fragment) {
        // The count rises even if the system shows no dialog.
        permissionRequests++
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
    }

    fun openAppSettings(fragment: Fragment) {
        // This opens the system settings page for this app, addressed by its package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", getApplication<Application>().packageName, null))
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, SETTINGS_REQUEST)
    }

    fun onPostCameraPermissionRequest() {
        // The permission is read directly rather than taken from the request's result, so a grant
        // made later in settings is also picked up.
        cameraPermissionState.value =
            ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA)
    }

    fun onCameraPermissionGranted() {
        isScanning = true
    }

    fun onCameraPermissionDenied() {
        isScanning = false
    }

    companion object {
        /**
         * These two request codes tell the permission result apart from the settings result.
         */
        const val CAMERA_PERMISSION_REQUEST = 111
        const val SETTINGS_REQUEST = 112
    }
}
