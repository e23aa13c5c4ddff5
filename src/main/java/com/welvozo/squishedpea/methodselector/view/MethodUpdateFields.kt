package com.welvozo.squishedpea.methodselector.view

import android.net.Uri
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProduct
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProducts
import com.welvozo.squishedpea.utils.DeeplinkConstant

/*
 * What the tabbed method screen's change handlers (MethodUpdateObserver, UpdateNavigationAction)
 * call, in this version's terms.
 */

/** The screen the method screen was opened from (its from_screen argument). */
internal val MethodSelectorFragmentArgs.source: String
    get() = fromScreen

/** A kept change of method, reported with the method's name. */
internal fun AnalyticsHelper.trackMethodUpdate(methodName: String) =
    logEvent(mapOf("method" to methodName), emptyList(), "method_update")

/** The removed products of a change, as the dry-run screen takes them. */
internal fun DryRunRemovedCartProducts.Companion.fromItems(items: List<DryRunRemovedCartProduct?>): DryRunRemovedCartProducts =
    fromProducts(items)

/**
 * The weekly ad's flyer in the storefront, opened again after the change; [loadHome] when the
 * flyer is unknown (no url or publication).
 */
internal fun DeeplinkConstant.buildDeeplink(
    sfmlUrl: String,
    publicationId: String,
    validTo: String,
    validFrom: String,
    destination: String,
    loadHome: Boolean
): Uri = storefrontUri(
    sfmlUrl = sfmlUrl,
    publicationId = publicationId,
    validTo = validTo,
    validFrom = validFrom,
    destination = destination,
    serviceType = "",
    loadWithoutUrl = loadHome,
    isFromWeeklyAd = true
)

/** A location of the zip code's lookup in the fields the screens compare (street, zip code). */
internal val GetServiceLocationsQuery.Location.details: ServiceLocationData?
    get() = location?.let { ServiceLocationData.toServiceLocationData(it) }
