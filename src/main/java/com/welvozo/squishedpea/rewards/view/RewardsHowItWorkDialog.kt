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

    private val navArgs by navArgs<RewardsHowItWorkDialogArgs>()

    /**
     * Injection runs here so that siteConfig and remoteConfig are set before onViewCreated reads
     * them; reading them earlier throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.rewardsComponent().create()
            .inject(this@RewardsHowItWorkDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarDialogBinding = binding.r

        // The index selects which action the listener performs
        toolbarDialogBinding.c.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                2
            )
        )

        val heading = getString(R.string.rewards_how_it_work_title)
        toolbarDialogBinding.d.text = heading

        // Format arguments are positional, so their order must match the placeholders in
        // rewards_how_it_work_desc.
        binding.O.text = getString(
            R.string.rewards_how_it_work_desc,
            siteConfig.brand.rewardsPointsType,
            siteConfig.brand.rewardsOffersDashboardDesc,
            siteConfig.brand.cardName,
            getString(R.string.weekly_gas_price),
        )

        // Must run after the text is set; the link text is the same brand string formatted into
        // that text above.
        binding.O.makeLinks(
            requireContext().getColor(R.color.blue),
            Pair(
                siteConfig.brand.rewardsOffersDashboardDesc,
                RewardsHowItWorkDialogClickListener(
                    this@RewardsHowItWorkDialog,
                    1
                )
            )
        )

        binding.D.text = siteConfig.brand.rewardsGasSavingsTitle
        binding.E.visibility = View.VISIBLE
        binding.F.text = getString(
            R.string.at_the_pump_desc,
            siteConfig.brand.mobileAppName
        )
        binding.u.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                4
            )
        )

        binding.H.text = siteConfig.brand.rewardsGroceryTitle
        // rewardsPointsType is passed twice because earn_per takes it for two placeholders.
        binding.G.text = getString(
            R.string.earn_per,
            siteConfig.brand.rewardsPointsType,
            siteConfig.brand.rewardsPointsType
        )
        binding.v.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                5
            )
        )

        binding.N.text = siteConfig.brand.rewardsSpecialOffersTitle
        binding.x.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                6
            )
        )

        binding.B.text = siteConfig.brand.rewardsDonationsTitle
        binding.t.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                7
            )
        )

        // The inner getString result becomes a single format argument of key_takeaways_desc.
        binding.z.text = getString(
            R.string.key_takeaways_desc,
            siteConfig.brand.cardName,
            getString(
                R.string.earn_shopping_rewards,
                siteConfig.brand.rewardsGroceryTitle,
                siteConfig.brand.rewardsGasSavingsTitle,
                siteConfig.brand.rewardsSpecialOffersTitle
            )
        )

        binding.s.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                3
            )
        )

        binding.b.setOnClickListener(
            RewardsHowItWorkDialogClickListener(
                this@RewardsHowItWorkDialog,
                0
            )
        )

        var shouldScrollPosition: Int? = null

        // The click is performed in code so the chosen section runs the same listener as a tap;
        // DEFAULT and any other value leave the views as set above and skip scrolling.
        when (navArgs.sectionTypeArg) {
            HowItWorkSections.GASSAVING -> {
                binding.u.performClick()
                shouldScrollPosition = binding.y.bottom
            }

            HowItWorkSections.GROCERY -> {
                binding.v.performClick()
                shouldScrollPosition = binding.y.bottom
            }

            HowItWorkSections.SPECIALOFFERS -> {
                binding.x.performClick()
                shouldScrollPosition = binding.y.bottom
            }

            HowItWorkSections.DONATIONS -> {
                binding.t.performClick()
                shouldScrollPosition = binding.y.bottom
            }

            else -> {}
        }

        // The target adds half the screen height to the laid-out bottom, e.g. a bottom of 800 px
        // on a 2000 px tall screen gives 800 + 1000 = 1800.
        shouldScrollPosition?.let {
            val halfHeight = requireActivity().resources.displayMetrics.heightPixels / 2

            // Posting runs the scroll on a later pass of the main thread's message queue, after
            // this method has returned.
            binding.w.post {
                val parentPos = binding.y.bottom + halfHeight
                binding.w.smoothScrollTo(
                    0,
                    parentPos
                )
            }
        }
    }
}
