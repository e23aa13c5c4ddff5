package com.welvozo.squishedpea.payment

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.AccountLanding
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.payment.view.adapter.PaymentMethodsAdapter
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.view.AppInitFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The payment list's SNAP EBT card opens its details; removing it (after the confirmation) is kept by the server, a refused removal said so. */
@RunWith(RobolectricTestRunner::class)
class RemoveSnapCardJobTest {
    private val server = StandInServer.start()
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // The server down in the refused removal counts as the run's server error (it would keep a later start's error screen away).
        MyException.sInstance = null
        AppInitFragment.errorCount = 0
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun snapCardIsRemovedAfterConfirmation() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AccountLanding.open(activity)
        // The landing's payment row's link (see PaymentMethodsJobTest).
        activity.getNavController().navigate(Uri.parse("app://PaymentMethodsFragment?title=Payment%20Methods&preferredPaymentId=0&origin=1"))
        val list = { AccountLanding.view(activity, R.id.paymentMethodsFragment) }
        val ebtRow = {
            list()?.findViewById<RecyclerView>(R.id.recyclerView)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty()
                .firstOrNull { it.findViewById<TextView>(R.id.tvPaymentCardName)?.text?.toString() == activity.getString(R.string.title_ebt) }
        }
        // The SNAP section is the list's last: the user scrolls down to it.
        val recycler = { list()?.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(AppStart.idleUntil { (recycler()?.adapter?.itemCount ?: 0) > 0 && recycler()!!.findViewById<View>(R.id.tvPaymentCardName) != null })
        recycler()!!.scrollToPosition(recycler()!!.adapter!!.itemCount - 1)
        assertTrue(AppStart.idleUntil { ebtRow() != null })
        ebtRow()!!.findViewById<View>(R.id.tvEdit)!!.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.paymentSnapInformationFragment) != null })

        // A removal the server can't take: the dialog says the card could not be removed, and the card stays.
        server.down = true
        AccountLanding.view(activity, R.id.paymentSnapInformationFragment)!!.findViewById<View>(R.id.btnRemoveCard)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val refused = activity.getString(R.string.msg_alert_message)
        assertTrue("refused", AppStart.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing &&
            it.findViewById<TextView>(android.R.id.message)?.text?.toString() == refused } })
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        server.down = false
        assertTrue(pat.paymentMethods.any { it.kind == "EbtCard" && it.active })

        AccountLanding.view(activity, R.id.paymentSnapInformationFragment)!!.findViewById<View>(R.id.btnRemoveCard)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("server removal", AppStart.idleUntil { pat.paymentMethods.none { it.kind == "EbtCard" && it.active } })
        val ebtListed = {
            (recycler()?.adapter as? PaymentMethodsAdapter)?.currentList.orEmpty()
                .any { it is PaymentMethodsAdapter.PaymentItem.Item && it.item.paymentMethod == PaymentMethod.EBT }
        }
        assertTrue("back on the list without the card", AppStart.idleUntil { list() != null && recycler()?.adapter?.itemCount ?: 0 > 0 && !ebtListed() })
    }
}
