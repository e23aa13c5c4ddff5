@file:JvmName("ImageLoaderKt")

package com.raltetia.core.uicomponent.image

import androidx.compose.runtime.staticCompositionLocalOf
import coil.ImageLoader

/**
 * The SDK's image loader (svg and data URIs) for the image components; throws on read unless provided.
 */
val LocalImageLoader = staticCompositionLocalOf<ImageLoader> { error("No image loader found!") }
