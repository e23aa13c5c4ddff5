/*
 * Rebuilds the charity donation success screen's arguments from a Bundle. flow is required,
 * balancePoints defaults to 0 and earnDollar defaults to "0", and any key that is present but
 * holds a null string throws.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CharityDonationsRedeemSuccessFragmentArgs(
    val flow: String,
    val balancePoints: Int,
    val earnDollar: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CharityDonationsRedeemSuccessFragmentArgs {
            // The class loader is set before any read so that the bundle unparcels its contents
            // with this class's loader.
            bundle.setClassLoader(CharityDonationsRedeemSuccessFragmentArgs::class.java.classLoader)
            val __flow : String?
            if (bundle.containsKey("flow")) {
                __flow = bundle.getString("flow")
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                // flow has no fallback, so an absent key fails just as hard as a present null.
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val __balancePoints : Int = if (bundle.containsKey("balancePoints")){
                bundle.getInt("balancePoints")
            } else 0
            val __earnDollar : String?
            if (bundle.containsKey("earnDollar")) {
                __earnDollar = bundle.getString("earnDollar")
                if (__earnDollar == null) {
                    throw IllegalArgumentException("Argument \"earnDollar\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only an absent key gets the "0" default; a present key holding null still throws
                // above.
                __earnDollar = "0"
            }
            return CharityDonationsRedeemSuccessFragmentArgs(__flow,__balancePoints,__earnDollar)
        }
    }
}
