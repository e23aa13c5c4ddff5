/*
 * Handles clicks for PaymentAddNewCardFragment: caseId 0 opens the URL held in a string resource
 * in a Custom Tab using the fragment's context, and any other caseId calls refreshFormState so the
 * form is re-evaluated after the click.
 */
package com.welvozo.squishedpea.payment.view

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.welvozo.squishedpea.R

class CardClickListener(
    val fragment: PaymentAddNewCardFragment,
    val caseId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                fragment.apply {
                    CustomTabsIntent.Builder().run {
                        val customTabsIntent = build()
                        setShowTitle(true)
                        customTabsIntent.launchUrl(requireContext(), Uri.parse(getString(R.string.citi_url)))
                    }
                }
            }
            else -> {
                fragment.refreshFormState()
            }
        }
    }
}
