package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavArgs

/** The gas savings screen's arguments: the flow it was opened from and the user's points. */
data class GasSavingsFragmentArgs(
    val flow: String = "",
    val points: Int = 0,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putInt("points", this.points)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GasSavingsFragmentArgs {
            bundle.classLoader = GasSavingsFragmentArgs::class.java.classLoader
            // Both have defaults: the tab opens the screen without arguments below 100 points.
            val flow: String = bundle.getString("flow") ?: ""
            val points: Int = if (bundle.containsKey("points")) bundle.getInt("points") else 0
            return GasSavingsFragmentArgs(flow, points)
        }
    }
}
