package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import androidx.navigation.NavArgs

/** The pickup contact screen takes no arguments; its destination declares none. */
class PickupAddContactFragmentArgs : NavArgs {

    fun toBundle(): Bundle = Bundle()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickupAddContactFragmentArgs {
            bundle.setClassLoader(PickupAddContactFragmentArgs::class.java.classLoader)
            return PickupAddContactFragmentArgs()
        }
    }
}
