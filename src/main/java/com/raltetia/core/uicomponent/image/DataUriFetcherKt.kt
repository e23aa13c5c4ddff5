/*
 * Supplies the Coil ImageLoader through composition; reading it without a provider throws
 * IllegalStateException.
 */
@file:JvmName("DataUriFetcherKt")

package com.raltetia.core.uicomponent.image

import androidx.compose.runtime.compositionLocalOf
import coil.ImageLoader

internal val LocalRoktImageLoader = compositionLocalOf<ImageLoader> {
    throw IllegalStateException("Coil ImageLoader not found")
}
