/*
 * Compose helpers that resolve dark mode from an optional color mode and the system night bit, and
 * remember a result launcher that opens an InternalUrl in a custom tab.
 */
@file:JvmName("ComposeCommonKt")

package com.raltetia.core.compose

import android.content.res.Configuration
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

import com.raltetia.core.models.ColorMode
import com.raltetia.core.ui.BaseContract

@Composable
fun isDarkMode(mode: ColorMode?): Boolean =
    mode?.let {
        // DARK gives true and LIGHT gives false; every other mode, and a null mode, follows the
        // system night flag.
        mode == ColorMode.DARK || mode != ColorMode.LIGHT &&
            (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    } ?: ((LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)

@Composable
fun rememberCustomTabLauncher(onResult: (Boolean) -> Unit, onError: (BaseContract.Event.UrlError) -> Unit) =
    rememberLauncherForActivityResult(remember { InternalActivityResultContract(onError) }) { onResult(it) }
