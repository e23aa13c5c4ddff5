/*
 * Shows the balance and expiration date for the one rewards program named by the rewardsType
 * navigation argument. onAttach injects the factory, site config and adapter. onViewCreated then
 * sets up the toolbar, registers an observer on the view model's liveData and only after that
 * calls refresh. Each emission hides the progress bar, picks the balance whose program code
 * matches rewardsType, and fills the text views from that balance and the brand titles in
 * siteConfig. screenName branches on the same argument, and on the stored rewards preference for
 * gas, and is logged on every resume.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentRewardsExpirationBinding
import com.welvozo.squishedpea.rewards.view.adapter.ExpiringRewardsAdapter
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class RewardsExpirationFragment :
    BaseFragment<FragmentRewardsExpirationBinding>(FragmentRewardsExpirationBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var siteConfig: SiteConfig

    @Inject
    lateinit var expiringRewardsAdapter: ExpiringRewardsAdapter

    /**
     * Lazy, so the factory is read only on first access; touching viewModel before onAttach has
     * injected viewModelFactory throws UninitializedPropertyAccessException.
     */
    private val viewModel: RewardsViewModel by viewModels { viewModelFactory }

    /** The same view model, under the name the screen's observers read it by. */
    val rewardsViewModel: RewardsViewModel
        get() = viewModel

    /**
     * Arguments are parsed from the fragment's arguments bundle on first access to navArgs, not at
     * construction.
     */
    val navArgsLazy = navArgs<RewardsExpirationFragmentArgs>()

    private val navArgs: RewardsExpirationFragmentArgs by navArgsLazy

    override fun onAttach(context: Context) {
        // Fills the three lateinit fields; it must run before onViewCreated or onResume read them.
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create()
            .inject(this)
    }

    /**
     * Returns the first non-null entry whose programCode raw value equals rewardsType, or null
     * when the list is null, empty or has no match; e.g. rewardsType "FLEX_GROCERY" with gas and
     * grocery entries selects the grocery one.
     */
    fun findBalance(balances: List<GetRewardsInfoQuery.Balance?>?): GetRewardsInfoQuery.Balance? = balances?.firstOrNull {
        it?.programCode?.rawValue == navArgs.rewardsType
    }

    // Screen name reported to analytics; fuel members see a different gas title
    fun screenName(): String = when (navArgs.rewardsType) {
        "FLEX_GAS" -> if (viewModel.getRewardsPreference() == "fuel") {
            getString(R.string.rewards_fuel_gas_title, siteConfig.brand.rewardsGasSavingsTitle)
        } else {
            getString(R.string.label_tender_name, siteConfig.brand.rewardsGasSavingsTitle)
        }
        "FLEX_BALANCE" -> getString(R.string.label_tender_name, siteConfig.brand.rewardsGasSavingsTitle)
        "FLEX_GROCERY" -> getString(R.string.label_tender_name, siteConfig.brand.rewardsGroceryTitle)
        else -> ""
    }

    /** The screen name, as the screen's click handlers report it. */
    fun analyticsScreenName(): String = screenName()

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen from the back stack logs the view
        // again.
        AnalyticsHelper.logScreenView(screenName(), fragmentName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.let { fragmentViewBinding ->

            val toolbarText = when (navArgs.rewardsType) {
                "FLEX_BALANCE" -> getString(R.string.label_tender_name, siteConfig.brand.rewardsGasSavingsTitle)
                "FLEX_GAS" -> getString(R.string.label_tender_name, siteConfig.brand.rewardsGasSavingsTitle)
                "FLEX_GROCERY" -> getString(R.string.label_tender_name, siteConfig.brand.rewardsGroceryTitle)
                else -> ""
            }

            // The title uses the tender-name format for all three known types and, unlike
            // screenName, ignores the fuel preference; any other type gets an empty title.
            fragmentViewBinding.toolbar.title.let {
                it.text = toolbarText
            }

            fragmentViewBinding.toolbar.leftIcon.let {
                it.setImageResource(R.drawable.icon_back)
                it.setOnClickListener {
                    // Back arrow returns to the previous destination.
                    findNavController().popBackStack()
                }
            }
        }

        with(viewModel) {
            _binding?.let {
                // Bound to viewLifecycleOwner, so the observer is removed when the view is
                // destroyed and added again when the view is recreated; the binding check above
                // runs only once, at registration.
                liveData.observe(viewLifecycleOwner) { balances ->
                    setLoading(false)

                    // May be null, in which case the balance shows 0 and the date is blank.
                    val balance = findBalance(balances)

                    // Checked again inside the callback because the emission can arrive later than
                    // registration; for FLEX_BALANCE the description drops every case-sensitive
                    // "balance" from the formatted text.
                    _binding?.let { fragmentViewBinding ->

                        fragmentViewBinding.tvDescription.text = when (navArgs.rewardsType) {
                            "FLEX_GROCERY" -> getString(R.string.txt_expire_description_title, siteConfig.brand.rewardsGroceryTitle)
                            "FLEX_BALANCE" -> getString(R.string.txt_expire_description_title, siteConfig.brand.rewardsGasSavingsTitle).replace("balance", "")
                            "FLEX_GAS" -> getString(R.string.txt_expire_description_title, siteConfig.brand.rewardsGasSavingsTitle)
                            else -> ""
                        }

                        fragmentViewBinding.tvRewardsName.let {
                            // No else branch, so an unknown type leaves the name text as it was.
                            when (navArgs.rewardsType) {
                                "FLEX_GROCERY" -> it.text = siteConfig.brand.rewardsGroceryTitle
                                "FLEX_BALANCE", "FLEX_GAS" -> it.text = siteConfig.brand.rewardsGasSavingsTitle
                            }
                        }

                        fragmentViewBinding.tvRewardsBalance.let {
                            // A null balance or value falls back to 0 before being shown as text.
                            it.text = (balance?.value?.toInt() ?: 0).toString()
                        }

                        fragmentViewBinding.tvRewardsExpiringDate.let {
                            // Empty string when either the balance or its expiration is null.
                            it.text = balance?.expiration?.toString().orEmpty()
                        }

                        fragmentViewBinding.rvExpiringRewards.let { recyclerView ->
                            recyclerView.layoutManager = LinearLayoutManager(context)
                            // Turns off item change animations for the list.
                            recyclerView.itemAnimator = null
                            // Layout manager and the same injected adapter are set again on every
                            // emission.
                            recyclerView.adapter = expiringRewardsAdapter
                        }
                    }
                }
            }
        }

        // Called after the observer is registered; the result reaches the screen through liveData.
        viewModel.refresh()
    }

    /**
     * Shows either the progress bar or the scroll view, never both; does nothing once the binding
     * is gone.
     */
    fun setLoading(dataLoading: Boolean) {
        _binding?.let { fragmentViewBinding ->
            fragmentViewBinding.progressOverlay.progressBar.let {
                it.visibility = if (dataLoading) View.VISIBLE else View.GONE
            }

            fragmentViewBinding.scrollView.let {
                it.visibility = if (!dataLoading) View.VISIBLE else View.GONE
            }
        }

    }

    companion object
}
