/*
 * Runs a screen for donating reward points to a charity. It takes a starting point balance from
 * the arguments, fills a dropdown of donation partners, and subtracts the chosen amount's cost
 * from the current balance. Dependencies are injected in onAttach before onViewCreated reads them,
 * and screen state reaches the view through LiveData observers on CharityDonationsViewModel.
 * Clicks and several observers are handed to CharityDonationsClickListener and
 * CharityDonationsObserver, each given this fragment and an integer selector. A successful
 * redemption logs analytics and navigates to the confirmation destination.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentCharityDonationsBinding
import com.welvozo.squishedpea.rewards.data.SpinnerItem
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.viewmodel.CharityDonationsViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CharityDonationsFragment : BaseFragment<FragmentCharityDonationsBinding>(
    inflate = FragmentCharityDonationsBinding::inflate
) {
    /**
     * Filled by injection in onAttach, and it must be set before viewModel is first read, because
     * the viewModels delegate asks this factory for the instance on first access.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Names of donation partners shown in the spinner; rebuilt on each donationType emission.
     */
    lateinit var itemsDropdownSpinner: ArrayList<String>
    lateinit var adapterSpinner: ArrayAdapter<String>
    /**
     * Assigned by the zipCode observer; the spinner position indexes into this list, so its order
     * must match the partner names shown.
     */
    lateinit var spinnerItemList: List<SpinnerItem>

    @Inject
    lateinit var siteConfig: SiteConfig

    /**
     * Injection runs here so that siteConfig and viewModelFactory are ready before onViewCreated
     * uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.application.let {
            (it as MainApplication).component.rewardsComponent().create().inject(this@CharityDonationsFragment)
        }
    }

    val viewModel: CharityDonationsViewModel by viewModels { viewModelFactory }
    val navArgsLazy = navArgs<CharityDonationsFragmentArgs>()
    /**
     * Read only on the path where the flow argument is not "MyRewards".
     */
    private val args by navArgsLazy

    /**
     * Builds the screen name by appending the current toolbar label to a fixed prefix, so the
     * label set in onViewCreated also appears in every redeem event.
     */
    fun trackRedeemPoints(rewardsOption: String, rewardsTitle: String, rewardsPoints: String) {
        val action = getString(R.string.Rewards_Your_Reward_Tile)
        val screenType = getString(R.string.Rewards_Redeem_Points_Screen_Type)
        val toolbarTitle = _binding?.toolbar?.charityLabel?.text
        RewardsAnalyticsHelper.logRedeemEvent(action, screenType, rewardsTitle, rewardsPoints, rewardsOption, "Rewards - Redeem Points-" + toolbarTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set first because several analytics calls below read this label back as part of their
        // screen name.
        _binding?.toolbar?.charityLabel?.text = siteConfig.brand.rewardsDonationsTitle
        // Opened from My Rewards: the balance comes as a plain argument instead of the nav args
        arguments?.getString("flow").let {
            if (it == "MyRewards") {
                viewModel.pointBalance = arguments?.get("points") as Int
            } else {
                viewModel.pointBalance = args.points
            }
        }

        _binding?.toolbar?.toolbarButton?.setOnClickListener {
            WebViewActivity.launch(requireActivity(), 1, WebViewActivity.REWARDS_LINK_DONATIONS_TERMS_CONDITIONS)
        }

        // Passes true when there is no session or the session carries no data.
        viewModel.session.observe(viewLifecycleOwner) { session ->
            viewModel.getCanadaAllowed((session == null || session.data == null))
        }

        _binding?.actionButton?.setOnClickListener(CharityDonationsClickListener(this, 1))
        _binding?.btnRedeem?.setOnClickListener(CharityDonationsClickListener(this, 0))

        // LiveData delivers only once the view lifecycle is started, which comes after
        // adapterSpinner is assigned further down, so the adapter is initialized when this runs.
        viewModel.donationType.observe(viewLifecycleOwner) { charityObject ->
            itemsDropdownSpinner = java.util.ArrayList<String>()
            for (index in charityObject.indices) {
                itemsDropdownSpinner.add(charityObject[index].donationPartner)
            }
            val spinnerAdapter = adapterSpinner
            spinnerAdapter.clear()
            spinnerAdapter.addAll(itemsDropdownSpinner)
            spinnerAdapter.notifyDataSetChanged()
        }

        // The adapter is created over this list, so the spinner starts empty until donationType
        // emits.
        itemsDropdownSpinner = ArrayList()

        _binding?.let { binding ->
            adapterSpinner =
                ArrayAdapter(requireContext(), R.layout.simple_spinner_dropdown_item, itemsDropdownSpinner)

            adapterSpinner.setDropDownViewResource(R.layout.custom_simple_spinner_dropdown_layout)

            binding.spinnerDonateToPolice.adapter = adapterSpinner
            binding.spinnerDonateToPolice.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Ignored while a custom amount is active; otherwise the item at the same
                    // position becomes the redeem value.
                    if (!viewModel.isCustomAmount) {
                        viewModel.redeemValue = spinnerItemList[position]
                        viewModel.redeemValue?.let { redeemValue ->
                            viewModel.selectedSpinnerItem.value = redeemValue
                            if (viewModel.isCustomAmount) {
                                viewModel.pointBalanceAfterRedemption.value = viewModel.currentPointBalance.value
                            } else {
                                // Remaining balance is current minus the item's cost, for example
                                // 5000 current and a 1000 denomination gives 4000; if the current
                                // balance is null the result is null.
                                viewModel.pointBalanceAfterRedemption.value =
                                    (viewModel.currentPointBalance.value?.minus(redeemValue.denominationValue))
                            }
                        }
                        val action = getString(R.string.Rewards_Redeem_Points_Spinner_Select)
                        val screenType = getString(R.string.Rewards_Redeem_Points_Screen_Type)
                        val toolbarTitle = _binding?.toolbar?.charityLabel?.text?.toSafeString()
                        // Both values go through string templates, so a null redeem value is
                        // logged as the text null.
                        RewardsAnalyticsHelper.logSelectionEvent(action, screenType, "${viewModel.redeemValue?.donationValue}", "${viewModel.redeemValue?.denominationValue}", "Rewards - Redeem Points-$toolbarTitle")
                    }
                }
                // Logs a deselection with an empty value and a fixed deselect label in the points
                // slot.
                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    val rewardsTitle = getString(R.string.Rewards_Donations_Screen_Type)
                    val screenType = getString(R.string.Rewards_Redeem_Points_Screen_Type)
                    RewardsAnalyticsHelper.logSelectionEvent(rewardsTitle, screenType, "", getString(
                        R.string.Rewards_Redeem_Points_Deselect_Spinner_Item), "Rewards - Redeem Points-" + _binding?.toolbar?.charityLabel?.text)
                }
            })
        }

        // Observers registered below still receive the latest value of each LiveData when they
        // attach, so starting these requests first does not lose results.
        viewModel.redeemPoints()
        viewModel.getPointBalance(viewModel.pointBalance)

        viewModel.zipCode.observe(viewLifecycleOwner, Observer {
            spinnerItemList = it.items
        })
        // Each observer gets a different selector so that one observer class can handle several
        // LiveData sources.
        viewModel.currentPointBalance.observe(viewLifecycleOwner, Observer(CharityDonationsObserver(this, 0)))
        viewModel.pointBalanceAfterRedemption.observe(viewLifecycleOwner, Observer(CharityDonationsObserver(this, 1)))
        viewModel.cmsContents.observe(viewLifecycleOwner, Observer(CharityDonationsObserver(this, 3)))
        viewModel.redeemStatus.observe(viewLifecycleOwner, Observer(CharityDonationsObserver(this, 4)))

        // On success it logs the redemption, sets the processing title, and navigates to the
        // confirmation destination, then logs a second event whose value is prefixed with a dollar
        // sign, for example 25 becomes $25.
        viewModel.isSuccess.observe(viewLifecycleOwner, Observer {
            trackRedeemPoints(
                getString(R.string.Rewards_screenType),
                getString(R.string.Rewards_Redeem_Points_Donations),
                viewModel.pointBalance.toString()
            )

            viewModel.redeemTitle.value = "Redemption Processing"
            findNavController().navigate(CharityDonationsFragmentDirections.donationActionConfirmation())
            val rewardsTitle = getString(R.string.Rewards_Donations_Screen_Type)
            val action = getString(R.string.Rewards_Your_Reward_Tile)
            val screenType = getString(R.string.Rewards_Redeem_Points_Screen_Type)
            val rewardValue = "$${viewModel.redeemValue?.donationValue}"
            RewardsAnalyticsHelper.logRedeemEvent(action, screenType, rewardsTitle, "", rewardValue, "Rewards - Redeem Points-" + _binding?.toolbar?.charityLabel?.text)
        })

        // Null messages are skipped; each non-null one builds a MessageDialog with this fragment.
        viewModel.messageDonation.observe(viewLifecycleOwner, Observer { message ->
            message?.let {
                MessageDialog(this, message)
            }
        })
    }

    /**
     * Public entry point that delegates to the private companion function below.
     */
    fun reportSelection(type: String) = reportSelection(this, type)

    companion object {
        const val DEFAULT_SPINNER_INDEX = 0
        private fun reportSelection(
            charityDonationsFragment: CharityDonationsFragment,
            type: String
        ) {
            // Maps the arguments so that type becomes the rewards option, the donation value
            // becomes the title and the denomination becomes the points.
            charityDonationsFragment.trackRedeemPoints(
                type,
                charityDonationsFragment.viewModel.redeemValue?.donationValue.toSafeString(),
                charityDonationsFragment.viewModel.redeemValue?.denominationValue.toSafeString()
            )
        }
    }
}
