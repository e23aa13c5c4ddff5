/*
 * Starts the app as on a first run, with seenOnboarding false, so the start screen leads to
 * onboarding's landing. One test taps create-account and sign-in, using the back stack to return
 * to the landing between them. The other opens the flow test screen from the landing and touches
 * its Continue.
 */
package com.welvozo.squishedpea.home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * Onboarding's landing screen (LandingClickListener): its create-account button opens registration,
 * its sign-in button the sign-in screen. A first run's start screen opens it.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingLandingJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun theLandingsButtonsOpenRegistrationAndSignIn() {
        val activity = AppStart.start(server, seenOnboarding = false)
        val nav = activity.getNavController()
        // Null while the landing section is absent or hidden, so a landing left beneath another
        // screen does not count.
        fun landingButton(id: Int): View? = activity.findViewById<View>(R.id.onboardingLandingUnauthenticated)
            ?.takeIf { it.isShown }?.findViewById(id)

        assertTrue("landing shown", AppStart.idleUntil { landingButton(R.id.createAccountButton) != null })
        landingButton(R.id.createAccountButton)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.createAccountFragment })

        // Back to the landing; the wait below covers its showing again.
        nav.popBackStack()
        assertTrue(AppStart.idleUntil { landingButton(R.id.loginButton) != null })
        landingButton(R.id.loginButton)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.loginFragment })
    }

    /** The onboarding flow test screen (no file opens it): its Continue, touched, opens the find-store page. */
    @Test
    fun theFlowTestScreensContinueOpensTheFindStorePage() {
        val activity = AppStart.start(server, seenOnboarding = false)
        val nav = activity.getNavController()
        // The flow test screen is opened only once the start screen has reached the landing.
        assertTrue("landing shown", AppStart.idleUntil { nav.currentDestination?.id == R.id.onboardingLandingFragment })
        nav.navigate(R.id.onboardingFlowTestFragment)
        val host = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager
        // Read from the current primary navigation fragment's view, so only that screen's Continue
        // counts, and only while it is shown.
        fun continueButton(): View? = host.primaryNavigationFragment?.view?.findViewById<View>(R.id.continueButton)?.takeIf { it.isShown }
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.onboardingFlowTestFragment && continueButton() != null })
        // A touch through AppStart, not performClick.
        AppStart.touch(continueButton()!!)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.onboardingFindStoreFragment })
    }
}
