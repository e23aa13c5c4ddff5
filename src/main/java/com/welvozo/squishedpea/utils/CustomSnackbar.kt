/*
 * Wraps a Material Snackbar whose default content is replaced by an inflated custom layout holding
 * a message view and an action button. The constructor builds the bar and swaps in the layout. The
 * setters then style or wire either the inflated views or the bar itself, and show displays it.
 */
package com.welvozo.squishedpea.utils

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.snackbar.Snackbar
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.SnackbarLayoutBinding

class CustomSnackbar(view: View, duration: Int, text: String?) {
    val binding: SnackbarLayoutBinding?
    val snackbar: Snackbar
    var parentView: View? = null

    init {
        // The layout is inflated with no parent. The snackbar's own children are then cleared
        // before the layout is added, so only the custom message and action remain visible.
        val inflatedBinding = LayoutInflater.from(view.context).inflate(R.layout.snackbar_layout, null, false).let(
            SnackbarLayoutBinding::bind
        )
        binding = inflatedBinding

        // The text also goes to make, with null turned into an empty string, but the visible
        // message is the one set on the inflated view below.
        snackbar = Snackbar.make(view, text.orEmpty(), duration)
        binding?.snackbarText?.text = text
        val snackbarLayout = snackbar.view as ViewGroup
        snackbarLayout.removeAllViews()
        snackbarLayout.addView(inflatedBinding.root)
    }

    fun setParent(parent: ViewGroup) {
        // Anchors the bar and records the parent in parentView; setAnchorView further down anchors
        // without recording anything.
        snackbar.setAnchorView(parent)
        parentView = parent
    }

    fun setAction(actionText: String?, listener: View.OnClickListener?) {
        val actionButton = actionButton ?: return
        // Null or empty action text hides the button and drops its listener. Otherwise the button
        // shows the text and forwards clicks to listener, which may itself be null.
        if (!TextUtils.isEmpty(actionText)) {
            actionButton.visibility = View.VISIBLE
            actionButton.text = actionText
            actionButton.setOnClickListener { listener?.onClick(it) }
        } else {
            actionButton.visibility = View.GONE
            actionButton.setOnClickListener(null)
        }
    }

    fun setTextColor(color: Int) {
        val actionButton = actionButton
        actionButton?.setTextColor(color)
    }

    fun setMessageTextColor(color: Int) {
        binding?.snackbarText?.setTextColor(color)
    }

    val actionButton: Button?
        get() = binding?.snackbarAction

    fun getActionTextView(): Button? = actionButton

    fun setActionColor(color: Int) {
        actionButton?.setBackgroundColor(color)
    }

    /** The bar's background colour. */
    fun setBackgroundColor(color: Int) {
        snackbar.view.setBackgroundColor(color)
    }

    /** The action's text colour. */
    fun setActionTextColor(color: Int) {
        actionButton?.setTextColor(color)
    }

    fun setAnchorView(anchor: View) {
        snackbar.setAnchorView(anchor)
    }

    fun show() {
        snackbar.show()
    }
}
