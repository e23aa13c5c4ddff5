/*
 * Runs a six-field one-time-code entry. Each field keeps a single character, moves focus forward
 * when filled and moves it back on delete. Input is also passed through caller-supplied touch and
 * editor-action listeners. attachListeners is called once per field with that field's neighbours,
 * so the order of the fields sets the navigation. getOtpCode joins the fields in order, clearAll
 * resets them, and any text change in the sixth field reports completion through OTPListener.
 */
package com.welvozo.squishedpea.login.view.adapter

import android.text.Editable
import android.text.TextWatcher
import android.text.style.MetricAffectingSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.LayoutOtpViewBinding
import com.welvozo.squishedpea.utils.textOf

class VerificationCodeViewAdapter(val binding: LayoutOtpViewBinding) {
    companion object {
        /**
         * Pass null for previousField on the first field and for nextField on the last. The
         * watcher and key listener keep these neighbours. addTextChangedListener adds another
         * watcher, so calling this twice on the same field stacks watchers, while the set* calls
         * replace the earlier listeners.
         */
        fun attachListeners(
            currentField: EditText,
            previousField: EditText?,
            nextField: EditText?,
            listener: OTPListener,
            touchListener: View.OnTouchListener,
            editorActionListener: TextView.OnEditorActionListener
        ) {
            currentField.addTextChangedListener(
                OTPTextWatcher(
                    currentField,
                    nextField,
                    listener
                )
            )
            currentField.setOnKeyListener(
                OTPKeyEvent(
                    currentField,
                    previousField
                )
            )
            currentField.setOnTouchListener(touchListener)
            currentField.setOnEditorActionListener(editorActionListener)
        }
    }

    /**
     * Non-blank fields are joined in order from the first to the sixth, and blank fields are
     * skipped, so gaps close up. For example, fields "1", "", "3" and three empty fields give
     * "13". The result can therefore be shorter than six characters.
     */
    fun getOtpCode(): String {
        var otpCode = ""
        if (!binding.btnOPTField1.text.textOf().isBlank()) otpCode =
            binding.btnOPTField1.text.textOf()
        if (!binding.btnOPTField2.text.textOf().isBlank()) otpCode =
            otpCode.plus(binding.btnOPTField2.text.textOf())
        if (!binding.btnOPTField3.text.textOf().isBlank()) otpCode =
            otpCode.plus(binding.btnOPTField3.text.textOf())
        if (!binding.btnOPTField4.text.textOf().isBlank()) otpCode =
            otpCode.plus(binding.btnOPTField4.text.textOf())
        if (!binding.btnOPTField5.text.textOf().isBlank()) otpCode =
            otpCode.plus(binding.btnOPTField5.text.textOf())
        if (!binding.btnOPTField6.text.textOf().isBlank()) otpCode =
            otpCode.plus(binding.btnOPTField6.text.textOf())
        return otpCode
    }

    /**
     * Each setText runs that field's watcher. The sixth field's watcher has no length check, so
     * clearing it calls onOtpComplete while the code is empty.
     */
    fun clearAll() {
        binding.btnOPTField1.setText("")
        binding.btnOPTField2.setText("")
        binding.btnOPTField3.setText("")
        binding.btnOPTField4.setText("")
        binding.btnOPTField5.setText("")
        binding.btnOPTField6.setText("")
        binding.btnOPTField1.clearFocus()
        binding.btnOPTField2.clearFocus()
        binding.btnOPTField3.clearFocus()
        binding.btnOPTField4.clearFocus()
        binding.btnOPTField5.clearFocus()
        binding.btnOPTField6.clearFocus()
    }

    // on delete in an empty field, clears the previous field and moves focus back to it
    class OTPKeyEvent(private val view: EditText, private val previousView: EditText?) :
        View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // The check acts only on key-down, so the matching key-up does not act a second time.
            if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                // The first field has no field before it. A delete in a field that still holds
                // text returns false, so the EditText handles that delete itself.
                if (view.id != R.id.btnOPTField1 && view.text.isEmpty()) {
                    previousView?.text = null
                    previousView?.requestFocus()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Called from the sixth field's watcher after each change to its text, whether or not the
     * other fields are filled.
     */
    interface OTPListener {
        fun onOtpComplete()
    }

    class OTPTextWatcher internal constructor(
        private val currentView: View,
        private val nextView: View?,
        private val listener: OTPListener,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * Any text longer than one character is cut to its first character. When more than one
         * character arrives at once, such as a paste, the characters after the first are sent to
         * the next field, where its own watcher applies the same rule.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.length > 1) {
                (currentView as? EditText)?.setText(
                    s.subSequence(0, 1)
                )
            }
            if (count > 1) {
                (currentView as? EditText)?.setText(
                    s.subSequence(0, 1)
                )
                (nextView as? EditText)?.setText(
                    s.subSequence(1, s.length).toString()
                )
            }

        }

        /**
         * Fields one to five move focus forward only when they hold exactly one character. The
         * sixth field reports completion instead.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.textOf()
            when (currentView.id) {
                R.id.btnOPTField1 -> {
                    if (text.length == 1 && nextView != null) {
                        nextView.requestFocus()
                    }
                }

                R.id.btnOPTField2 -> {
                    if (text.length == 1 && nextView != null) {
                        nextView.requestFocus()
                    }
                }

                R.id.btnOPTField3 -> {
                    if (text.length == 1 && nextView != null) {
                        nextView.requestFocus()
                    }
                }

                R.id.btnOPTField4 -> {
                    if (text.length == 1 && nextView != null) {
                        nextView.requestFocus()
                    }
                }

                R.id.btnOPTField5 -> {
                    if (text.length == 1 && nextView != null) {
                        nextView.requestFocus()
                    }
                }

                R.id.btnOPTField6 -> {
                    listener.onOtpComplete()
                }
            }
            // Spans that change text metrics, such as size or typeface, are stripped so that
            // pasted or IME-styled text is drawn like the rest of the field.
            editable.getSpans(0, editable.length, MetricAffectingSpan::class.java).forEach {
                editable.removeSpan(it)
            }
        }
    }

}
