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

/** A removed product's stock flags, as the remove-from-cart event reports them. */
internal class RemovedProductFlags(
    val newArrival: Boolean? = null,
    val onSale: Boolean? = null,
    val outOfStock: Boolean? = null,
    val longTermOutOfStock: Boolean? = null
)

/** A removed product as the remove-from-cart event reports it (DryRunCartChangeObserver). */
internal class RemovedCartProductFields(
    val id: String?,
    val name: String?,
    val quantity: Int,
    val regularPrice: Double,
    val finalPrice: Double,
    val brand: String?,
    val category: String?,
    val subcategory: String?,
    val flags: RemovedProductFlags?
)

/**
 * The product of a removed row: the dry run gives its name, price text, brand and quantity; it
 * names no id, category or stock flags, and one price (regular and final alike).
 */
internal val DryRunRemovedCartProduct.cartProduct: RemovedCartProductFields
    get() {
        val amount = price?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull() ?: 0.0
        return RemovedCartProductFields(null, productName, quantity, amount, amount, brand, null, null, null)
    }
