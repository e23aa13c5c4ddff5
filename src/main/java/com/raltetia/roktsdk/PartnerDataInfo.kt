package com.raltetia.roktsdk

import android.os.Parcelable
import com.raltetia.core.models.PartnerAppConfigMode
import kotlinx.parcelize.Parcelize

/**
 * The partner's execute as the placement screens receive it: the view, its attributes, the colour mode
 * the partner asked for and the execute's time-stamped view name.
 */
@Parcelize
data class PartnerDataInfo(
    val viewName: String,
    val attributes: Map<String, String>?,
    val partnerAppConfigMode: PartnerAppConfigMode?,
    val timeStampedViewName: String?,
) : Parcelable
