/*
 * Holds a composable lambda that draws the filled Material close icon, so callers can pass it as
 * icon content.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val closeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = ""
    )
}
