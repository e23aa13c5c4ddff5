package com.welvozo.squishedpea.payment

import android.os.Bundle
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.payment.view.PaymentAddNewCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The add-card screen in the running app checks each card field as the user leaves it and gates its submit button. */
@RunWith(RobolectricTestRunner::class)
class AddCardJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun addCardValidatesEachField() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        nav.navigate(R.id.paymentAddNewCardFragment, Bundle().apply { putInt("origin", 0); putInt("count", 1) })
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.paymentAddNewCardFragment })
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment as PaymentAddNewCardFragment
        val b = screen._binding!!

        // A number that fails the card check shows its error once the field is left; the button stays off.
        b.etCardNumber.setText("4111 1111 1111 1112")
        b.etCardNumber.onFocusChangeListener.onFocusChange(b.etCardNumber, false)
        AppStart.idleUntil(2_000) { b.layoutCardNumber.error != null }
        assertEquals(activity.getString(R.string.error_invalid_card_number), b.layoutCardNumber.error?.toString())
        b.etCvv.setText("12")
        b.etCvv.onFocusChangeListener.onFocusChange(b.etCvv, false)
        AppStart.idleUntil(2_000) { b.layoutCvv.error != null }
        assertEquals(activity.getString(R.string.error_invalid_cvv), b.layoutCvv.error?.toString())
        b.actvExpMonth.setText("01", false)
        b.actvExpYear.setText("2001", false)
        b.actvExpYear.onFocusChangeListener.onFocusChange(b.actvExpYear, false)
        AppStart.idleUntil(2_000) { b.layoutExpMonth.error != null }
        assertEquals(activity.getString(R.string.error_card_expired), b.layoutExpMonth.error?.toString())
        assertFalse(b.btnSubmit.isEnabled)

        // Corrected fields clear their errors and the card can be submitted.
        b.etCardNumber.setText("4111 1111 1111 1111")
        b.etCardNumber.onFocusChangeListener.onFocusChange(b.etCardNumber, false)
        b.etCvv.setText("123")
        b.etCvv.onFocusChangeListener.onFocusChange(b.etCvv, false)
        b.actvExpYear.setText("2031", false)
        b.actvExpYear.onFocusChangeListener.onFocusChange(b.actvExpYear, false)
        b.etNameOnCard.setText("Pat Example")
        if (b.cbBillingAddress.isChecked) b.cbBillingAddress.performClick()
        AppStart.idleUntil(2_000) { b.btnSubmit.isEnabled }
        assertNull(b.layoutCardNumber.error)
        assertNull(b.layoutCvv.error)
        assertNull(b.layoutExpMonth.error)
        assertTrue(b.btnSubmit.isEnabled)
    }
}
