/*
 * Builds typed navigation requests for the actions that leave the account landing screen, each
 * pairing an action id with a Bundle of its arguments. Callers use the companion factory
 * functions, which return NavDirections for a navigation controller to consume. Actions without
 * arguments use ActionOnlyNavDirections, whose arguments are empty. Each arguments getter builds a
 * new Bundle on every access, and its keys must match the argument names the target destination
 * reads.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the nested
 * direction types and the companion.
 */
class MyAccountLandingFragmentDirections private constructor() {
  /**
   * Defaults to a secured login, so calling the factory with no arguments puts true under
   * isSecuredLogin.
   */
  data class ActionMyAccountLandingFragmentToLoginFragment(
    public val isSecuredLogin: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myAccountLandingFragment_to_loginFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSecuredLogin", this.isSecuredLogin)
        return result
      }
  }

  /**
   * All three strings are required and are stored unchanged under keys of the same names.
   */
  data class ActionMyAccountLandingFragmentToRegistrationGraph(
    public val email: String,
    public val flow: String,
    public val lastName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myAccountLandingFragment_to_registrationGraph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("flow", this.flow)
        result.putString("lastName", this.lastName)
        return result
      }
  }

  /**
   * As a data class, two directions built with the same cardNumber compare equal.
   */
  data class ActionMyAccountLandingFragmentToBrandCardDetailsFragment(
    public val cardNumber: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myAccountLandingFragment_to_brandCardDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        return result
      }
  }

  data class ActionMyAccountLandingFragmentToGlobalWebViewFragment(
    public val linkOrPath: String,
    public val title: String,
    public val fullscreen: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myAccountLandingFragment_to_globalWebViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("linkOrPath", this.linkOrPath)
        result.putString("title", this.title)
        result.putBoolean("fullscreen", this.fullscreen)
        return result
      }
  }

  /**
   * Both arguments are optional; with no arguments, serviceLocation is null and destination is
   * "user_account".
   */
  data class ActionMyAccountLandingFragmentToDeliveryAddressFragment(
    public val serviceLocation: ServiceLocationData? = null,
    public val destination: String = "user_account"
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myAccountLandingFragment_to_deliveryAddressFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type of ServiceLocationData is checked by reflection at run time. Parcelable is
        // tried first and Serializable second, and a type that is neither makes every read of
        // arguments throw. A null serviceLocation is still written under its key, so with defaults
        // the Bundle holds serviceLocation = null and destination = "user_account".
        if (Parcelable::class.java.isAssignableFrom(ServiceLocationData::class.java)) {
          result.putParcelable("serviceLocation", this.serviceLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ServiceLocationData::class.java)) {
          result.putSerializable("serviceLocation", this.serviceLocation as Serializable?)
        } else {
          throw UnsupportedOperationException(ServiceLocationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("destination", this.destination)
        return result
      }
  }

  /**
   * Uses a different action id from ActionMyAccountLandingFragmentToGlobalWebViewFragment, and its
   * third argument is isAccountingEnabled instead of fullscreen.
   */
  data class ActionToGlobalWebViewFragment(
    public val linkOrPath: String,
    public val title: String,
    public val isAccountingEnabled: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_globalWebViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("linkOrPath", this.linkOrPath)
        result.putString("title", this.title)
        result.putBoolean("isAccountingEnabled", this.isAccountingEnabled)
        return result
      }
  }

  /**
   * The factories repeat the nested classes' defaults and return them typed as NavDirections, so
   * callers see only actionId and arguments.
   */
  public companion object {
    public fun actionMyAccountLandingFragmentToLoginFragment(isSecuredLogin: Boolean = true):
        NavDirections = ActionMyAccountLandingFragmentToLoginFragment(isSecuredLogin)

    public fun actionMyAccountLandingFragmentToRegistrationGraph(
      email: String,
      flow: String,
      lastName: String
    ): NavDirections = ActionMyAccountLandingFragmentToRegistrationGraph(email, flow, lastName)

    public fun actionMyAccountLandingFragmentToBrandCardDetailsFragment(cardNumber: String):
        NavDirections = ActionMyAccountLandingFragmentToBrandCardDetailsFragment(cardNumber)

    public fun
        actionMyAccountLandingFragmentToGlobalWebViewFragment(
      linkOrPath: String,
      title: String,
      fullscreen: Boolean
    ): NavDirections = ActionMyAccountLandingFragmentToGlobalWebViewFragment(linkOrPath, title,
        fullscreen)

    public fun actionMyAccountLandingFragmentToDeliveryAddressFragment(
      serviceLocation: ServiceLocationData? = null,
      destination: String = "user_account"
    ): NavDirections = ActionMyAccountLandingFragmentToDeliveryAddressFragment(serviceLocation,
        destination)

    /**
     * These three actions carry no arguments, so ActionOnlyNavDirections holding just the action
     * id is enough.
     */
    public fun actionMyAccountLandingFragmentToUserInformationAndSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAccountLandingFragment_to_userInformationAndSettingsFragment)

    public fun actionMyAccountLandingFragmentToMyOrdersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAccountLandingFragment_to_myOrdersFragment)

    public fun actionMyAccountLandingFragmentToPushNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAccountLandingFragment_to_pushNotificationsFragment)

    /**
     * Builds the same kind of Bundle as ActionToGlobalWebViewFragment's getter: linkOrPath and
     * title as strings and isAccountingEnabled as a boolean.
     */
    public fun actionToGlobalWebViewFragment(
      linkOrPath: String,
      title: String,
      isAccountingEnabled: Boolean
    ): NavDirections = ActionToGlobalWebViewFragment(linkOrPath, title, isAccountingEnabled)
  }
}
