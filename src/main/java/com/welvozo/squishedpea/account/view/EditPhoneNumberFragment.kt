/*
 * Shows a dialog that loads the current phone number from a notification settings view model
 * shared across the user account navigation graph. The update button is enabled only while the
 * entered number is valid, and confirming sends the number to that view model and closes the
 * dialog. Dagger injection in onAttach must run before the view model is first read, since the
 * view model's factory is the injected field. The progress bar is hidden whenever the view model's
 * output emits.
 */
package com.welvozo.squishedpea.account.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.NotificationSettingsViewModel
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentEditPhoneNumberBinding
import com.welvozo.squishedpea.view.BaseDialogFragment
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import javax.inject.Inject

/**
 * Dialog for editing the phone number kept in the notification settings.
 */

@ExperimentalCoroutinesApi
class EditPhoneNumberFragment : BaseDialogFragment<FragmentEditPhoneNumberBinding>(
    FragmentEditPhoneNumberBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Scoping to userAccountNavGraph shares one instance with the other screens in that graph, and
     * it lives while the graph stays on the back stack.
     */
    private val notificationSettingsViewModel: NotificationSettingsViewModel by navGraphViewModels(R.id.userAccountNavGraph) {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.userAccountComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            toolbar.setupWithNavController(findNavController(), (activity as MainActivity).appBarConfiguration)
            toolbar.title = getString(R.string.account_edit_phone_number_title)
            toolbar.setNavigationIcon(R.drawable.ic_close_back)
            // The close icon's click is overridden to navigate up directly.
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        with(binding.etPhoneNumber) {
            setValidNumberListener { isValid ->
                binding.updatePhone.isEnabled = isValid
            }

            setText(notificationSettingsViewModel.phone)
        }

        binding.updatePhone.setOnClickListener {
            with(binding.etPhoneNumber) {
                if (hasFocus()) clearFocus()

                notificationSettingsViewModel.updatePhoneNumberToProfile(phone)

                // The dialog closes right away and does not wait for the update's output.
                findNavController().navigateUp()
            }
        }

        notificationSettingsViewModel.output.observe(viewLifecycleOwner) {
            setProgressVisible(false)
        }
    }

    fun setProgressVisible(visible: Boolean) {
        binding.pbDetails.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
