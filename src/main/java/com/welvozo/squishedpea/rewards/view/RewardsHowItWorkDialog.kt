/*
 * Shows a dialog that explains the rewards program, filling its texts from the injected SiteConfig
 * brand values and string resources. onAttach must inject siteConfig and remoteConfig before
 * onViewCreated reads siteConfig. Every tappable view gets its own
 * RewardsHowItWorkDialogClickListener, built with this dialog and a distinct index. The section
 * named by the navigation argument is opened by simulating a tap on its header, and the scroll
 * view is then moved toward it from a posted runnable.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.RewardHowItWorkDialogBinding
import com.welvozo.squishedpea.rewards.data.model.HowItWorkSections
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.view.BaseDialogFragment

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class RewardsHowItWorkDialog :
    BaseDialogFragment<RewardHowItWorkDialogBinding>(RewardHowItWorkDialogBinding::inflate) {

    @Inject
    internal lateinit var siteConfig: SiteConfig

    @Inject
    internal lateinit var remoteConfig: RemoteConfig

    /**
     * Reads the arguments lazily through RewardsHowItWorkDialogArgs.fromBundle, so a missing
     * sectionTypeArg becomes DEFAULT.
     */
    private val navArgs by navArgs<RewardsHowItWorkDialogArgs>()

    /**
     * Injection runs here, before any view exists, so the lateinit fields are set by the time
     * onViewCreated uses them; reading them before this would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.rewardsComponent().create()
            .inject(this@RewardsHowItWorkDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarDialogBinding = binding.toolbar

        // The index selects which action the listener performs
        toolbarDialogBinding.closeButton.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                2
            )
        )

        val heading = getString(R.string.rewards_how_it_work_title)
        toolbarDialogBinding.title.text = heading

        // The format string takes these four arguments in this order; the dashboard description
        // placed here is the same string passed to makeLinks below, so both must come from
        // rewardsOffersDashboardDesc.
        binding.tvHowItWorkDesc.text = getString(
            R.string.rewards_how_it_work_desc,
            siteConfig.brand.rewardsPointsType,
            siteConfig.brand.rewardsOffersDashboardDesc,
            siteConfig.brand.cardName,
            getString(R.string.weekly_gas_price),
        )

        // makeLinks receives the blue colour and a pair of that dashboard description with a
        // listener of index 1, separate from the close button's index 2.
        binding.tvHowItWorkDesc.makeLinks(
            requireContext().getColor(R.color.blue),
            Pair(
                siteConfig.brand.rewardsOffersDashboardDesc,
                RewardsHowItWorkDialogClickListener(
                    this@RewardsHowItWorkDialog,
                    1
                )
            )
        )

        binding.tvHowItWorkGasSavingsTitle.text = siteConfig.brand.rewardsGasSavingsTitle
        // The pump layout is made visible on every call, whatever the navigation argument.
        binding.layoutAtThePump.visibility = View.VISIBLE
        binding.tvAtThePumpDesc.text = getString(
            R.string.at_the_pump_desc,
            siteConfig.brand.mobileAppName
        )
        binding.layoutGasSavingsHeader.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                4
            )
        )

        binding.tvHowItWorkGroceryTitle.text = siteConfig.brand.rewardsGroceryTitle
        // rewardsPointsType fills both placeholders of earn_per.
        binding.tvEarnPer.text = getString(
            R.string.earn_per,
            siteConfig.brand.rewardsPointsType,
            siteConfig.brand.rewardsPointsType
        )
        binding.layoutGroceryDollarsHeader.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                5
            )
        )

        binding.tvHowItWorkSpecialOfferTitle.text = siteConfig.brand.rewardsSpecialOffersTitle
        binding.layoutSpecialOfferHeader.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                6
            )
        )

        binding.tvHowItWorkDonationsTitle.text = siteConfig.brand.rewardsDonationsTitle
        binding.layoutDonationsHeader.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                7
            )
        )

        // The inner string is formatted first from the grocery, gas savings and special offers
        // titles, then passed as the second argument after the card name.
        binding.tvKeyTakeawaysDesc.text = getString(
            R.string.key_takeaways_desc,
            siteConfig.brand.cardName,
            getString(
                R.string.earn_shopping_rewards,
                siteConfig.brand.rewardsGroceryTitle,
                siteConfig.brand.rewardsGasSavingsTitle,
                siteConfig.brand.rewardsSpecialOffersTitle
            )
        )

        binding.tvContactSupport.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                3
            )
        )

        binding.btnGotIt.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                0
            )
        )

        // Stays null for DEFAULT or any other unmatched section, which skips the scroll entirely;
        // only its being non-null is used later, since the posted runnable reads bottom again.
        var shouldScrollPosition: Int? = null

        // This must come after every header's setOnClickListener, because performClick only runs a
        // listener that is already attached.
        when (navArgs.sectionTypeArg) {
            HowItWorkSections.GASSAVING -> {
                // Opens the gas savings section through the same listener a tap would use, index
                // 4; the other branches do the same with 5, 6 and 7.
                binding.layoutGasSavingsHeader.performClick()
                shouldScrollPosition = binding.layoutHowItWorkSections.bottom
            }

            HowItWorkSections.GROCERY -> {
                binding.layoutGroceryDollarsHeader.performClick()
                shouldScrollPosition = binding.layoutHowItWorkSections.bottom
            }

            HowItWorkSections.SPECIALOFFERS -> {
                binding.layoutSpecialOfferHeader.performClick()
                shouldScrollPosition = binding.layoutHowItWorkSections.bottom
            }

            HowItWorkSections.DONATIONS -> {
                binding.layoutDonationsHeader.performClick()
                shouldScrollPosition = binding.layoutHowItWorkSections.bottom
            }

            else -> {}
        }

        // The target adds half the screen height to the laid-out bottom, e.g. a bottom of 800 px
        // on a 2000 px tall screen gives 800 + 1000 = 1800.
        shouldScrollPosition?.let {
            val halfHeight = requireActivity().resources.displayMetrics.heightPixels / 2

            // The bottom is read again inside the runnable, after this method returns, rather than
            // during view creation, when it may not yet reflect layout or a section opened by
            // performClick.
            binding.scrollView.post {
                val parentPos = binding.layoutHowItWorkSections.bottom + halfHeight
                binding.scrollView.smoothScrollTo(
                    0,
                    parentPos
                )
            }
        }
    }
}
