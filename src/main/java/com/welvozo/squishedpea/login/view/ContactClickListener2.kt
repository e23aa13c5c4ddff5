/*
 * Click handler that either opens a URL or starts the phone dialer for one stored value. The
 * fragment supplies the context for the URL path and starts the dial activity. The type chosen at
 * construction decides which path runs on every click.
 */
package com.welvozo.squishedpea.login.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.welvozo.squishedpea.utils.Utility
import timber.log.Timber

class ContactClickListener2 : View.OnClickListener {

    val type: Int
    val fragment: ResetCredentialsFragment
    val value: String

    /**
     * This constructor always sets type 1, so listeners built with it take the URL path.
     */
    constructor(fragment: ResetCredentialsFragment, value: String) {
        type = 1
        this.fragment = fragment
        this.value = value
    }

    /**
     * The caller chooses the type here. Any value other than 1 makes the click dial.
     */
    constructor(value: String, fragment: ResetCredentialsFragment, type: Int) {
        this.type = type
        this.value = value
        this.fragment = fragment
    }

    // type 1 opens the brand chat url, any other type dials the phone number
    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                val context = fragment.requireContext()
                Utility.openUrl(context, value)
            }

            else -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // The value goes into the tel: URI unchanged. ACTION_DIAL only fills in the dialer
                // and does not place the call.
                intent.data = Uri.parse("tel:${value}")
                try {
                    fragment.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    Timber.e(ex)
                }
            }
        }
    }

}
