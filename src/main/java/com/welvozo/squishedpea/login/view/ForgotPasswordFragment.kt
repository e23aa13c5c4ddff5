/*
 * Shows a dialog where the user sets a new password, using the email and token passed in its
 * navigation arguments. Dagger injection in onAttach supplies the view-model factory and remote
 * config before onViewCreated uses them. Edits to either password field send both fields' text to
 * the view model, whose LiveData outputs drive the rules text, the rule marks, the button and the
 * reset state. The button submits the reset, and renderState turns each Loading, Success or
 * Failure state into screen changes.
 */
package com.welvozo.squishedpea.login.view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentForgotPasswordBinding
import com.welvozo.squishedpea.login.viewmodel.ForgotPasswordState
import com.welvozo.squishedpea.login.viewmodel.ForgotPasswordViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.textOf
import com.welvozo.squishedpea.view.BaseDialogFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import timber.log.Timber

@ExperimentalCoroutinesApi
class ForgotPasswordFragment : BaseDialogFragment<FragmentForgotPasswordBinding>(FragmentForgotPasswordBinding::inflate) {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /** The screen's arguments, as a lazy value (the form the shared click listener reads). */
    val navArgsLazy = navArgs<ForgotPasswordFragmentArgs>()

    /**
     * Shares navArgsLazy's lazy instance, so both forms read the same parsed arguments, on first
     * access.
     */
    private val args: ForgotPasswordFragmentArgs by navArgsLazy

    /**
     * The factory lambda runs only on first access to viewModel, which happens after onAttach has
     * injected daggerViewModelFactory.
     */
    val viewModel: ForgotPasswordViewModel by viewModels { daggerViewModelFactory }

    /**
     * Injection happens here so that both injected fields are set before onViewCreated reads
     * remoteConfig or touches viewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.loginComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.customHeader.apply {
            ivHeaderBackButton.setOnClickListener {
                dismiss()
            }

            tvScreenHeader.text = getString(R.string.forgot_password)
        }

        binding.apply {
            val brandHelpPhoneNumber = remoteConfig.brandHelpPhoneNumber
            val brandChatUrl = remoteConfig.brandChatUrl
            val liveChat = getString(R.string.live_chat)
            val linkColor = requireActivity().getColor(R.color.colorLinkForeground)

            // The phone number gets a trailing period to end the sentence, while the link below is
            // keyed on the bare number, so the period stays outside the link.
            textViewNeedHelpContactUs.text =
                getString(R.string.contact_us_with_help_phone_number, "$brandHelpPhoneNumber.")
            textViewNeedHelpContactUs.makeLinks(
                linkColor,
                Pair(brandHelpPhoneNumber, View.OnClickListener {
                    // ACTION_DIAL only opens the dialer with the number filled in. If no app
                    // handles it, the exception is logged rather than crashing the screen.
                    try {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$brandHelpPhoneNumber")))
                    } catch (ex: ActivityNotFoundException) {
                        Timber.e(ex)
                    }
                })
            )
            textViewNeedHelpContactUs.makeLinks(
                linkColor,
                Pair(liveChat, View.OnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(brandChatUrl)))
                })
            )

            buttonForgotPassword.setOnClickListener {
                // Only the new password goes with the stored email and token. The confirm field is
                // checked solely through validateForm.
                viewModel.forgotPassword(args.emailId, etPassword.text.textOf(), args.token)
            }
        }

        binding.apply {
            // Each listener passes its own edited text plus the other field's current text, so
            // form validity always reflects both fields whichever one changed. The isNewPassword
            // flag tells validatePassword which field the text came from.
            etPassword.addTextChangedListener(afterTextChanged = { editable ->
                viewModel.validatePassword(editable.textOf(), isNewPassword = true)
                viewModel.validateForm(editable.textOf(), etConfirmPassword.text.textOf())
            })

            etConfirmPassword.addTextChangedListener(afterTextChanged = { editable ->
                viewModel.validatePassword(editable.textOf(), isNewPassword = false)
                viewModel.validateForm(etPassword.text.textOf(), editable.textOf())
            })

            viewModel.userPasswordRules.observe(viewLifecycleOwner) { rules ->
                tvPasswordRules.text = rules
            }

            // Each rule the new password meets or misses marks its box; the form's validity the button.
            viewModel.passwordRules.observe(viewLifecycleOwner, PasswordRulesObserver(this, 0)::invoke)
            // Inside binding.apply, this is the binding, so both observers get the view binding.
            // Index 0 goes with the rules list and index 1 with form validity.
            viewModel.isFormValid.observe(viewLifecycleOwner, PasswordRulesObserver(this, 1)::invoke)

            viewModel.forgotPasswordState.observe(viewLifecycleOwner) { state ->
                renderState(binding, this@ForgotPasswordFragment, state)
            }
        }
    }

    companion object {
        /** Shows [state] of the password reset on [fragment]'s screen ([binding]). */
        fun renderState(binding: FragmentForgotPasswordBinding, fragment: ForgotPasswordFragment, state: ForgotPasswordState) =
            with(fragment) {
                with(binding) {
                    // The progress overlay is shown only while loading
                    layoutProgressBar.isVisible = when (state) {
                        is ForgotPasswordState.Loading -> true
                        is ForgotPasswordState.Success -> {
                            (requireActivity() as MainActivity).showSnackbar(
                                binding.root,
                                state.msg
                            )

                            // Goes back to login with "forgot_password" as the source, the view
                            // model user's guest flag and false as the third argument.
                            val direction =
                                ForgotPasswordFragmentDirections.actionForgotPasswordToLogin(
                                    "forgot_password",
                                    viewModel.user.isGuest,
                                    false
                                )
                            navigateWithDirections(direction)
                            false
                        }
                        is ForgotPasswordState.Failure -> {
                            // A failure whose message equals the password-policy text is shown
                            // inline on the confirm field instead of in a dialog. The end icon is
                            // removed so it does not compete with the error. Any other message
                            // opens an alert with the state's title and message.
                            if (state.msg == getString(R.string.password_policy_description)) {
                                binding.layoutConfirmNewForgotPassword.apply {
                                    error = getString(R.string.confirm_password_must_match)
                                    endIconMode = TextInputLayout.END_ICON_NONE
                                }
                            } else {
                                AlertDialog.Builder(requireContext())
                                    .setMessage(state.msg)
                                    .setTitle(state.title)
                                    .setPositiveButton(
                                        R.string.ok
                                    ) { dialog, _ ->
                                        dialog.dismiss()
                                    }.show()
                            }
                            false
                        }
                    }
                }
            }
    }
}
