package com.welvozo.squishedpea.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentMyAccountLandingBinding
import com.welvozo.squishedpea.view.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The account screens as a user reaches them: the account landing screen, opened by the app's account link. */
object AccountLanding {
    /** The account e-mail's link; the app opens its native account screen for it. */
    private const val LINK = "https://market.example/account/user/email"

    /** The view of the screen shown at destination [id], once it is there. */
    fun view(activity: MainActivity, id: Int): View? = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_main)?.childFragmentManager?.primaryNavigationFragment
        ?.takeIf { activity.getNavController().currentDestination?.id == id }?.view

    /** The dialog showing whose positive button says [button]. */
    fun asked(button: String): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.text?.toString() == button }

    /** Hands the running app the tapped account link, as the system does, and waits for the landing screen. */
    fun open(activity: MainActivity): FragmentMyAccountLandingBinding {
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "onNewIntent",
            ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(LINK))))
        assertTrue("at ${activity.getNavController().currentDestination}",
            AppStart.idleUntil { view(activity, R.id.myAccountLandingFragment) != null })
        return FragmentMyAccountLandingBinding.bind(view(activity, R.id.myAccountLandingFragment)!!)
    }
}
