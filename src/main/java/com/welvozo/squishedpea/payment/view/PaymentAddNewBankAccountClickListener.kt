/*
 * Handles three clicks on the add-bank-account screen, chosen by caseIndex. Case 0 opens the brand
 * terms URL from remote config in a Custom Tab. Case 1 leaves the screen and logs the close click
 * to analytics. Any other index submits the form fields to the view model.
 */
package com.welvozo.squishedpea.payment.view

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.utils.asText
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

internal class PaymentAddNewBankAccountClickListener(
    private val bankAccountFragment: PaymentAddNewBankAccountFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                builder.setShowTitle(true)
                // The URL is read from remoteConfig at click time, so a changed config value is
                // used on the next click.
                customTabsIntent.launchUrl(
                    bankAccountFragment.requireContext(),
                    Uri.parse(bankAccountFragment.remoteConfig.brandTermsAndConditionsUrl)
                )
            }
            1 -> {
                bankAccountFragment.popBackStackToDefault(null, 3)
                AnalyticsHelper.logClick(
                    linkId = bankAccountFragment.getString(R.string.plaid_bank_account_not_shown),
                    siteLocation = AnalyticsHelper.buildLocation(
                        screenName = ScreenName.MyAccount,
                        category = Category.PaymentInformation,
                    ),
                    linkText = bankAccountFragment.getString(R.string.close),
                )
            }
            else -> {
                // The fields go to addBankAccount in account number, routing number, bank name
                // order, each read through the nullable _binding.
                with(bankAccountFragment.viewModel) {
                    addBankAccount(
                        bankAccountFragment._binding?.accountNumberEditText?.text.asText(),
                        bankAccountFragment._binding?.routingNumberEditText?.text.asText(),
                        bankAccountFragment._binding?.bankNameEditText?.text.asText()
                    )
                }
            }
        }
    }
}
