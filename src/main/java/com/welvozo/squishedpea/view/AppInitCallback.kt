/*
 * Reacts to values from the app-start fragment's observers, with kind choosing the branch.
 * Connectivity starts app init, the isDlWorkerJobCompleted flag waits for main application init, a
 * mandatory-update flag raises a blocking dialog, and other kinds handle errors. All instances
 * share AppInitFragment.errorCount, so earlier errors change what a later one does.
 */
package com.welvozo.squishedpea.view

import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// kind selects which of the fragment's observers this instance serves
class AppInitCallback(private val fragment: AppInitFragment, private val kind: Int) :
    (Any?) -> Unit {
    /**
     * Kinds 0 to 2 cast value to Boolean, so they need a non-null Boolean or the cast throws; a
     * false value does nothing.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isConnected = value as Boolean
                if (isConnected) {
                    fragment.viewModel.startAppInit()
                }
            }
            1 -> {
                val isDlWorkerJobCompleted = value as Boolean
                if (isDlWorkerJobCompleted) {
                    // A coroutine lets the suspending wait run, and MainScope dispatches it on the
                    // main thread.
                    MainScope().launch {
                        fragment.waitForMainApplicationInitComplete()
                    }
                }
            }
            2 -> {
                val isUpdateMandatory = value as Boolean
                if (isUpdateMandatory) {

                    val builder = AlertDialog.Builder(
                        fragment.requireActivity()
                    )
                    builder.setTitle(R.string.mandatory_update_title)
                    builder.setMessage(R.string.mandatory_update_message)
                    // not cancelable
                    builder.setCancelable(false)
                    // The listener here is null; once the dialog is shown,
                    // AppInitDialogShowListener sets the button's own click listener, so a tap
                    // opens the store link instead of dismissing the dialog.
                    builder.setPositiveButton(R.string.update_now, null)

                    val dialog = builder.create()
                    dialog.setOnShowListener(AppInitDialogShowListener(dialog, fragment))
                    dialog.show()
                }
            }
            else -> {
                // A null exception is ignored and not counted.
                val exception = value as MyException?
                if (exception != null) {
                    // Every non-null exception is counted, even one whose message matches no
                    // branch.
                    AppInitFragment.errorCount++
                    when (exception.messages) {
                        "Server Down" -> {
                            // The count is raised just before this check, so starting from 0 the
                            // first error gives 1 and navigates, while a second gives 2 and stays
                            // put.
                            if (AppInitFragment.errorCount < 2) {
                                fragment.navigateIfCurrentDestination(R.id.action_to_errorFragment, null)
                            }
                        }
                        "API failure" -> {
                            AlertServices(fragment.requireActivity())
                                .createErrorDialog(
                                    fragment.resources.getString(R.string.error_dialog_title),
                                    fragment.resources.getString(R.string.api_failure_message)
                                )
                        }
                        "Something went wrong" -> {
                            AlertServices(fragment.requireActivity())
                                .createErrorDialog(
                                    fragment.resources.getString(R.string.error_dialog_title),
                                    fragment.resources.getString(R.string.something_went_wrong)
                                )
                        }
                    }
                }
            }
        }
    }
}
