package com.welvozo.squishedpea.account.view

import android.widget.Button
import com.welvozo.squishedpea.login.helper.User

/**
 * Sets a shop/continue button from the signed-in profile: it can be pressed once a profile is
 * there, and not while none has been loaded.
 */
fun Button.handleUiState(profile: User.Profile?) {
    isEnabled = profile != null
}
