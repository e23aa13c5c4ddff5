// Stand-in for the flyer SDK's tappable storefront area (the SDK is not served).
package com.flipp.sfml

/** A tappable area of a storefront page. */
class SFArea
