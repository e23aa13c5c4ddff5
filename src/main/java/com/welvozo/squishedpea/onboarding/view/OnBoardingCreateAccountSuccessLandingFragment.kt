/*
 * Hosts the onboarding pages shown after account creation in a ViewPager2 that is driven only by a
 * TabLayout indicator. In onViewCreated it copies the nav arguments into a view model scoped to
 * the onboarding nav graph, picks the page count and start tab from the API level and flow, wires
 * the tabs to the pager, and observes the view model's navigation events. Those events, handled by
 * the companion's onNavigationEvent, select a tab, which the tab listener turns into a page
 * change, or navigate to a store search screen. The top-level lastTabPosition is written here and
 * read when an event asks for the method selector page.
 */
package com.welvozo.squishedpea.onboarding.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentOnboardingLandingParentBinding
import com.welvozo.squishedpea.onboarding.view.adapter.OnboardingViewPagerAdapter
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingNavigation
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingViewModel
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject

/**
 * Tab position selected for the current flow; also used when navigation asks for it.
 */
var lastTabPosition: Int = 2

/**
 * This Fragment contains {@link TabLayout} and {@link ViewPager2}.
 * The on-boarding pages are set up inside the ViewPager of this fragment.
 */
class OnBoardingCreateAccountSuccessLandingFragment : BaseFragment<FragmentOnboardingLandingParentBinding>(FragmentOnboardingLandingParentBinding::inflate) {

    /**
     * Reads flow and firstName lazily from the fragment arguments on first access in
     * onViewCreated.
     */
    private val navArgs by navArgs<OnBoardingCreateAccountSuccessLandingFragmentArgs>()

    /**
     * Shared by every destination in the onboarding nav graph. Its factory is read lazily, so the
     * injection in onAttach must have run before first access.
     */
    private val landingViewModel: OnboardingLandingViewModel by navGraphViewModels(R.id.onboarding) {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    private lateinit var mViewPager: ViewPager2

    /**
     * Injects viewModelFactory through the onboarding subcomponent. This must happen before
     * landingViewModel is first touched in onViewCreated, or reading the lateinit factory throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component
            .onBoardingComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager and indicator setup below runs only while the binding is non-null.
        _binding?.let {

            landingViewModel.run {
                profileName = navArgs.firstName
                // The flow string is kept in the view model; every later check compares it against
                // "UNAUTHENTICATED_USER_FLOW".
                flow = navArgs.flow
                // The registration event is true only when both flags are true. It is read back
                // below to decide whether the page indicator is shown.
                mutableRegistrationEvent.value =  onboardingUtil.isOnBoardingCreateAccountEnable && remoteConfig.featureOnboarding
            }

            mViewPager = it.viewPager

            val pageCount:Int

            // Page count and start tab depend on API level and flow. On API 33+ a signed-in flow
            // gets 3 pages. Below that it gets 2 pages with lastTabPosition 1. The unauthenticated
            // flow always gets 1 page at position 0. The API 33+ signed-in branch sets
            // lastTabPosition to 2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if(landingViewModel.flow != "UNAUTHENTICATED_USER_FLOW") {
                    lastTabPosition = 2
                    pageCount = 3
                } else {
                    lastTabPosition = 0
                    pageCount = 1
                }
            }
            else {
                if(landingViewModel.flow != "UNAUTHENTICATED_USER_FLOW") {
                    lastTabPosition = 1
                    pageCount = 2
                } else {
                    lastTabPosition = 0
                    pageCount = 1
                }
            }

            // The count is kept in the graph-scoped view model as well as passed to the adapter
            // below.
            landingViewModel.pageCount = pageCount


            val flowType = landingViewModel.flow

            val doOnBoardingViewPagerAdapter =
                OnboardingViewPagerAdapter(this@OnBoardingCreateAccountSuccessLandingFragment).apply {
                    this.pageCount = pageCount
                    this.flowType = flowType
                }

            mViewPager.adapter  = doOnBoardingViewPagerAdapter

            // A null value is not equal to false, so only an explicit false, or the
            // unauthenticated flow, hides the indicator.
            if(landingViewModel.registrationEvent.value == false || landingViewModel.flow == "UNAUTHENTICATED_USER_FLOW")
                it.pageIndicator.visibility = View.GONE

            // Both branches select tab 0, because lastTabPosition was just set to 0 for this flow
            // and defaultPosition is 0.
            if(landingViewModel.flow == "UNAUTHENTICATED_USER_FLOW") {
                it.pageIndicator.selectTab(
                    it.pageIndicator.getTabAt(
                        lastTabPosition
                    ), true
                )
            } else {
                it.pageIndicator.selectTab(
                    it.pageIndicator.getTabAt(
                        defaultPosition
                    ), true
                )
            }


            // Swiping is off, so pages change only through tab selection, including selections
            // made by onNavigationEvent, or through the back handler.
            mViewPager.isUserInputEnabled = false

            it.pageIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Jumps without animation to the page with the same index as the tab.
                    it.viewPager.setCurrentItem(
                        tab.position,
                        false
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // Builds one tab per adapter page and keeps tab and page selection in step. The empty
            // strategy leaves the tabs unlabeled.
            TabLayoutMediator(
                it.pageIndicator, mViewPager,
                TabLayoutMediator.TabConfigurationStrategy { _, _ -> })
                .attach()

            _binding?.let {
                val landingNavigation = landingViewModel.navigation
                // The observer is bound to the view lifecycle, so it stops when the view is
                // destroyed and is added again if the view is recreated.
                landingNavigation.observe(viewLifecycleOwner, androidx.lifecycle.Observer { event ->
                    onNavigationEvent(
                        it,
                        this,
                        event
                    )
                })
            }
        }
        // Back steps to the first page from any later page and leaves this destination only from
        // the first page. For example, on page 2 one back press shows page 0 and a second one
        // navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (mViewPager.currentItem == defaultPosition){
                findNavController().navigateUp()
            }else{
                mViewPager.currentItem = defaultPosition
            }
        }
    }

    companion object {
        private const val defaultPosition: Int = 0
        /**
         * Receives the binding and fragment as parameters. The tab-selecting cases move the pager
         * only through the tab listener set up in onViewCreated.
         */
        internal fun onNavigationEvent(
            binding: FragmentOnboardingLandingParentBinding,
            self: OnBoardingCreateAccountSuccessLandingFragment,
            event: Event<OnboardingLandingNavigation>,
        ) {
            /**
                 * Avoid multiple handeling of events
                 */
                // The event is marked handled before use, so a redelivered event, as after the
                // observer resubscribes, is dropped. Kinds not matched below are consumed too.
                val navigation = event.getContentIfNotHandled()

                navigation?.let { nav ->
                    val tabLayout = binding.pageIndicator
                    when (nav) {
                        OnboardingLandingNavigation.CREATE_ACCOUNT_SUCCESS_FRAGMENT -> {

                            tabLayout.selectTab(
                                tabLayout.getTabAt(
                                    0
                                ), true
                            )
                        }

                        OnboardingLandingNavigation.ONBOARDING_METHOD_SELECTOR_FRAGMENT -> {

                            // Goes to the last page of the current layout: tab 2 for a signed-in
                            // flow on API 33+, tab 1 for a signed-in flow below API 33, and tab 0
                            // for the unauthenticated flow.
                            tabLayout.selectTab(
                                tabLayout.getTabAt(
                                    lastTabPosition
                                ), true
                            )
                        }

                        OnboardingLandingNavigation.ONBOARDING_NOTIFICATION_PERMISSION_FRAGMENT -> {

                            // Fixed index 1, which exists only in the signed-in layouts that have
                            // two or three pages.
                            tabLayout.selectTab(
                                tabLayout.getTabAt(
                                    1
                                ), true
                            )
                        }

                        OnboardingLandingNavigation.STORE_SEARCH_FRAGMENT -> {

                            // The profile-loaded flag is passed as the pickup argument of the
                            // store search action, and the remaining arguments get fixed values.
                            val serviceType = self.landingViewModel.selectedServiceType
                            val isFromPickup = self.landingViewModel.isProfileLoaded

                            self.navigateWithDirections(OnBoardingCreateAccountSuccessLandingFragmentDirections.actionToStoreSearchFragment(serviceType, "",
                                "checkout_review", isFromPickup, false, false))
                        }

                        OnboardingLandingNavigation.DELIVERY_STORE_SEARCH_FRAGMENT -> {
                            // Leaves onboarding for delivery store search, passing empty strings
                            // and false for all of its arguments.
                            self.navigateWithDirections(
                                OnBoardingCreateAccountSuccessLandingFragmentDirections.actionToDeliveryStoreSearch("", "", false))
                        }
                        else -> {}
                    }
                }
        }
    }
}
