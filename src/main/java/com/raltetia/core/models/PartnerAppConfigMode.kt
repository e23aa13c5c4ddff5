/*
 * Wraps a nullable ColorMode; @Parcelize generates the Parcelable writing and reading code.
 */
package com.raltetia.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerAppConfigMode(val colorMode: ColorMode?) : Parcelable
