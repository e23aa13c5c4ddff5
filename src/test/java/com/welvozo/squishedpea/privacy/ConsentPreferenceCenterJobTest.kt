package com.welvozo.squishedpea.privacy

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From the app's start: the drawer's privacy choices item opens the consent preference centre; a choice made there is kept and shown again. */
@RunWith(RobolectricTestRunner::class)
class ConsentPreferenceCenterJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // Clears the property named by NetworkModule.SERVER_URL_PROPERTY, so a later test in the
        // same JVM does not start with it set.
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun choiceMadeInPreferenceCenterIsKept() {
        val activity = AppStart.launch(server)
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.navigation_home })

        // The user rejects the optional purposes and confirms.
        val first = openPreferenceCenter(activity)
        // -1 is ListView's invalid position: on a first visit no choice is checked yet.
        assertEquals(-1, first.listView.checkedItemPosition)
        // Clicks row 0 (id 0) as a tap would, which checks it in the dialog's single-choice list.
        first.listView.performItemClick(first.listView, 0, 0)
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for the dismissal makes the reopen below find a new dialog, not this closing
        // one.
        assertTrue(AppStart.idleUntil { !first.isShowing })

        // Opened again, the centre shows the kept choice.
        assertEquals(0, openPreferenceCenter(activity).listView.checkedItemPosition)
    }

    /**
     * Taps the drawer item, then polls the fragment manager until a preference centre fragment is
     * attached and its dialog shows; idleUntil's result is asserted, so a centre that never
     * appears fails the test.
     */
    private fun openPreferenceCenter(activity: MainActivity): AlertDialog {
        activity.findViewById<android.view.View>(R.id.privacyChoicesText)!!.performClick()
        var centre: OTPublishersHeadlessSDK.PreferenceCenterDialog? = null
        assertTrue(AppStart.idleUntil {
            centre = activity.supportFragmentManager.fragments
                .filterIsInstance<OTPublishersHeadlessSDK.PreferenceCenterDialog>().firstOrNull()
            centre?.dialog?.isShowing == true
        })
        // The assertion above means the last poll set centre and found its dialog showing.
        return centre!!.dialog as AlertDialog
    }
}
