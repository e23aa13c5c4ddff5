/*
 * Reacts to three observed values for the card scan screen, with caseIndex deciding how the
 * untyped argument is cast: 0 a barcode result, 1 a camera permission status, and any other value
 * the camera provider. The provider branch stores the provider and posts the current permission
 * check, the permission branch either starts the camera or runs the denial dialogs, and the
 * barcode branch hands the scanned text back to the previous screen and closes the scanner. An
 * argument of the wrong type for the index throws ClassCastException.
 */
package com.welvozo.squishedpea.registration.view

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.pm.PackageManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.registration.viewmodel.BarcodeWorkflowViewModel

class ScanLoyaltyCardObserver(
    private val fragment: ScanLoyaltyCardFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val barcodeState = p1 as BarcodeWorkflowViewModel.BarcodeState
                when (barcodeState) {
                    is BarcodeWorkflowViewModel.BarcodeState.DetectedBarcode -> {
                        fragment.barcodeLayoutBinding!!.ivBarcodeImage.setImageBitmap(barcodeState.image)
                        fragment.barcodeLayoutBinding!!.ivBarcodeImage.isVisible = true
                        fragment.barcodeLayoutBinding!!.layoutCameraControl.isVisible = false
                        // Camera use cases are unbound before dismissing, so scanning stops once a
                        // code is read; if no provider is stored yet, the call is skipped.
                        fragment.cameraProvider?.unbindAll()
                        // The text goes into the previous back stack entry's saved state under the
                        // scanned_loyalty_card string key, which is how the result reaches the
                        // screen below; with no previous entry nothing is stored.
                        fragment.findNavController()
                            .previousBackStackEntry?.savedStateHandle?.set(
                                fragment.getString(R.string.scanned_loyalty_card),
                                barcodeState.text
                            )
                        fragment.dismiss()
                    }
                    is BarcodeWorkflowViewModel.BarcodeState.DetectedBarcodeError -> {
                        fragment.setErrorMessage(fragment.getString(R.string.scanning_error))
                        fragment.dismiss()
                    }
                }
            }
            1 -> {
                // A null value, or any status other than denied or granted, matches no branch and
                // does nothing.
                val permissionResult = p1 as Int?
                when (permissionResult) {
                    PackageManager.PERMISSION_DENIED -> {
                        // When a rationale should be shown, the only button uses case 2 of
                        // CameraPermissionDialogListener, which requests the permission again.
                        if (fragment.shouldShowRequestPermissionRationale(
                                Manifest.permission.CAMERA
                            )
                        ) {
                            AlertDialog.Builder(
                                fragment.requireContext()
                            )
                                .setMessage(R.string.camera_permission_rationale)
                                .setPositiveButton(
                                    R.string.ok_button,
                                    CameraPermissionDialogListener(fragment, 2)
                                )
                                .create()
                                .show()
                        } else {
                            // Without a rationale, after more than one request it offers settings
                            // (case 0) or not now (case 1), unless cameraPermissionReturned is
                            // true; at a count of 0 or 1 it simply requests again.
                            if (fragment.viewModel.permissionRequestCount() > 1) {
                                if (!fragment.cameraPermissionReturned) {
                                    AlertDialog.Builder(fragment.requireContext())
                                        .setTitle(R.string.camera_permission_rationale)
                                        .setMessage(R.string.unable_to_scan)
                                        .setPositiveButton(
                                            R.string.go_to_settings,
                                            CameraPermissionDialogListener(
                                                fragment,
                                                0
                                            )
                                        )
                                        .setNegativeButton(
                                            R.string.not_now,
                                            CameraPermissionDialogListener(
                                                fragment,
                                                1
                                            )
                                        )
                                        .create()
                                        .show()
                                }
                            } else {
                                fragment.viewModel.requestCameraPermission(fragment)
                            }
                        }
                    }
                    PackageManager.PERMISSION_GRANTED -> {
                        fragment.barcodeLayoutBinding!!.layoutCameraControl.isVisible = true
                        fragment.startCamera()
                    }
                }
            }
            else -> {
                val processCameraProviderResult = p1 as ProcessCameraProvider
                fragment.cameraProvider = processCameraProviderResult
                // postValue hands the value to the main thread, so this line can run on any
                // thread; the check uses the application context, not the fragment's.
                fragment.viewModel.cameraPermissionState.postValue(
                    ContextCompat.checkSelfPermission(
                        fragment.viewModel.getApplication<Application>(),
                        Manifest.permission.CAMERA
                    )
                )
            }
        }
    }
}
