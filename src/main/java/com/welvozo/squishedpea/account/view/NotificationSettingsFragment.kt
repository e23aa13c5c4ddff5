/*
 * A settings screen where the user switches notification types on or off and saves them. onAttach
 * injects the factory, and a view model scoped to the profile navigation graph holds the checked
 * state. Each switch writes its value into that view model. Two LiveData streams drive the
 * progress bar, the error dialog and the email/SMS switches. The save and unsubscribe buttons call
 * the view model. onViewCreated first attaches listeners and observers, then requests the full
 * communication list as its final step.
 */
package com.welvozo.squishedpea.account.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.NotificationSettingsViewModel
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentNotificationSettingsBinding
import com.welvozo.squishedpea.type.CommunicationChannelUpdateInput
import com.welvozo.squishedpea.type.CommunicationInput
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class NotificationSettingsFragment :
    BaseFragment<FragmentNotificationSettingsBinding>(FragmentNotificationSettingsBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Scoped to profile_nav_graph, so every destination in that graph gets the same instance while
     * the graph is on the back stack. The factory lambda runs lazily on first access, so it needs
     * viewModelFactory to be injected by then.
     */
    val notificationViewModel: NotificationSettingsViewModel by navGraphViewModels(R.id.profile_nav_graph) { viewModelFactory }

    companion object {
        private const val INITIAL_VALUE = 0
    }

    override fun onAttach(context: Context) {
        // Injection has to happen here, before onViewCreated first reads notificationViewModel.
        // Otherwise the factory lambda would hit an uninitialized lateinit and throw.
        super.onAttach(context)
        (activity?.application as MainApplication).component.userAccountComponent().create()
            .inject(this)
    }

    /**
     * Sets up the header text, back button behavior, and content logic.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Sets the toolbar title and navigation back button functionality.
         */
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        _binding?.layoutToolbar?.tbShow?.apply {
            setupWithNavController(findNavController(), appBarConfiguration)
            title = getString(R.string.settings_header_text)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        _binding?.apply {
            // The view model is written only when the value actually differs. When the Success
            // branch below sets isChecked from the view model, the echoed callback therefore
            // leaves the field alone.
            tvPushNotification.setOnCheckedChangeListener { _, isChecked ->
                if (notificationViewModel.optPromotionsChecked != isChecked) {
                    notificationViewModel.optPromotionsChecked = isChecked
                }
            }

            tvDealTracker.setOnCheckedChangeListener { _, isChecked ->
                if (notificationViewModel.optDealTrackerChecked != isChecked) {
                    notificationViewModel.optDealTrackerChecked = isChecked
                }
            }

            tvEmail.setOnCheckedChangeListener { _, isChecked ->
                if (notificationViewModel.optPromotionsEmailChecked != isChecked) {
                    notificationViewModel.optPromotionsEmailChecked = isChecked
                }
            }

            tvText.setOnCheckedChangeListener { _, isChecked ->
                if (notificationViewModel.optPromotionsSmsChecked != isChecked) {
                    notificationViewModel.optPromotionsSmsChecked = isChecked
                }
            }
        }

        val viewModel = notificationViewModel
        // Tracks the general request state and shows an error dialog with the failure's own error
        // value.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiState.Success -> {
                    setLoading(false)
                }
                is UiState.Failure -> {
                    setLoading(false)
                    showErrorDialog(uiState.error)
                }
                is UiState.Loading -> {
                    setLoading(true)
                }
            }
        }

        // On Failure, the channel from the result's updateCount is kept on the view model. On
        // Success, the channel resets to IDLE and only the email and SMS switches are refreshed.
        // The push and deal-tracker switches keep their current state.
        viewModel.communicationList.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiState.Loading -> {
                    setLoading(true)
                }

                is UiState.Failure -> {
                    setLoading(false)
                    viewModel.channel = result.updateCount.channel
                    showErrorDialog(result.error?.localizedMessage)
                }

                is UiState.Success -> {
                    viewModel.channel = Channel.IDLE
                    _binding?.tvEmail?.isChecked = viewModel.optPromotionsEmailChecked
                    _binding?.tvText?.isChecked = viewModel.optPromotionsSmsChecked
                    setLoading(false)
                }
            }
        }

        _binding?.apply {
            btnSaveChanges.setOnClickListener {
                // Optional.Absent leaves communicationChannel out of the GraphQL input entirely,
                // rather than sending null.
                notificationViewModel.saveChanges(CommunicationChannelUpdateInput(communicationChannel = Optional.Absent))
            }

            btnUnSubscribeAll.setOnClickListener {
                // If these switches were on, unchecking them fires their listeners, which clear
                // the email/SMS flags on the view model before unsubscribeAll runs.
                tvEmail.isChecked = false
                tvText.isChecked = false
                notificationViewModel.unsubscribeAll()
            }

            tvCancel.setOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Called after both observers are attached, so the load's Loading and result states flow
        // into setLoading and the switch refresh above.
        notificationViewModel.loadCommunications(CommunicationInput.ALL)
    }

    fun showErrorDialog(message: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun setLoading(show: Boolean) {
        _binding?.apply {
            // The progress bar and the content are always shown exclusively. For example,
            // setLoading(true) hides scrollView while pbDetails spins.
            pbDetails.isVisible = show
            scrollView.isVisible = !show
        }
    }
}
