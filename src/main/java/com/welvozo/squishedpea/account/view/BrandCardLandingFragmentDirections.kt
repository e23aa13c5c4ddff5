/*
 * Builds the navigation requests for two actions leaving the brand card landing screen. Each
 * request carries one card number under the "cardNumber" key. The companion functions are the
 * entry points and return the generic NavDirections type. Each action class fixes its own action
 * id, and its equality depends only on the card number.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class BrandCardLandingFragmentDirections {
    companion object {
        /**
         * Callers get NavDirections, so they can pass the result straight to
         * NavController.navigate.
         */
        fun actionBrandCardLandingFragmentToBrandCardAndAltIdFragment(cardNumber: String): NavDirections = ActionBrandCardLandingFragmentToBrandCardAndAltIdFragment(cardNumber)

        fun actionBrandCardLandingFragmentToUpdateLoyaltyAccountFragment(cardNumber: String): NavDirections =
            ActionBrandCardLandingFragmentToUpdateLoyaltyAccountFragment(
                cardNumber
            )
    }

    class ActionBrandCardLandingFragmentToBrandCardAndAltIdFragment(
        val cardNumber: String
    ) : NavDirections {
        override val actionId: Int
        get() = R.id.action_brand_cardLanding_to_brand_cardAndAltId
        /**
         * A new Bundle is built on each read. The "cardNumber" key must match the argument name
         * the destination reads.
         */
        override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("cardNumber", this.cardNumber)
            return result
        }

        /**
         * Because actionId is fixed per class, comparing the type and cardNumber is enough, and
         * this agrees with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionBrandCardLandingFragmentToBrandCardAndAltIdFragment) return false
            if (this.cardNumber != other.cardNumber) return false
            return true
        }

        override fun hashCode(): Int {
            return this.cardNumber.hashCode()
        }

        override fun toString(): String {
            return "ActionBrandCardLandingFragmentToBrandCardAndAltIdFragment(cardNumber=${this.cardNumber})"
        }
    }


    /**
     * This has the same shape as the class above; only the action id differs.
     */
    class ActionBrandCardLandingFragmentToUpdateLoyaltyAccountFragment(
        val cardNumber: String
        ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_brand_cardLanding_to_updateLoyaltyAccount
        /**
         * Uses the same "cardNumber" key as the other action, so both destinations read the same
         * argument name.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cardNumber", this.cardNumber)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionBrandCardLandingFragmentToUpdateLoyaltyAccountFragment) return false
            if (this.cardNumber != other.cardNumber) return false

            return true
        }

        override fun hashCode(): Int {
            return this.cardNumber.hashCode()
        }

        override fun toString(): String {
            return "ActionBrandCardLandingFragmentToUpdateLoyaltyAccountFragment(cardNumber=${this.cardNumber})"
        }
    }
}
