/*
 * Turns a tap on a contact entry of ForgotPasswordFragment into either the system dialer or a URL
 * opened through Utility, chosen by kind. The fragment supplies both the activity launch and the
 * context, so it must still be attached when the tap arrives.
 */
package com.welvozo.squishedpea.login.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.welvozo.squishedpea.utils.Utility
import timber.log.Timber

// kind 0 dials the given phone number; any other kind opens the given chat URL.
class ContactClickListener(val fragment: ForgotPasswordFragment, val target: String, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.kind) {
            0 -> {
                // ACTION_DIAL only pre-fills the dialer and places no call.
                val intent = Intent("android.intent.action.DIAL")
                intent.setData(Uri.parse("tel:" + this.target))
                try {
                    this.fragment.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    // On a device with no dialer app, the failure is only logged and the tap does
                    // nothing else.
                    Timber.e(ex)
                }
            }

            else -> {
                // requireContext throws IllegalStateException if the fragment is detached.
                val context: Context = this.fragment.requireContext()
                Utility.openUrl(context, this.target)
            }
        }
    }
}
