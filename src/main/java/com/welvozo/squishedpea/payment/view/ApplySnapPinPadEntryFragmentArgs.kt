package com.welvozo.squishedpea.payment.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The SNAP PIN entry screen's arguments, as its deep link carries them: the PIN pad's ids and the
 * amount of benefits to apply.
 */
data class ApplySnapPinPadEntryFragmentArgs(
    @JvmField val accuId: String = "",
    @JvmField val capsId: String = "",
    @JvmField val amount: String = "0"
) : NavArgs {

    companion object {
        private fun Bundle.stringArg(key: String, default: String): String =
            if (containsKey(key)) {
                getString(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            } else {
                default
            }

        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplySnapPinPadEntryFragmentArgs {
            bundle.setClassLoader(ApplySnapPinPadEntryFragmentArgs::class.java.classLoader)
            return ApplySnapPinPadEntryFragmentArgs(
                bundle.stringArg("accuId", ""),
                bundle.stringArg("capsId", ""),
                bundle.stringArg("amount", "0")
            )
        }
    }
}
