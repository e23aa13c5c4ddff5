/*
 * A closed set of search-result filter kinds. On/off filters are singletons, and filters that need
 * a value wrap a String; Shipping's value may be null.
 */
package com.welvozo.squishedpea.listing.view

sealed class FilterSearchResults {
    class Category(val value: String) : FilterSearchResults()
    object PastPurchases : FilterSearchResults()
    object Specials : FilterSearchResults()
    object SnapEligible : FilterSearchResults()
    object StoreBrand : FilterSearchResults()
    object SustainableProducts : FilterSearchResults()
    class Brand(val value: String) : FilterSearchResults()
    class Nutrition(val value: String) : FilterSearchResults()
    class Sustainability(val value: String) : FilterSearchResults()
    class Shipping(val value: String?) : FilterSearchResults()
    /**
     * A class with no properties, so each instance is distinct and equality falls back to
     * identity.
     */
    class ProductGroups: FilterSearchResults()
    object None : FilterSearchResults()
    object New : FilterSearchResults()
}
