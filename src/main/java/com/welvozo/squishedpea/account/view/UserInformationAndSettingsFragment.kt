/*
 * Shows the user's email addresses, a biometric sign-in switch and rows for changing the password,
 * changing the emails and deleting the account. Dagger injects the view-model factory in onAttach,
 * and the three view models are built from it on first access, so none of them may be read before
 * attach. onViewCreated binds the account view model's LiveData to the layout, sets the switch
 * from stored preferences and hands click and checked-change events to helper callback classes
 * that hold this fragment. onResume re-registers the observer for the "LOGIN_SUCCESS" result on
 * the current back-stack entry and logs a screen view.
 */
package com.welvozo.squishedpea.account.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import callbacks.CallbackDispatcher
import app.click.ContentClickListener
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.UserInformationAndSettingsViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentUserInformationAndSettingsBinding
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.UserViewModel
import app.callbacks.CheckedChangeHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.Locale
import java.util.concurrent.Executor
import javax.inject.Inject

@ExperimentalCoroutinesApi
class UserInformationAndSettingsFragment : BaseFragment<FragmentUserInformationAndSettingsBinding>(FragmentUserInformationAndSettingsBinding::inflate) {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * All three view models share viewModelFactory; reading any of them before onAttach has
     * injected it throws, because the factory is a lateinit property.
     */
    val userInformationViewModel by viewModels<UserInformationAndSettingsViewModel> { viewModelFactory }

    val biometricViewModel by viewModels<BiometricViewModel> { viewModelFactory }

    val userViewModel by viewModels<UserViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory // Handles all the dependency injection for viewModels

    /**
     * Defers findNavController until the value is first read, since no nav controller can be
     * reached while the fragment is still being constructed.
     */
    val navControllerLazy = lazy { findNavController() }

    /**
     * Must be assigned before authenticateWithBiometrics runs; reading an unassigned lateinit
     * throws.
     */
    lateinit var executor: Executor
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Registered as a property initializer because activity-result launchers have to be registered
     * before the fragment reaches the created state.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(19, this)::onActivityResult)

    fun authenticateWithBiometrics() {
        try {
            // Any exception from building the crypto object or from authenticate, including an
            // unassigned prompt or promptInfo, is caught here and shown as the error dialog
            // instead of crashing.
            biometricPrompt.authenticate(promptInfo, biometricViewModel.createCryptoObject())
        } catch (e: Exception) {
            showBiometricErrorDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws if the host activity is missing or its application is not
        // MainApplication.
        val component = (activity?.application as MainApplication).component
        component
            .userAccountComponent()
            .create()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()

        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<Boolean>("LOGIN_SUCCESS").removeObservers(entry)
            entry.savedStateHandle.getLiveData<Boolean>("LOGIN_SUCCESS")
                .observe(entry, BiometricAndLoginObserver(this, 1)::invoke)
        }

        AnalyticsHelper.trackScreenView(
            AnalyticsHelper.createScreenData(ScreenName.MyAccount, Category.UserInformation),
            fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Back Navigation
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        // _binding is null once the view is destroyed, so toolbar setup is skipped then.
        _binding?.toolbarLayout?.toolbar?.let { toolbar ->
            toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            toolbar.title = getString(R.string.user_info_label)
            toolbar.setNavigationOnClickListener(AccountClickListener(this, 2))
        }

        // Observers use viewLifecycleOwner so they stop when the view is destroyed and are not
        // doubled when it is recreated.
        userInformationViewModel.run {
            _binding?.let { binding ->
                primaryEmailText.observe(viewLifecycleOwner, AccountTextBinder(binding, 0)::invoke)
                secondaryEmailText.observe(viewLifecycleOwner, AccountTextBinder(binding, 1)::invoke)
                accountDeletionStatus.observe(viewLifecycleOwner, ObserverDispatcher(7, binding, this@UserInformationAndSettingsFragment)::invoke)
            }
        }

        // Runs before the checked-change listener below is attached, so this initial isChecked
        // assignment does not reach that handler.
        checkBiometricAndSetupSwitch()
        biometricViewModel.state.observe(viewLifecycleOwner, BiometricAndLoginObserver(this, 0)::invoke)

        _binding?.run {

            // A null preference value counts as false. For example, registered false and
            // isBiometricEnabled true gives shouldShow true, so the switch, its title and both
            // dividers are visible.
            val biometricRegistered = biometricViewModel.preferences.getBoolean("BiometricRegistered", false).value ?: false
            val shouldShow: Boolean = biometricRegistered || biometricViewModel.isBiometricEnabled()

            viewDivider4.visibility = if (shouldShow) View.VISIBLE else View.GONE
            viewDivider5.visibility = if (shouldShow) View.VISIBLE else View.GONE
            fingerprintSwitch.visibility = if (shouldShow) View.VISIBLE else View.GONE
            tvBiometricTitle.visibility = if (shouldShow) View.VISIBLE else View.GONE
            // Account deletion visibility depends only on the view model flag, independent of the
            // biometric check.
            layoutDeleteMyAccount.visibility = if (userInformationViewModel.shouldShowDeleteAccountUI) View.VISIBLE else View.GONE

            _binding?.fingerprintSwitch?.setOnCheckedChangeListener(
                CheckedChangeHandler(3, this@UserInformationAndSettingsFragment)
            )

            // Each email or password row gets its own ContentClickListener holding the fragment,
            // three strings resolved now at view creation, and the same integer.
            updateCurrentPasswordLayout.setOnClickListener(
                ContentClickListener(
                    this@UserInformationAndSettingsFragment,
                    getString(R.string.set_new_password_title),
                    getString(R.string.set_new_password_desc),
                    getString(R.string.continue_btn_label),
                    2
                )
            )

            updatePrimaryEmailLayout.setOnClickListener(
                ContentClickListener(
                    this@UserInformationAndSettingsFragment,
                    getString(R.string.continue_btn_label).lowercase(Locale.ROOT),
                    getString(R.string.save_delete_latest_card_or_atm_desc),
                    getString(R.string.continue_btn_label),
                    2
                )
            )

            updateSecondaryEmailLayout.setOnClickListener(
                ContentClickListener(
                    this@UserInformationAndSettingsFragment,
                    getString(R.string.update_secondary_email_title).lowercase(Locale.ROOT),
                    getString(R.string.save_delete_latest_card_or_atm_desc),
                    getString(R.string.update_secondary_email_title),
                    2
                )
            )

            // The recovery button, the delete row and the toolbar's navigation icon share
            // AccountClickListener and differ only in the integer passed.
            editPrimarySecondaryEmailRecoveryBtn.setOnClickListener(
                AccountClickListener(
                    this@UserInformationAndSettingsFragment,
                    0
                )
            )
            layoutDeleteMyAccount.setOnClickListener(
                AccountClickListener(
                    this@UserInformationAndSettingsFragment,
                    1
                )
            )
        }
    }

    fun navigateToEditPrimarySecondaryEmail(
        isUpdatePassword: Boolean,
        isEdit: Boolean
    ) {
        // Uses the generated navigation directions, which carry both flags unchanged to the
        // destination as arguments.
        navigateWithDirections(
            UserInformationAndSettingsFragmentDirections.actionMyAccountLandingFragmentToEditPrimarySecondaryEmailFragment(
                isUpdatePassword,
                isEdit
            )
        )
    }

    fun showBiometricErrorDialog() {

        // The dialog is not stored; each call builds and shows a new one, so repeated failures can
        // stack dialogs.
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(R.string.fingerprint_failed_dialog_title)
        dialogBuilder.setMessage(R.string.fingerprint_failed_dialog_msg)

        // Both buttons delegate to BiometricDialogClickListener with this fragment, distinguished
        // by the integer.
        dialogBuilder.setPositiveButton(R.string.ok_button, BiometricDialogClickListener(this, 0))

        dialogBuilder.setNegativeButton(R.string.cancel, BiometricDialogClickListener(this, 1))

        dialogBuilder.show()
    }

    fun checkBiometricAndSetupSwitch() {
        // Check if biometric authentication is enabled
        _binding?.fingerprintSwitch?.apply {
            // Reads "BiometricEnabled" from preferenceManager, a different key and source than the
            // "BiometricRegistered" flag that decides visibility; a missing value leaves the
            // switch unchecked.
            val isBiometricEnabled = userInformationViewModel.preferenceManager.getBoolean("BiometricEnabled", false)
            isChecked = isBiometricEnabled
        }
    }

    /** Sets the switch from the stored flag, under the name the shared callbacks call it by. */
    fun syncBiometricSwitch() = checkBiometricAndSetupSwitch()
}
