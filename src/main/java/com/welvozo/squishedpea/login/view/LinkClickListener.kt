/*
 * Opens a contact link from the one-time code screen, either dialling a number or opening a chat
 * URL.
 */
package com.welvozo.squishedpea.login.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.welvozo.squishedpea.utils.Utility
import timber.log.Timber

/**
 * The two public constructors take the same types in swapped order, and that order alone picks the
 * branch. Fragment first opens the URL, and value first opens the dialler.
 */
class LinkClickListener private constructor(
    private val branch: Int,
    private val fragment: OtpVerificationFragment,
    private val value: String
) : View.OnClickListener {

    /** Opens [value] as a chat URL. */
    constructor(fragment: OtpVerificationFragment, value: String) : this(1, fragment, value)

    /** Dials [value] as a phone number. */
    constructor(value: String, fragment: OtpVerificationFragment) : this(0, fragment, value)

    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value"))
                try {
                    fragment.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    Timber.e(ex)
                }
            }
            else -> {
                Utility.openUrl(fragment.requireContext(), value)
            }
        }
    }
}
