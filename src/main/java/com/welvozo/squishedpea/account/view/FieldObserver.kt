package com.welvozo.squishedpea.account.view

/**
 * Shows a field error of the e-mail and password screen: kind 0 the e-mail, 1 the additional
 * e-mail, 2 the new password and 3 its confirmation. A null message clears the error.
 */
class FieldObserver(
    val fragment: EditEmailAndPasswordFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val message = value as String?
        val binding = fragment._binding ?: return
        when (kind) {
            0, 1 -> binding.tilEmail.error = message
            2 -> binding.tilPassword.error = message
            else -> binding.tilConfirmPassword.error = message
        }
    }
}
