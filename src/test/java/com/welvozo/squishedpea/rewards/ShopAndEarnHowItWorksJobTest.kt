package com.welvozo.squishedpea.rewards

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * How shop-and-earn works lists its questions; a tap on one opens its answer, whose link opens the brand's site.
 * Its opener, home's shop-and-earn carousel button, has no handler in the tree: the dialog is opened by its destination.
 */
@RunWith(RobolectricTestRunner::class)
class ShopAndEarnHowItWorksJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    /**
     * The server URL property is cleared after the app stops, so the next test starts without this
     * server's address.
     */
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun aQuestionOpensItsAnswerWhoseLinkOpensTheSite() {
        val activity = AppStart.launch(server)
        activity.getNavController().navigate(R.id.shopAndEarnHowItWorksDialog)
        // A lambda, not a value: the dialog may not be showing yet, so each poll looks it up again
        // and gets null until it is.
        val list = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvQuestions) }
        // Three rows are expected, so index 1 below is the middle question.
        assertTrue("questions", AppStart.idleUntil { list()?.childCount == 3 })

        val row = list()!!.getChildAt(1)
        val question = row.findViewById<TextView>(R.id.tvHowItWorksQuestion)!!
        val answer = row.findViewById<TextView>(R.id.tvHowItWorksAnswer)!!
        assertEquals(activity.getString(R.string.shop_and_earn_faq_question_where), question.text.toString())
        assertFalse(answer.isShown)
        question.performClick()
        assertTrue("answer open", AppStart.idleUntil { answer.isShown })

        val text = answer.text as Spanned
        // single() fails if the answer holds no link or more than one.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("grocer.example", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // Calling onClick directly needs no touch coordinates; Robolectric records the started
        // intent instead of launching it, and nextStartedActivity is null if nothing was started.
        link.onClick(answer)
        assertEquals("https://grocer.example/", shadowOf(activity).nextStartedActivity?.dataString)
    }
}
