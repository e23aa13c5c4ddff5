/*
 * Shows a dialog that collects an email address and asks the view model for either password-reset
 * or username-recovery help, depending on the navigation argument resetType (0 or 1). The form
 * starts with the email field and an instruction label. Each edit posts whether the text is a
 * well-formed email, and the resetState observer enables or disables the button from that value. A
 * click shows the progress layout and calls requestResetCredential. When resetResult emits, the
 * form is swapped for success and spam-check messages, and the same button, now labelled OK,
 * dismisses the dialog. setFormVisible writes the shared formVisible flag, and updateTexts and the
 * button handler read it.
 */
package com.welvozo.squishedpea.login.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.util.PatternsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentResetCredentialsBinding
import com.welvozo.squishedpea.login.viewmodel.ResetCredentialsViewModel
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.textToString
import com.welvozo.squishedpea.view.BaseDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import timber.log.Timber

@ExperimentalCoroutinesApi
class ResetCredentialsFragment :
    BaseDialogFragment<FragmentResetCredentialsBinding>(FragmentResetCredentialsBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Created on first access through the injected factory, so nothing may read it before onAttach
     * has run injection.
     */
    val viewModel: ResetCredentialsViewModel by viewModels { viewModelFactory }

    val navArgs: ResetCredentialsFragmentArgs by navArgs()

    /**
     * True while the email form is shown and false once a result has arrived. It decides whether
     * the button submits or dismisses, and which texts updateTexts sets.
     */
    var formVisible = true

    /**
     * Injection has to happen here, before onViewCreated reads remoteConfig and before viewModel
     * is first touched.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.loginComponent().create()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // By this point updateTexts has set the title, so the logged screen name is the password
        // or username label for resetType.
        AnalyticsHelper
            .logScreenView(binding.toolbarContainer.toolbarTitle.textToString(), "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val phoneNum = remoteConfig.brandHelpPhoneNumber
        val chat = remoteConfig.brandChatUrl

        with(binding.toolbarContainer) {
            // A tap anywhere on the toolbar container closes the dialog.
            toolbarContainer.setOnClickListener { dismiss() }
            toolbarTitle.text = getString(R.string.password)
        }


        val clickableChatText = getString(R.string.lbl_click_here)
        val clickableHelpText = getString(R.string.lbl_learn_more)
        val linkColor = requireActivity().getColor(R.color.secondary_blue)

        with(binding) {
            scrollView.isScrollingEnabled = false
            // Starts in form mode, which also sets the texts for the current resetType.
            setFormVisible(true)
            updateTexts()

            // handle help phone and chat links
            val textHelp = getString(R.string.lbl_need_help_credentials, "$phoneNum.")
            // The number goes into the text with a trailing period, but only the bare number is
            // passed as link text.
            labelHelp.text = textHelp
            labelHelp.makeLinks(
                linkColor,
                phoneNum to View.OnClickListener {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in. If no app can
                        // handle it, the exception is logged instead of crashing.
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum")))
                    } catch (ex: ActivityNotFoundException) {
                        Timber.e(ex)
                    }
                }

            )
            // A second call on the same label adds the chat text as another link target.
            labelHelp.makeLinks(
                linkColor, clickableChatText to View.OnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(chat)))
                }

            )

            // handle help link
            val textSpam = getString(R.string.lbl_email_spam_not_found)
            tvMsgCheckSpam.text = textSpam
            tvMsgCheckSpam.makeLinks(
                linkColor,
                clickableHelpText to View.OnClickListener {
                    try {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum")))
                    } catch (ex: ActivityNotFoundException) {
                        Timber.e(ex)
                    }
                }
            )

            //handle reset button click event
            btnReset.setOnClickListener {
                // The same button serves both modes: it submits in form mode and closes the dialog
                // in result mode.
                if (formVisible) {
                    // Blocks further clicks and shows the spinner until resetResult emits.
                    setLoading(true)
                    viewModel.requestResetCredential(
                        navArgs.resetType,
                        etEmailAddress.text.textToString()
                    )
                } else {
                    dismiss()
                }
            }
            etEmailAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {

                    viewModel._resetState.postValue(
                        PatternsCompat.EMAIL_ADDRESS.matcher(editable.textToString()).matches()
                    )
                }
            })

            //handle reset button state
            viewModel.resetState.observe(viewLifecycleOwner) { isValid ->
                btnReset.isEnabled = isValid
            }

            //handle reset api response or error
            viewModel.resetResult.observe(viewLifecycleOwner) {
                // Any emission, success or error, ends loading and switches to the result
                // messages. The emitted value itself is never inspected.
                setLoading(false)
                setFormVisible(false)
            }

            // focus the email field
            etEmailAddress.requestFocus()
        }
    }

    /**
     * In form mode, sets the title, instruction, success message and button label for resetType;
     * any value other than 0 or 1 leaves them unchanged. In result mode, only the button is
     * relabelled to OK.
     */
    fun updateTexts() {
        with(binding) {
            val btnReset = btnReset
            if (formVisible) {
                val resetType = navArgs.resetType
                val labelSuccess = tvMsgResetSuccess
                val pwdLabel = tvLabelReset
                val forgotPwdTitle = toolbarContainer.toolbarTitle
                when (resetType) {

                    // reset password
                    0 -> {
                        forgotPwdTitle.text = getString(R.string.password)
                        pwdLabel.text = getString(R.string.enter_email_to_reset_pwd)
                        labelSuccess.text = getString(R.string.text_reset_password_success)
                        btnReset.text = getString(R.string.reset_password)
                    }

                    // forgot username
                    1 -> {
                        forgotPwdTitle.text = getString(R.string.username)
                        pwdLabel.text = getString(R.string.enter_email_to_get_username)
                        labelSuccess.text = getString(R.string.text_reset_username_success)
                        btnReset.text = getString(R.string.forgot_username)
                    }
                }
            } else {
                btnReset.text = getString(R.string.lbl_ok)
            }
        }
    }

    /**
     * Maps resetType to a title string and returns an empty string for any value outside 0 and 1.
     */
    fun getTitle(): String {
        val resetType = navArgs.resetType
        return when (resetType) {
            0 -> getString(R.string.reset_password_title)
            1 -> getString(R.string.forgot_username_title)
            else -> ""
        }
    }

    /**
     * Uses the same mapping as getTitle, but returns instruction texts.
     */
    fun getMessage(): String {
        val resetType = navArgs.resetType
        return when (resetType) {
            0 -> getString(R.string.reset_password_instructions)
            1 -> getString(R.string.reset_username_instructions)
            else -> ""
        }
    }

    /**
     * Called from Java as showForm. The form views and the result messages always get opposite
     * visibility.
     */
    @JvmName("showForm")
    fun setFormVisible(visible: Boolean) {
        // Must be assigned before updateTexts runs, because that method reads it to choose the
        // labels.
        formVisible = visible
        with(binding) {
            tvLabelReset.visibility = if (visible) View.VISIBLE else View.GONE
            layoutEmailAddress.visibility = if (visible) View.VISIBLE else View.GONE
            tvMsgResetSuccess.visibility = if (visible) View.GONE else View.VISIBLE
            tvMsgCheckSpam.visibility = if (visible) View.GONE else View.VISIBLE
            updateTexts()
        }
    }

    fun setLoading(progress: Boolean) {
        with(binding) {
            // Only clickability changes, not isEnabled, so the button keeps its enabled look while
            // the request runs.
            btnReset.isClickable = !progress
            layoutProgressBar.visibility = if (progress) View.VISIBLE else View.GONE
        }
    }
    companion object {
        /**
         * fromBundle falls back to this when the bundle has no resetType, which means password
         * reset.
         */
        const val defaultResetType = 0
    }
}
