package com.raltetia.core.models

/**
 * LIGHT and DARK force a mode; SYSTEM follows the device's night-mode setting.
 */
enum class ColorMode {
    LIGHT,
    DARK,
    SYSTEM,
}
