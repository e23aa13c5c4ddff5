/*
 * Shows a screen that edits either an email address or the password, with the mode fixed by the
 * navigation arguments in args. Dagger injection in onAttach supplies the factory that the lazily
 * built view model needs, so it must run before anything touches viewModel. onViewCreated shows
 * the fields for the mode, sets the headers and title, and wires submit to the view model's update
 * call. It also attaches text listeners that feed validation and observes the view model's
 * LiveData through helper observer classes. pageName gives either the analytics screen name or the
 * localized title for the current mode.
 */
package com.welvozo.squishedpea.account.view

import app.ui.listeners2.ActionClickListener
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.EditEmailAndPasswordViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentEditEmailAndPasswordBinding
import com.welvozo.squishedpea.utils.toNullableString
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class EditEmailAndPasswordFragment :
    BaseFragment<FragmentEditEmailAndPasswordBinding>(FragmentEditEmailAndPasswordBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * navArgs reads the fragment's arguments lazily on first access, so args is only usable once
     * the arguments bundle is set.
     */
    private val args by navArgs<EditEmailAndPasswordFragmentArgs>()

    /**
     * The factory lambda runs on first access and reads the lateinit viewModelFactory, which would
     * throw if onAttach had not injected it yet.
     */
    internal val viewModel: EditEmailAndPasswordViewModel by viewModels { viewModelFactory }

    /**
     * onAttach runs before onViewCreated, so injection here comes before the first viewModel
     * access below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.userAccountComponent().create().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the view again, under the
        // analytics name (isADA = true).
        AnalyticsHelper.logScreenView(pageName(isADA = true), fragmentName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.apply {
            ivNavigation.setOnClickListener(ActionClickListener(5, this@EditEmailAndPasswordFragment))
            // The toolbar gets the localized title, not the analytics name.
            toolbarTitleTxt.text = pageName(false)
        }

        binding?.apply {
            // Exactly one of the two layouts is visible, since both depend on the same flag with
            // opposite results.
            emailLayout.visibility = if (!args.isPasswordUpdate) View.VISIBLE else View.GONE
            passwordLayout.visibility = if (args.isPasswordUpdate) View.VISIBLE else View.GONE

            // Submit starts disabled on every view creation, before any text listener has run.
            submitBtn.isEnabled = false

            // Headers are only set in email mode; password mode keeps whatever the layout defines.
            if (!args.isPasswordUpdate) {
                if (args.isPrimaryEmail) {
                    updateHeaders(
                        R.string.account_settings_edit_primary_email_address,
                        R.string.account_settings_add_instruction,
                        showUserName = true
                    )
                } else {
                    updateHeaders(
                        R.string.account_settings_edit_additional_email_address,
                        R.string.account_settings_add_additional_instruction,
                        showUserName = false
                    )
                }
            }

            submitBtn.setOnClickListener {
                if (!args.isPasswordUpdate) {
                    // Null field text becomes "", so the view model always receives a non-null
                    // string.
                    viewModel.updateEmail(etEmail.text?.toString() ?: "", args.isPrimaryEmail)
                } else {
                    viewModel.updatePassword(
                        etPassword.text?.toString() ?: "",
                        etConfirmPassword.text?.toString() ?: ""
                    )
                }
            }
        }

        // ->ErrorLiveData: Observe ViewModel
        viewModel.emailError.observe(viewLifecycleOwner, FieldObserver(this, 0)::invoke)
        // Each error stream gets its own FieldObserver with a distinct number, bound to
        // viewLifecycleOwner so observation ends when the view is destroyed.
        viewModel.originalPasswordError.observe(viewLifecycleOwner, FieldObserver(this, 1)::invoke)
        viewModel.newPasswordError.observe(viewLifecycleOwner, FieldObserver(this, 2)::invoke)
        viewModel.confirmPasswordError.observe(viewLifecycleOwner, FieldObserver(this, 3)::invoke)
        // <-ErrorLiveData
        // The update's progress, its message and the way back, or the dialog of a refused change.
        viewModel.updateStatus.observe(viewLifecycleOwner, EmailPasswordUpdateObserver(this, 2)::invoke)

        // Only the listeners for the active mode are attached; the hidden fields get none.
        if (args.isPasswordUpdate) {
            binding?.apply {
                // Editing the new password also re-checks the confirm field's current text, so the
                // match state follows changes to either field.
                etPassword.addTextChangedListener(afterTextChanged = { text ->
                    viewModel.validatePassword(text.toNullableString(), false)
                    viewModel.validateConfirmPassword(
                        email = null,
                        newPassword = text.toNullableString(),
                        confirmPassword = etConfirmPassword.text.toNullableString()
                    )
                })

                // The same pair of checks as above, with the Boolean set to true instead of false
                // and the roles of the two fields swapped.
                etConfirmPassword.addTextChangedListener(afterTextChanged = { text ->
                    viewModel.validatePassword(text.toNullableString(), true)
                    viewModel.validateConfirmPassword(
                        email = null,
                        newPassword = etPassword.text.toNullableString(),
                        confirmPassword = text.toNullableString()
                    )
                })

                // Inside apply, this is the binding, not the fragment.
                viewModel.passwordSubmitBtnEnabled.observe(viewLifecycleOwner, PasswordObserver(3, this)::invoke)
            }
        } else {
            binding?.apply {
                etEmail.addTextChangedListener(afterTextChanged = { text ->
                    viewModel.setSubmitEmailEnabled(
                        text?.trim()?.toNullableString() ?: "",
                        args.isPrimaryEmail,
                        (if (args.isPrimaryEmail) viewModel.emailError else viewModel.originalPasswordError).value
                    )
                    viewModel.validateConfirmPassword(
                        email = text?.trim()?.toNullableString(),
                        newPassword = null,
                        confirmPassword = null
                    )
                })

                // Both the fragment and the binding are passed, the fragment through the labelled
                // this.
                viewModel.submitBtnEnabled.observe(viewLifecycleOwner, ObserverDispatcher(3, this@EditEmailAndPasswordFragment, this)::invoke)
            }
        }
    }

    private fun updateHeaders(titleRes: Int, subTitleRes: Int, showUserName: Boolean) {
        //Set values to headings
        binding?.apply {
            tvTitleHeader.text = getString(titleRes)
            tvUserNameTitle.visibility = if (showUserName) View.VISIBLE else View.GONE
            tvSubTitleHeader.text = getString(subTitleRes)
        }
    }

    /** The screen's analytics name ([isADA]) or title, as the merged dispatcher's close (5) reads it. */
    fun analyticsScreenName(isADA: Boolean): String = pageName(isADA)

    /** The same, under the name EmailPasswordUpdateObserver reads it by. */
    fun getAnalyticsPage(isADA: Boolean): String = pageName(isADA)

    /**
     * The primary and additional email modes differ only in the title. Both use the EmailAddress
     * category for analytics.
     */
    fun pageName(isADA: Boolean): String =
        if (isADA) {
            when {
                args.isPasswordUpdate -> {
                    AnalyticsHelper.buildScreenName(ScreenName.MyAccount, Category.UpdatePassword)
                }
                else -> {
                    AnalyticsHelper.buildScreenName(ScreenName.MyAccount, Category.EmailAddress)
                }
            }
        } else {
            when {
                args.isPasswordUpdate -> {
                    getString(R.string.change_password)
                }
                else -> {
                    getString(
                        when {
                            args.isPrimaryEmail -> R.string.edit_primary_email_address_title
                            else
                                -> R.string.edit_additional_email_address_title
                        }
                    )
                }
            }
        }
}
