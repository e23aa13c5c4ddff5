package com.welvozo.squishedpea.utils.extension

import android.text.Editable
import android.widget.EditText

// account additions: editable-text helpers the account screens call.

/** The edited text, or "" when there is none. */
fun Editable?.editableToString(): String = this?.toString().orEmpty()

/** The text in the field, or "". */
fun EditText.editTextValue(): String = text?.toString().orEmpty()
