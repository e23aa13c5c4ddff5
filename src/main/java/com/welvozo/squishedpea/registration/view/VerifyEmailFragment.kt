/*
 * Shows the email verification screen in one of two modes chosen by the navigation arguments: a
 * fixed message after registration, or an active check that sends the registration token to the
 * view model. Dependencies are injected in onAttach before either view model is first read,
 * because both are built from the injected factory. LiveData from the view model drives the
 * spinner and the status and info texts. View events, the close button, the action button and back
 * press all return to the same redirect destination. The stored registration attempt id is removed
 * when the fragment is destroyed.
 */
package com.welvozo.squishedpea.registration.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentVerifyEmailBinding
import com.welvozo.squishedpea.registration.viewmodel.LookupViewModel
import com.welvozo.squishedpea.registration.viewmodel.VerifyEmailViewModel
import com.welvozo.squishedpea.utils.extension.navigateBackToDestination
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A simple [Fragment] that receives a registration token and
 * verifies email.
 */
@ExperimentalCoroutinesApi
class VerifyEmailFragment : Fragment() {

    /**
     * Set in onCreateView; the binding!! calls below assume the view has already been inflated.
     */
    var _binding: FragmentVerifyEmailBinding? = null

    val binding get() = _binding

    /**
     * Every exit from this screen pops back to this destination through navigateBackToDestination.
     */
    val redirectActionId = R.id.shoppingListFragment

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var preferences: LiveSharedPreferences

    /**
     * Created lazily on first access, so it must not be read before onAttach has injected
     * viewModelFactory.
     */
    val viewModel: VerifyEmailViewModel by viewModels {
        viewModelFactory
    }

    val lookupViewModel: LookupViewModel by viewModels {
        viewModelFactory
    }

    val args: VerifyEmailFragmentArgs by navArgs()

    /**
     * Injection runs before onCreateView and onViewCreated, which is where the lateinit fields and
     * view models are first used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.registrationComponent().create().inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVerifyEmailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // Runs on every destroy, whatever the outcome, so the stored attempt id never outlives
        // this screen.
        preferences.remove("registrationAttemptId")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbarDialog.ibClose.setOnClickListener {
            navigateBackToDestination(redirectActionId)
        }
        binding!!.toolbarDialog.tvDialogTitle.text = getString(R.string.verify_your_email_title)

        // Any emitted event redirects, whatever its value.
        viewModel.viewEvent.observe(viewLifecycleOwner) {
            navigateBackToDestination(redirectActionId)
        }

        binding!!.btnAction.setOnClickListener {
            navigateBackToDestination(redirectActionId)
        }

        // Safe calls here, unlike the binding!! calls elsewhere, keep a late emission from
        // throwing if no binding is set.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding?.progressBarLayout?.progressBar?.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
        }
        // Error and info messages overwrite the default texts set below whenever the view model
        // emits them.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            binding?.tvStatusText?.text = message
        }
        viewModel.infoMessage.observe(viewLifecycleOwner) { message ->
            binding?.tvInfoText?.text = message
        }

        when {
            // For example, after sign-up fromRegistration is true and userEmail is shown, with no
            // token sent.
            args.fromRegistration -> {
                binding!!.tvStatusText.visibility = View.VISIBLE
                binding!!.tvStatusText.setText(R.string.verify_your_email_title_lets_stat_exploring)

                binding!!.tvInfoText.visibility = View.VISIBLE
                binding!!.tvInfoText.setText(R.string.verify_your_email_msg1)

                binding!!.tvEmail.visibility = View.VISIBLE
                binding!!.tvEmail.text = args.userEmail

                binding!!.tvWarningText.visibility = View.VISIBLE
                binding!!.tvWarningText.setText(R.string.verify_your_email_msg2)

                binding!!.btnAction.visibility = View.VISIBLE
                binding!!.btnAction.setText(R.string.shop_now_button_txt)
            }
            else -> {
                binding!!.tvStatusText.text = getString(R.string.verify_your_age)
                binding!!.tvInfoText.visibility = View.GONE

                // The spinner starts visible; the isLoading observer hides it once the view model
                // reports loading has finished.
                binding!!.progressBarLayout.progressBar.visibility = View.VISIBLE
                binding!!.btnAction.visibility = View.GONE
                binding!!.tvEmail.visibility = View.GONE
                binding!!.tvWarningText.visibility = View.GONE

                when {
                    // Checked before the token, so a recreated view whose view model survived
                    // shows success instead of verifying the same token again.
                    viewModel.viewState.isVerificationSuccessful -> {
                        binding!!.tvStatusText.text =
                                getString(R.string.verification_successful_msg_title)

                        binding!!.tvInfoText.visibility = View.VISIBLE
                        binding!!.tvInfoText.text = getString(R.string.verification_successful_msg)

                        binding!!.progressBarLayout.progressBar.visibility = View.GONE

                        binding!!.btnAction.visibility = View.VISIBLE
                        binding!!.btnAction.text =
                                getString(R.string.verification_successful_cta_msg)

                        binding!!.tvEmail.visibility = View.GONE
                        binding!!.tvWarningText.visibility = View.GONE
                    }
                    args.registrationToken.isNotEmpty() -> {
                        // Verification is requested before customer details are fetched, in that
                        // order.
                        viewModel.verifyEmail(args.registrationToken)
                        viewModel.getCustomerDetails()
                    }
                    else -> {
                        // Without a token or a finished verification there is nothing to check, so
                        // the screen closes at once.
                        navigateBackToDestination(redirectActionId)
                    }
                }
            }
        }

        // Back press leaves the verification screen for the redirect destination
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with viewLifecycleOwner, so the callback is removed with the view and a
            // recreated view does not stack a second one.
            navigateBackToDestination(redirectActionId)
        }
    }

}
