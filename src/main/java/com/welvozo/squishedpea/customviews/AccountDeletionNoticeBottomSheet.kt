/*
 * Builds the notice sheet's views in code, with no layout file: a vertical column holding the
 * title, the message and one button.
 */
package com.welvozo.squishedpea.customviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.R

/**
 * Tells the user why the account can't be deleted now: [title] and [message], and a button that
 * closes the sheet.
 */
class AccountDeletionNoticeBottomSheet(
    private val title: String = "",
    private val message: String = ""
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 24 density-independent pixels in device pixels: at density 2.0 this is 48, so the
        // message gets 24 px above and below it.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = title
                // This setter takes scaled pixels, so the title follows the user's font scale.
                textSize = 20f
            })
            addView(TextView(context).apply {
                text = message
                setPadding(0, padding / 2, 0, padding / 2)
            })
            addView(Button(context).apply {
                setText(R.string.okay)
                setOnClickListener(AccountDeletionClickListener(this@AccountDeletionNoticeBottomSheet, 0))
            })
        }
    }
}
