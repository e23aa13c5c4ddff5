/*
 * Handles the buttons on the account-failure dialog, choosing an action by the index fixed at
 * construction. The dialog can be dismissed or can navigate back to account creation. It can also
 * hand the user off to the dialer, a web link or an email app, and most of these hand-offs are
 * followed by an analytics click tagged with the same app flow and site section. For the dialer
 * and email hand-offs, a missing handler app is caught and logged with Timber.
 */
package com.welvozo.squishedpea.registration.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.screenNameOf
import com.welvozo.squishedpea.view.MainActivity
import timber.log.Timber

class CreateAccountFailureClickListener(
    val fragment: CreateAccountFailureFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(index) {

            0 -> {
                fragment.dismiss()
            }

            1 -> {
                fragment.apply {
                    navigateIfCurrentDestination(R.id.action_createAccountFailureTogglerDialog_to_createAccountFragment, null)

                    // The event is logged after the navigation call, and its screen name comes
                    // from MainActivity's simple class name rather than from the dialog.
                    AnalyticsHelper.logClick(
                        innerText = "Close",
                        screenName = MainActivity::class.simpleName.screenNameOf,
                        appFlow = "Link Rewards Card - Unable To Match Card",
                        siteSection = "account"
                    )
                }
            }

            2 -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // The phone number is appended to the tel: scheme as is. ACTION_DIAL only opens
                // the dialer with the number filled in and does not place the call, so no call
                // permission is needed.
                intent.data = Uri.parse("tel:" + fragment.remoteConfig.brandHelpPhoneNumber)
                try {
                    fragment.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    Timber.e(ex)
                }
                // Logging sits outside the try, so the click is recorded even when no dialer could
                // be started.
                fragment.apply {
                    AnalyticsHelper.logClick(
                        innerText = "Call Us",
                        screenName = "Call Screen",
                        appFlow = "Link Rewards Card - Unable To Match Card",
                        siteSection = "account"
                    )
                }
            }

            3 -> {
                // If the fragment is detached, its context is null and the link is silently
                // skipped. This branch logs no analytics event either way.
                fragment.context?.let {
                    Utility.openUrl(
                        context = it,
                        url = fragment.remoteConfig.brandAccountFailureReportLink
                    )
                }
            }

            4 -> {
                fragment.context?.let {
                    Utility.openUrl(
                        context = it,
                        url = fragment.remoteConfig.brandChatUrl
                    )
                    // Logging is inside the let, so a detached fragment produces neither the link
                    // nor the event.
                    fragment.apply {
                        AnalyticsHelper.logClick(
                            innerText = "Chat With Us",
                            appFlow = "Link Rewards Card - Unable To Match Card",
                            screenName = "Customer Chat",
                            siteSection = "account"
                        )
                    }
                }
            }

            else -> {

                try {
                    // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. The
                    // recipient and subject are passed as extras taken from string resources.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf(fragment.getString(R.string.email_text))
                        )
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            fragment.getString(R.string.email_subject_text)
                        )
                    }
                    fragment.apply {
                        // startActivity runs first, so if no email app exists the exception also
                        // skips the analytics call.
                        startActivity(intent)
                        AnalyticsHelper.logClick(
                            innerText = "Email Us",
                            appFlow = "Link Rewards Card - Unable To Match Card",
                            siteSection = "account"
                        )
                    }
                } catch (ex: ActivityNotFoundException) {
                    Timber.e(ex)
                }
            }
        }
    }

}
