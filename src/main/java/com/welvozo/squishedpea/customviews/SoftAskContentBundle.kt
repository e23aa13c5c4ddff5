package com.welvozo.squishedpea.customviews

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the permission soft-ask dialog shows for one permission: its title, message and the texts of
 * its allow and deny buttons.
 */
@Parcelize
data class SoftAskContentBundle(
    val permission: String,
    val deviceSettingsTitle: String,
    val deviceSettingsMsg: String,
    val deviceSettingsDialogAllowBtnText: String,
    val deviceSettingsDialogDenyBtnText: String,
) : Parcelable
