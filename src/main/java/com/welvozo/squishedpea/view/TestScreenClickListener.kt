/*
 * Handles clicks on TestScreenFragment's controls, with the mode given at construction picking the
 * action. Mode 0 moves to the test camera screen through navigateIfCurrentDestination, and any
 * other value shows the soft-ask dialog for the camera permission.
 */
package com.welvozo.squishedpea.view

import android.Manifest
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.SoftAskContentBundle
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.showSoftAskPermission

class TestScreenClickListener(val fragment: TestScreenFragment, val mode: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        // The soft-ask bundle carries the CAMERA permission, a rationale formatted with "Camera",
        // title and body strings and a "Not now" label. The trailing lambda is empty, so no
        // follow-up action is attached here.
        when(mode){
            // Open the test camera screen
            0 -> fragment.navigateIfCurrentDestination(R.id.testCameraFragment,null)
            // Ask for the camera permission
            else -> showSoftAskPermission(
                fragment.parentFragmentManager,
                SoftAskContentBundle(
                    Manifest.permission.CAMERA,
                    fragment.getString(R.string.camera_permission_rationale,"Camera"),
                    fragment.getString(R.string.camera_permission_title),
                    fragment.getString(R.string.camera_permission_text),
                    "Not now")) {
            }
        }
    }
}
