/*
 * Writes an email string into the account screen binding as a plain function value; field 0 fills
 * the primary email, and any other value fills the secondary email row.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import com.welvozo.squishedpea.databinding.FragmentUserInformationAndSettingsBinding

class AccountTextBinder(val binding: FragmentUserInformationAndSettingsBinding, val field: Int) :
    (String?) -> Unit {
    override fun invoke(p1: String?) {
        when (field) {
            0 -> binding.tvPrimaryEmail.text = p1
            else -> {
                binding.tvSecondaryEmail.run {
                    // Null and empty both mean no email: the text and edit link hide and the add
                    // button shows, so edit and add are never visible together.
                    val hasEmail = !p1.isNullOrEmpty()
                    val visibility = if (hasEmail) View.VISIBLE else View.GONE
                    text = p1
                    setVisibility(visibility)
                }
                binding.tvSecondaryEmailEdit.visibility =
                    if (p1.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.btnAddSecondaryEmail.visibility =
                    if (p1.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
