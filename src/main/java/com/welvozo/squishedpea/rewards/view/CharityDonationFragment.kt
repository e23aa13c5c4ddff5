/*
 * Lets a user turn reward points into a charity donation chosen from a spinner, then reports
 * success or failure. The balance comes either from the navigation argument or, when that is
 * empty, from a fetch on the rewards view model, and setupDonationItems turns it into one option
 * per whole point. The spinner's selection is stored on the donation view model as
 * selectedDonation, which the response handling later reads to compute the remaining balance and
 * the analytics values. Injection in onAttach has to run before any view model is read, since both
 * are created lazily through the injected factory.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.view.adapter.DispatchingTouchListener
import com.welvozo.squishedpea.databinding.CustomErrorPopupBinding
import com.welvozo.squishedpea.databinding.FragmentCharityDonationBinding
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.payment.view.DialogDismissClickListener
import com.welvozo.squishedpea.rewards.data.DonateRewardsSpinnerItem
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.view.adapter.DonateSpinnerAdapter
import com.welvozo.squishedpea.rewards.viewmodel.CharityDonationViewModel
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.utils.formatValue
import com.welvozo.squishedpea.utils.extension.formatDouble
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CharityDonationFragment : BaseFragment<FragmentCharityDonationBinding>(FragmentCharityDonationBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Read by index in the spinner's selection listener, so it must be assigned, with at least as
     * many items as the spinner shows, before the first selection fires; otherwise that read
     * throws.
     */
    lateinit var spinnerItemList: List<DonateRewardsSpinnerItem>
    /**
     * Created lazily on first read through viewModelFactory; that first read happens in
     * onViewCreated, after onAttach has injected the factory.
     */
    val donationViewModel: CharityDonationViewModel by viewModels { viewModelFactory }

    /** The donation view model, under the name the screen's click handlers read it by. */
    val viewModel: CharityDonationViewModel
        get() = donationViewModel
    /**
     * Supplies the balance by fetching it when none arrives through the navigation arguments.
     */
    val rewardsViewModel by viewModels<RewardsViewModel> { viewModelFactory }
    private val args by navArgs<CharityDonationFragmentArgs>()

    /**
     * Created empty in onViewCreated just before the adapter is built over them; reading them
     * earlier throws.
     */
    lateinit var itemsDropdownSpinner: ArrayList<String>
    lateinit var itemsSpinner: ArrayList<String>
    lateinit var adapterSpinner: DonateSpinnerAdapter

    companion object {
        /**
         * An extension, so it runs with the fragment as receiver while taking the view model
         * explicitly; the one call in this class passes donationViewModel itself. A response other
         * than Success or Failure only updates the progress bar.
         */
        fun CharityDonationFragment.onDonationResponse(charityDonationViewModel: CharityDonationViewModel, response: CharityDonationViewModel.ResponseCharityDonation) {
            // Visible only while the request is InProgress and hidden for every other response;
            // nothing changes once the view is gone and _binding is null.
            _binding?.progressBinding?.progressBar?.isVisible = response == CharityDonationViewModel.ResponseCharityDonation.InProgress

            if (response == CharityDonationViewModel.ResponseCharityDonation.Success) {

                // Example: a balance of 120.0 with a 25-point selection gives 95.0 before
                // formatting; with no selection nothing is subtracted.
                val remainingPoints = (charityDonationViewModel.rewardsPoints - (donationViewModel.selectedDonation?.points ?: 0.0)).formatValue()
                val donatedPoints = donationViewModel.selectedDonation?.points.formatValue()

                // The success screen receives both figures as formatted strings, not numbers.
                navigateWithDirections(
                    CharityDonationFragmentDirections.actionToCharityDonationSuccessFragment(
                        rewardsBalance = remainingPoints,
                        rewardsDonated = donatedPoints
                    )
                )
                trackDonationResult("success")

            } else if (response == CharityDonationViewModel.ResponseCharityDonation.Failure) {
                val context = requireContext()
                val title = getString(R.string.oops)
                val message = getString(R.string.redeem_points_error_msg)
                // Inflated without a parent, so the dialog supplies the container for the layout.
                val popupView = LayoutInflater.from(context).inflate(R.layout.custom_error_popup, null)
                val popupBinding = CustomErrorPopupBinding.bind(popupView)
                val dialog = AlertDialog.Builder(context).setView(popupView).show()
                // The popup can then be left only through its positive button, not by back press
                // or by tapping outside it.
                dialog.setCancelable(false)
                popupBinding.titleText.text = title
                popupBinding.messageText.text = message
                popupBinding.positiveButton.setOnClickListener(DialogDismissClickListener(dialog, 4))
                // Logged with the same selected points and dollars as the success case.
                trackDonationResult("fail")
            }
        }

        /** The same handling, in the call form the donation's observers use. */
        fun handleDonationResponse(
            fragment: CharityDonationFragment,
            charityDonationViewModel: CharityDonationViewModel,
            response: CharityDonationViewModel.ResponseCharityDonation,
        ) = fragment.onDonationResponse(charityDonationViewModel, response)

        /**
         * Sends the result label as the event title, together with the selected option's points
         * and dollars.
         */
        fun CharityDonationFragment.trackDonationResult(type: String) {
            trackScreenEvent(type, donationViewModel.selectedDonation?.points.formatValue(), donationViewModel.selectedDonation?.dollars.formatValue())
        }

        const val defaultSelection = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)

        AnalyticsHelper.logScreenView(getString(R.string.redeem_points), fragmentName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.toolbarBinding?.apply {
            titleText.text = getString(R.string.redeem_points)
            // Back and Cancel both go through the activity's back dispatcher, so they behave like
            // the system back action.
            backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        itemsDropdownSpinner = arrayListOf()
        itemsSpinner = arrayListOf()

        _binding?.apply {
            adapterSpinner = DonateSpinnerAdapter(requireContext(), itemsDropdownSpinner, itemsSpinner)
            adapterSpinner.setDropDownViewResource(R.layout.spinner_dropdown_item_border_2)
            spinner.adapter = adapterSpinner

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Spinner positions map one-to-one onto spinnerItemList, so the spinner must
                    // list items in that list's order.
                    donationViewModel.selectedDonation = spinnerItemList[position]
                    /** Track spinner selected state to Analytics **/
                    RewardsAnalyticsHelper.trackSpinnerSelection(
                        event = getString(R.string.analytics_select_event),
                        eventAction = getString(R.string.rewards_anlytics_redeem),
                        pointsToRedeem = spinnerItemList[position].points.formatValue(),
                        amount = spinnerItemList[position].dollars.formatValue(),
                        flowName = "Rewards - Redeem Points-${_binding?.toolbarBinding?.titleText?.text.formatValue()}"
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            spinner.setOnTouchListener(DispatchingTouchListener(1, this@CharityDonationFragment))

            donateButton.setOnClickListener(ViewClickHandler(10, this@CharityDonationFragment))

            cancelButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        if (args.rewardsBalance.isEmpty()) {
            rewardsViewModel.fetchRewardsBalance()
        } else {
            donationViewModel.rewardsPoints = args.rewardsBalance.ifEmpty { "0.00" }.toDouble()
            setupDonationItems()
        }

        // Observed in both branches, so a balance fetched above still reaches this callback.
        rewardsViewModel.rewardsState.observe(viewLifecycleOwner, CharityDonationCallback(this, 0))
    }

    /**
     * Rebuilds the options from donationViewModel.rewardsPoints, so that field must be set before
     * the call.
     */
    fun setupDonationItems() {
        donationViewModel.apply {
            val totalRewardsBalance = donationViewModel.rewardsPoints
            val donateMinText = "${getString(R.string.donate_min)} "

            _rewardsBalance.value = totalRewardsBalance
            val donationItems = mutableListOf<DonateRewardsSpinnerItem>().apply {
                // Only whole points are offered: toInt truncates, so 3.75 gives options for 1, 2
                // and 3 points, and any balance below 1 gives an empty list.
                for (i in 1..totalRewardsBalance.toInt()) {
                    val points = i.toDouble()
                    val dollars = points.formatDouble()
                    add(
                        DonateRewardsSpinnerItem(
                            dollars = "$$dollars",
                            donationMessage = "$donateMinText$$i",
                            points = points
                        )
                    )
                }
            }

            // Set before the observers below are attached; LiveData hands a new observer its
            // current value once the lifecycle is active, so the callbacks still receive these
            // values.
            _donationOptions.value = donationItems

            donationOptions.observe(viewLifecycleOwner, CharityDonationCallback(this@CharityDonationFragment, 1))
            rewardsBalance.observe(viewLifecycleOwner, CharityDonationCallback(this@CharityDonationFragment, 2))
            // Inside apply, this is donationViewModel, so the handler gets the same view model
            // whose selectedDonation it reads.
            donationResponse.observe(viewLifecycleOwner) { response -> onDonationResponse(this, response) }
        }
    }

    /**
     * The title carries the event label, such as "success" or "fail" from trackDonationResult.
     */
    fun trackScreenEvent(title: String, pointsToRedeem: String, amount: String) {
        RewardsAnalyticsHelper.trackDonationEvent(
            event = getString(R.string.analytics_click_event),
            eventAction = getString(R.string.rewards_anlytics_redeem),
            pointsToRedeem = pointsToRedeem,
            amount = amount,
            title = title,
            flowName = "Rewards - Redeem Points - ${_binding?.toolbarBinding?.titleText?.text.formatValue()}"
        )
    }

}
