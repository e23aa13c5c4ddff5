// Stand-in for the flyer SDK's storefront analytics helper (the SDK is not served); the app only
// makes one.
package com.flipp.sfml.helpers

/** Collects storefront impressions for the flyer SDK; the stand-in records nothing. */
class StorefrontAnalyticsManager
