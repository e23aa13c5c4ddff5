package com.welvozo.squishedpea.home

import android.view.View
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
 * its sign-in button the sign-in screen. The landing's entry is in no file of the tree, so the test
 * opens the onboarding graph, whose start it is.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingLandingJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun theLandingsButtonsOpenRegistrationAndSignIn() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        fun landingButton(id: Int): View? = activity.findViewById<View>(R.id.onboardingLandingUnauthenticated)
            ?.takeIf { it.isShown }?.findViewById(id)

        nav.navigate(R.id.onboarding)
        assertTrue("landing shown", AppStart.idleUntil { landingButton(R.id.createAccountButton) != null })
        landingButton(R.id.createAccountButton)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.createAccountFragment })

        nav.popBackStack()
        assertTrue(AppStart.idleUntil { landingButton(R.id.loginButton) != null })
        landingButton(R.id.loginButton)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.loginFragment })
    }
}
