/*
 * Shows the rewards screen for a user who is not signed in. onAttach fills the injected fields,
 * and onViewCreated then uses them: it wires click handlers, builds an FAQ list from a string
 * array, observes two view-model streams and sets brand labels from siteConfig. Click handling is
 * shared through ClickHandler instances, which differ only by eventId, and through
 * RewardsUnauthenticatedAuthObserver instances, which differ by an index. onResume logs a screen
 * view whose name depends on whether the sign-in text is visible.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentRewardsUnauthenticatedBinding
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.rewards.data.UnauthenticatedFAQQuestions
import com.welvozo.squishedpea.rewards.view.adapter.RewardsUnauthenticatedFAQAdapter
import com.welvozo.squishedpea.rewards.viewmodel.RewardLandingViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class RewardsUnauthenticatedFragment : BaseFragment<FragmentRewardsUnauthenticatedBinding>(inflate = FragmentRewardsUnauthenticatedBinding::inflate) {
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Created lazily on first access with the injected factory, so it must not be read before
     * onAttach has run the injection.
     */
    val viewModel: RewardLandingViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var siteConfig: SiteConfig

    @Inject
    lateinit var remoteConfig: RemoteConfig

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent()
            .create().inject(this)
    }

    override fun onResume() {
        super.onResume()
        get_binding()?.rewardsIntroLayout?.let {
            // Chosen on every resume, so returning to this screen logs again: a visible tvSignIn
            // gives "Rewards - Not Signed In", and any other state gives "Rewards - No card".
            val analyticsPageViewTag =
                if (it.tvSignIn.isVisible) {
                    "Rewards - Not Signed In"
                } else {
                    "Rewards - No card"
                }
            AnalyticsHelper.logScreenView(analyticsPageViewTag, fragmentName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        get_binding()?.findRewardsCustomerServiceNumber?.setOnClickListener(
            ViewClickHandler(
                14,
                this
            )
        )

        // Select the Rewards item on the bottom navigation
        (requireActivity() as MainActivity).getBottomNavigationView().menu.findItem(R.id.nav_rewards)
            .isChecked = true

        // This code is area of the reward unauthenticated card, to show the FAQ content
        get_binding()?.rewardsUnauthFaqRecyclerview?.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // Each string in the resource array becomes one adapter row, so an empty array gives
            // an empty list.
            val faqQuestions = context.resources.getStringArray(R.array.reward_faq_questions)
            val unauthenticatedFAQQuestions = UnauthenticatedFAQQuestions()
            unauthenticatedFAQQuestions.questions = faqQuestions.toList()
            adapter = RewardsUnauthenticatedFAQAdapter(unauthenticatedFAQQuestions)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // A single handler with eventId DEFAULT_INDEX (0) is shared by four buttons, so the
        // handler itself must tell the clicked views apart.
        val clickedListener = get_binding()?.let {
            ClickHandler(fragment = this, binding = it, eventId = DEFAULT_INDEX)
        }
        // btnSignIn exists both at the root of the binding and inside rewardsIntroLayout, and both
        // get the same handler.
        get_binding()?.btnSignIn?.setOnClickListener(clickedListener)

        get_binding()?.rewardsIntroLayout?.let {
            it.btnSignIn.setOnClickListener(clickedListener)
            it.btnDownlaod.setOnClickListener(clickedListener)
            it.btnRegister.setOnClickListener(clickedListener)
        }

        // eventId 1 keeps the view-details click apart from the DEFAULT_INDEX group.
        val clickEventListener = get_binding()?.let {
            ClickHandler(fragment = this, binding = it, eventId = 1)
        }

        get_binding()?.btnViewDetails?.setOnClickListener(clickEventListener)

        get_binding()?.rewardsIntroLayout?.let {
            it.tvSignIn.setOnClickListener(
                DispatchingClickListener(
                    14, this, it.tvSignIn
                )
            )
        }

        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed. Index 0
        // marks the email stream, and index 1 below marks the reward brand list.
        viewModel.emailLiveData.observe(viewLifecycleOwner, RewardsUnauthenticatedAuthObserver(
            this, 0
        ))

        viewModel.lstRewardBrandLDT.observe(viewLifecycleOwner, RewardsUnauthenticatedAuthObserver(
            this, 1
        ))

        // The labels are set once per view creation from the brand settings and are not refreshed
        // on resume.
        get_binding()?.rewardsIntroLayout?.let {
            it.tvGasSavingsBanner.text = siteConfig.brand.rewardsGasSavingsTitle
            it.tvMyLifeLabel.text = siteConfig.brand.rewardsGroceryTitle
            it.tvSpecialOffersLabel.text = siteConfig.brand.rewardsSpecialOffersTitle
        }
    }
}
