/*
 * Updates the sign-up form through a plain function object that observers call with an untyped
 * value, and it behaves according to the index fixed at construction. Index 0 expects a
 * PasswordRules value and swaps the start icon of the matching rule row between a check circle and
 * an empty mark. Any other index expects a Boolean and sets whether the sign-up button is enabled.
 */
package com.welvozo.squishedpea.registration.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentSignUpBinding
import com.welvozo.squishedpea.registration.model.PasswordRules

class SignUpFormObserver(
    val binding: FragmentSignUpBinding,
    val index: Int
) : (Any?) -> Unit {

    /**
     * The value is cast without a check, so passing null, or the wrong type for the index, throws
     * instead of updating the view.
     */
    override fun invoke(p1: Any?) = when(index) {

        0 -> {
            // Each event updates only its own row, so the four rows change independently. For
            // example, HasNumber leaves the uppercase row as it was.
            when(p1 as PasswordRules) {
                PasswordRules.HasMinChar -> {
                    // The four arguments are left, top, right and bottom resource ids, and 0 means
                    // no drawable. Only the left icon is set, and any top, right or bottom icon is
                    // cleared.
                    binding.tvPasswordMinChar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sqp_check_circle, 0, 0, 0)
                }
                PasswordRules.NoMinChar -> {
                    binding.tvPasswordMinChar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sqppi_no_check_mark, 0, 0, 0)
                }
                PasswordRules.HasNumber -> {
                    binding.tvPasswordNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sqp_check_circle, 0, 0, 0)
                }
                PasswordRules.NoNumber -> {
                    binding.tvPasswordNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sqppi_no_check_mark, 0, 0, 0)
                }
                PasswordRules.HasUppercase -> {
                    binding.tvPasswordUppercase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sqp_check_circle, 0, 0, 0)
                }
                PasswordRules.NoUppercase -> {
                    binding.tvPasswordUppercase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sqppi_no_check_mark, 0, 0, 0)
                }
                PasswordRules.HasLowercase -> {
                    binding.tvPasswordLowercase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sqp_check_circle, 0, 0, 0)
                }
                PasswordRules.NoLowercase -> {
                    binding.tvPasswordLowercase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sqppi_no_check_mark, 0, 0, 0)
                }
            }
        }

        else -> {
            // This is a cast to a non-null Boolean, so a null value throws instead of disabling
            // the button.
            binding.signUpButton.isEnabled = p1 as Boolean
        }
    }

}
