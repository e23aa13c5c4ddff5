/*
 * Rebuilds the dialog's navigation arguments from a Bundle; the dialog's navArgs delegate calls
 * fromBundle, and sectionTypeArg picks the section it opens and scrolls to.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.welvozo.squishedpea.rewards.data.model.HowItWorkSections

data class RewardsHowItWorkDialogArgs(val sectionTypeArg: HowItWorkSections) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsHowItWorkDialogArgs {
            val sectionTypeArg: HowItWorkSections?
            bundle.setClassLoader(RewardsHowItWorkDialogArgs::class.java.classLoader)
            // A missing key falls back to DEFAULT, which the dialog's when leaves untouched; a key
            // present with null throws, and a value of another type fails the cast.
            if (bundle.containsKey("sectionTypeArg")) {
                if (!Parcelable::class.java.isAssignableFrom(HowItWorkSections::class.java) && !java.io.Serializable::class.java.isAssignableFrom(
                        HowItWorkSections::class.java
                    )
                ) {
                    throw UnsupportedOperationException(HowItWorkSections::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                sectionTypeArg = bundle["sectionTypeArg"] as HowItWorkSections?
                if (sectionTypeArg == null) {
                    throw IllegalArgumentException("Argument \"sectionTypeArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                sectionTypeArg = HowItWorkSections.DEFAULT
            }

            return RewardsHowItWorkDialogArgs(sectionTypeArg)
        }
    }
}
