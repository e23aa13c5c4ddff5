package com.welvozo.squishedpea.utils

/**
 * The app's light/dark setting. The app stays light unless it is told to follow the system; the
 * test screen switches night mode on and off.
 */
object ModeControl {
    @JvmStatic
    var followSystemTheme: Boolean = false

    @JvmStatic
    var isNightMode: Boolean = false
}
