package com.welvozo.squishedpea.account

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.model.data.OrderHistoryData
import com.welvozo.squishedpea.account.view.adapter.OrderHistoryListAdapter
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentLoginBinding
import com.welvozo.squishedpea.databinding.FragmentMyOrdersBinding
import com.welvozo.squishedpea.databinding.FragmentUserInformationAndSettingsBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** A signed-in user's account screens: user information and my orders. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsJobTest {
    private val server = StandInServer.start()
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    /** Signs pat in from the drawer, then opens [destination] of the account graph; returns its fragment. */
    private fun signedInAt(destination: Int): Pair<MainActivity, Fragment> {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0)).unauthenticatedHeader.signInButton.performClick()
        fun screen(id: Int): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            ?.childFragmentManager?.primaryNavigationFragment?.takeIf { nav.currentDestination?.id == id && it.view != null }
        assertTrue(AppStart.idleUntil { screen(R.id.loginFragment) != null })
        val login = FragmentLoginBinding.bind(screen(R.id.loginFragment)!!.requireView())
        login.usernameEdit.setText("pat@example.com")
        login.passwordEdit.setText("Secret123!")
        login.buttonSubmit.performClick()
        // A device that can use biometrics offers them for next time; the user declines.
        val offer = activity.getString(R.string.login_error_message_description)
        fun offered() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == offer }
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id != R.id.loginFragment || offered() != null })
        (offered() as AlertDialog?)?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id != R.id.loginFragment })
        nav.navigate(R.id.userAccountNavGraph)
        if (destination != R.id.userInformationAndSettingsFragment) nav.navigate(destination)
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { screen(destination) != null })
        return activity to screen(destination)!!
    }

    @Test
    fun userInformationShowsTheServersProfile() {
        val (_, screen) = signedInAt(R.id.userInformationAndSettingsFragment)
        val info = FragmentUserInformationAndSettingsBinding.bind(screen.requireView())
        assertTrue(AppStart.idleUntil { info.tvPrimaryEmail.text.toString() == pat.login })
    }

    @Test
    fun myOrdersListsTheServersOrders() {
        val (_, screen) = signedInAt(R.id.myOrdersFragment)
        val orders = FragmentMyOrdersBinding.bind(screen.requireView()).orderHistoryList
        val adapter = orders.adapter as OrderHistoryListAdapter
        assertTrue(AppStart.idleUntil { adapter.currentList.size > 1 })
        assertEquals(pat.orders.map { it.orderId },
            adapter.currentList.filterIsInstance<OrderHistoryData.CompletedOrderHistory>().map { it.orderId })
    }
}
