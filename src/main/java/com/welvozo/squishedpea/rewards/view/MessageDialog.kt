package com.welvozo.squishedpea.rewards.view

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.welvozo.squishedpea.R

/** Shows [message] (the server's reason a donation was refused) in a dialog over [fragment], closed by OK. */
class MessageDialog(fragment: Fragment, message: String) {
    val dialog: AlertDialog = AlertDialog.Builder(fragment.requireContext())
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .show()
}
