package com.welvozo.squishedpea.view

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.utils.ConnectivityMonitorService
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.view.viewmodel.AppInitViewModel
import javax.inject.Inject

/**
 * The start screen while the remote config loads: once online, it starts the app init; when the
 * init job is done and the config is ready, it goes on to the maintenance screen while the config's
 * maintenance mode is on, to onboarding on a first run, else home. A mandatory update shows a dialog
 * that leads to the store; server errors go to the error screen or show a dialog.
 */
class AppInitFragment : Fragment(R.layout.fragment_app_init) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val viewModel: AppInitViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this, 0))

    /** The same view model, under the name the store link click reads. */
    val appInitViewModel: AppInitViewModel
        get() = viewModel

    override fun onAttach(context: Context) {
        (requireActivity().application as MainApplication)
            .getComponent()
            .mainActivityComponent()
            .create()
            .inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ConnectivityMonitorService().also {
            it.connectivityManager =
                requireContext().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }.observe(viewLifecycleOwner, AppInitCallback(this, 0)::invoke)
        viewModel.isDlWorkerJobCompleted.observe(viewLifecycleOwner, AppInitCallback(this, 1)::invoke)
        viewModel.mandatoryUpdate.observe(viewLifecycleOwner, AppInitCallback(this, 2)::invoke)
        MyException().observe(viewLifecycleOwner, AppInitCallback(this, 3)::invoke)
    }

    /**
     * Waits for the remote config, then, unless an update is mandatory, leaves for the maintenance screen while
     * maintenance mode is on, for onboarding's landing on a first run (the landing has never marked itself shown)
     * and for home after.
     */
    suspend fun waitForMainApplicationInitComplete() {
        viewModel.awaitInitialized()
        if (viewModel.mandatoryUpdate.value != true && !viewModel.appConfig.showMaintenanceMode &&
            !PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("isOnBoardingScreenShown", false)) {
            navigateIfCurrentDestination(R.id.onboarding, null)
            return
        }
        if (viewModel.mandatoryUpdate.value != true) {
            val action = if (viewModel.appConfig.showMaintenanceMode) R.id.action_to_maintenanceModeFragment
            else R.id.action_global_to_destination_home
            navigateIfCurrentDestination(action, null)
        }
    }

    companion object {
        /** Server errors seen by any instance; only the first "Server Down" leads to the error screen. */
        var errorCount = 0
    }
}
