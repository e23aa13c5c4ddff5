/*
 * Runs one of three contact actions, chosen by `variant`, when the view is clicked. Variant 0 logs
 * a customer service analytics event and opens the phone dialer with `target` as the number.
 * Variant 1 logs a chat event and opens `target` as a URL. Any other value opens `target` as a URL
 * and then logs a locker pickup event. `textView` is used only to supply the Context that starts
 * these activities.
 */
package com.welvozo.squishedpea.methodselector.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.Utility
import timber.log.Timber

class ContactLinkClickListener(
    val textView: TextView,
    val target: String,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // `variant` is fixed at construction, so one instance always performs the same action;
        // only 0 and 1 are named, and every other value falls through to the locker pickup branch.
        when (variant) {
            //
            // Call Customer Service
            //
            0 -> {
                // Log analytics
                AnalyticsHelper.trackEvent(
                    name = "call customer service",
                    text = "Call Customer Service",
                    section = "Phone Prompt",
                    page = "Delivery Address - Reformatted Delivery Address (modal)",
                    topic = "order"
                )

                val context: Context = textView.context
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                // The "tel:" scheme is what lets a dialer app match the intent; `target` is
                // inserted as is, so it must already be a dialable number.
                intent.data = Uri.parse("tel:$target")
                // If no installed app can handle the dial intent, startActivity throws
                // ActivityNotFoundException; it is caught and logged so the click does nothing
                // instead of crashing.
                try {
                    context.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    Timber.e(ex)
                }
            }
            //
            // Chat With Us
            //
            1 -> {
                // Log analytics
                AnalyticsHelper.trackEvent(
                    name = "Chat With Us",
                    text = "Chat With Us",
                    section = "Chat",
                    page = "Delivery Address - Reformatted Delivery Address (modal)",
                    topic = "order"
                )

                Utility.openUrl(textView.context, target)
            }
            //
            // Learn More About Locker Pickup
            //
            else -> {
                // Unlike the chat branch, this opens the URL before logging, and the event omits
                // `name`, so trackEvent's default value for that parameter is used.
                Utility.openUrl(textView.context, target)

                // Log analytics
                AnalyticsHelper.trackEvent(
                    text = "Learn More About Locker Pickup",
                    section = "Locker Pickup",
                    page = "Checkout - Order Confirmation",
                    topic = "order"
                )
            }
        }
    }
}
