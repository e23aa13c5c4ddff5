/*
 * Turns each value reported back from the pinpad web view into a navigation result or a balance
 * re-fetch. After every value, whatever it was, the shared pinPadLaunched flag is reset.
 */
package com.welvozo.squishedpea.payment.view

import android.webkit.ValueCallback
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult
import kotlin.jvm.internal.Ref

// Result codes arrive as quoted strings from the web view.
internal class ApplySnapPinPadResultCallback(
    private val pinPadLaunched: Ref.BooleanRef,
    private val pinPadFragment: ApplySnapPinPadEntryFragment,
) : ValueCallback<String?> {
    override fun onReceiveValue(it: String?) {
        when {
            // Success is acted on only while pinPadLaunched is false. A success that arrives while
            // it is true is ignored, but the flag is still cleared below, so the next success
            // counts.
            it == "\"ACCU000\"" && !pinPadLaunched.element -> {
                // These result strings are the ones that ApplySnapBenefitResultHandler case 1
                // matches under its two branches.
                pinPadFragment.setPreviousResult(
                    "PIN_PAD_KEY",
                    "PIN_PAD_SUCCESS"
                )
                pinPadFragment.popBackStackToDefault(null, 3)
            }
            it == "\"ACCU200\"" -> {
                pinPadFragment.setPreviousResult(
                    "PIN_PAD_KEY",
                    "PIN_PAD_CLOSED"
                )
                pinPadFragment.popBackStackToDefault(null, 3)
            }
            it in listOf(
                "\"ACCU400\"",
                "\"ACCU600\"",
                "\"ACCU720\"",
                "\"ACCU730\"",
                "\"ACCU800\""
            ) -> {
                pinPadFragment.viewModel.fetchSnapBalance(pinPadFragment.args.amount.toInt())
            }
        }
        pinPadLaunched.element = false
    }
}
