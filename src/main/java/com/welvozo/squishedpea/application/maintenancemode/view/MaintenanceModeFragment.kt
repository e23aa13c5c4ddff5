package com.welvozo.squishedpea.application.maintenancemode.view

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.LambdaDispatcher
import com.welvozo.squishedpea.view.MainActivity

/**
 * Shown while the servers are in maintenance: a message and a retry button. Retry reads the remote
 * config again and goes home once maintenance mode is off. Back does nothing here. The three flags
 * its observers report (MaintenanceModeToggleHandler) are: loading, maintenance on, retry allowed.
 */
class MaintenanceModeFragment : Fragment(R.layout.fragment_maintenance_mode) {

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry is the merged dispatcher's branch 9 (onRetryClick).
        view.findViewById<View>(R.id.maintenanceRetry)?.setOnClickListener(app.ui.listeners2.ActionClickListener(9, this))
        // Back is the analytics dispatcher's case 3 (handleBackPressed).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { LambdaDispatcher(3).invoke(this) }
    }

    companion object {
        @JvmStatic
        fun onRetryClick(fragment: MaintenanceModeFragment, view: View?) {
            val remoteConfig = (fragment.requireActivity() as MainActivity).remoteConfig
            // The flag is read once the fetch is answered (as RemoteConfig.fetchData reads its values).
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener {
                remoteConfig.processData()
                if (!remoteConfig.showMaintenanceMode && fragment.isAdded) {
                    fragment.findNavController().navigate(R.id.action_global_to_destination_home)
                }
            }
        }

        /** Back presses are taken and dropped while maintenance mode shows. */
        @JvmStatic
        fun handleBackPressed(callback: OnBackPressedCallback) {
            callback.isEnabled = true
        }

        @JvmStatic
        fun onFirstFlagChanged(fragment: MaintenanceModeFragment, isLoading: Boolean?): Any {
            fragment.view?.findViewById<View>(R.id.maintenanceProgress)?.isVisible = isLoading == true
            return Unit
        }

        @JvmStatic
        fun onSecondFlagChanged(fragment: MaintenanceModeFragment, isInMaintenance: Boolean?): Any {
            fragment.view?.findViewById<View>(R.id.maintenanceMessage)?.isVisible = isInMaintenance != false
            return Unit
        }

        @JvmStatic
        fun onThirdFlagChanged(fragment: MaintenanceModeFragment, canRetry: Boolean?): Any {
            fragment.view?.findViewById<View>(R.id.maintenanceRetry)?.isEnabled = canRetry != false
            return Unit
        }
    }
}
