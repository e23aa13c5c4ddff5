package com.welvozo.squishedpea.save.view

/**
 * The storefront's view-model owner source is its fragment provider: the same `() -> Fragment`
 * under the name StorefrontStoreOwnerFromSource takes it by.
 */
typealias StorefrontOwnerSource = StorefrontFragmentProvider
