/*
 * Describes one typed navigation action from the account landing destination to the email editing
 * destination, carrying two boolean flags. The companion factory builds it, and the navigation
 * component reads actionId and arguments when navigating.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor leaves only the nested class and companion factory usable.
 */
class UserInformationAndSettingsFragmentDirections private constructor() {
  public data class ActionMyAccountLandingFragmentToEditPrimarySecondaryEmailFragment(
    public val isPasswordUpdate: Boolean,
    public val isPrimaryEmail: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myAccountLandingFragment_to_editPrimarySecondaryEmailFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, and its keys must match the destination's declared
        // argument names.
        val result = Bundle()
        result.putBoolean("isPasswordUpdate", this.isPasswordUpdate)
        result.putBoolean("isPrimaryEmail", this.isPrimaryEmail)
        return result
      }
  }

  public companion object {
    public fun actionMyAccountLandingFragmentToEditPrimarySecondaryEmailFragment(
      isPasswordUpdate: Boolean,
      isPrimaryEmail: Boolean
    ): NavDirections =
        ActionMyAccountLandingFragmentToEditPrimarySecondaryEmailFragment(isPasswordUpdate, isPrimaryEmail)
  }
}
