/*
 * Applies observed values to the account landing fragment: case 0 shows an address string with zip
 * and store text, and any other case treats the value as the login status. On a true status it
 * resumes the uri or navDirections target that a click listener parked before opening login.
 */
package com.welvozo.squishedpea.account.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class MyAccountLandingStateHandler(
    val fragment: MyAccountLandingFragment,
    val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {

        when (caseId) {

            // Abbreviated Address
            0 -> with(fragment) {

                // A null value clears the text; a value of any other type makes the cast throw.
                _binding?.tvAbbreviatedAddress?.text = it as String?

                _binding?.tvZipCodeAndStore?.text =
                    accountViewModel.dataStore.getZipCodeAndStoreNumber().let { pair ->
                        getString(
                            R.string.user_zipcode_and_store_number,
                            pair?.first ?: "",
                            pair?.second ?: ""
                        )
                    }
            }

            // User login status
            else -> with(fragment) {

                // The value must be a non-null Boolean, or this cast throws.
                val status = it as Boolean

                if (!status) {
                    accountViewModel.isUserLoggedIn = false
                } else {
                    accountViewModel.isUserLoggedIn = true

                    // Navigation is posted to the root view's queue and runs only if the fragment
                    // is still added then; if both uri and navDirections are set, both navigations
                    // are issued in that order.
                    _binding?.root?.post {
                        if (isAdded) {
                            uri?.let { navigateToUri(it, null) }
                            navDirections?.let { navigateWithDirections(it) }
                        }
                    }
                }
            }

        }

    }

}
