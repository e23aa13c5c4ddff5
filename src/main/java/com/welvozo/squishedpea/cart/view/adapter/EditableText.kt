package com.welvozo.squishedpea.cart.view.adapter

import android.text.Editable

/** The text as an [Editable], for EditText.setText; null gives an empty one. */
fun String?.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this.orEmpty())

/** A stored field value as the editable text a form field shows. */
fun formatDisplayText(text: String?): Editable = text.toEditable()
