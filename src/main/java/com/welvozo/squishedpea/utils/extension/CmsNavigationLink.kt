package com.welvozo.squishedpea.utils.extension

import com.welvozo.squishedpea.CmsContentV2HomeQuery

/** The carousel entry's link, or null when it has none (null or blank): such an entry is not tappable. */
fun CmsContentV2HomeQuery.HomePageCarousel.navigationLink(): String? = navigationLink?.takeIf { it.isNotBlank() }
