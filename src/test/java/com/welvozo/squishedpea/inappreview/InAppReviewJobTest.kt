/*
 * Drives the app from launch through sign-in, the fuel rewards tab, the grocery card and a points
 * redemption, then checks the review prompt that the success screen shows. setUp starts the server
 * and sets the squishedpea.review.fake property, so both are in place before the test launches the
 * app. tearDown stops the app with that server and clears the same property along with the server
 * URL property. Each tap is followed by AppStart.idleUntil, which waits for the screen or state
 * that tap leads to before the next view is touched.
 */
package com.welvozo.squishedpea.inappreview

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.rewards.view.GroceryDollarsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** After grocery dollars are redeemed, the success screen asks for a review (the review library's fake
 *  manager offers a flow); the user's "No" closes the prompt and opens the brand's feedback page. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewJobTest {
    /**
     * A fresh server is started for each test in setUp.
     */
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandInServer.start()
        System.setProperty("squishedpea.review.fake", "true")
    }

    @After fun tearDown() {
        AppStart.stop(server)
        // The test never sets this property itself; it is cleared here so a value left by the run
        // does not reach the next test.
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
        System.clearProperty("squishedpea.review.fake")
    }

    @Test
    fun redeemSuccessAsksForAReviewAndNoOpensFeedback() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        // The grocery card may not exist until the tab's layout is in place, hence the safe call
        // and the comparison with true.
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.clGrocery)?.isShown == true })
        activity.findViewById<View>(R.id.clGrocery)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.groceryDollarsFragment })
        // A lambda finds the spinner anew on each call, because it may not exist yet when the wait
        // begins.
        val spinner = { activity.findViewById<Spinner>(R.id.pointsSpinner) }
        // The count falls back to 0 while the spinner or its adapter is absent, so selecting
        // position 0 only happens once at least one option is loaded.
        assertTrue(AppStart.idleUntil { (spinner()?.adapter?.count ?: 0) > 0 })
        spinner()!!.setSelection(0)
        // The visible screen is reached through the nav host's child manager; the cast fails the
        // test if any other screen is primary.
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as GroceryDollarsFragment
        // Redeeming only starts after the view model holds the chosen item, so the toolbar tap has
        // something to redeem.
        assertTrue(AppStart.idleUntil { screen.viewModel.selectedItem != null })
        activity.findViewById<View>(R.id.toolbarButton)!!.performClick()
        // The latest dialog is the one the toolbar button just opened; its create button confirms
        // the redemption.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.buttonCreate)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.groceryDollarsRedeemSuccessFragment })

        // The success screen shows the prompt over itself once the review library offers a flow.
        val prompt = { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<TextView>(R.id.contentTitle) != null } }
        // The prompt lambda keeps only a dialog that has contentTitle, so the earlier confirmation
        // dialog cannot satisfy this wait.
        assertTrue("review prompt", AppStart.idleUntil { prompt()?.isShowing == true })
        val dialog = prompt()!!
        assertEquals("Enjoying the app?", dialog.findViewById<TextView>(R.id.contentTitle)!!.text.toString())

        dialog.findViewById<Button>(R.id.buttonNo)!!.performClick()
        // The result of this wait is not asserted; the next line checks the same condition with a
        // message.
        AppStart.idleUntil { !dialog.isShowing }
        assertFalse("prompt closed", dialog.isShowing)
        // Robolectric records the activities the app starts; nextStartedActivity hands back the
        // next one or null, and a null makes both comparisons below fail.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://shop.example/pages/feedback", opened?.dataString)
        // Answering No leaves navigation untouched: the feedback page opens as a separate activity
        // start.
        assertEquals(R.id.groceryDollarsRedeemSuccessFragment, nav.currentDestination?.id)
    }
}
