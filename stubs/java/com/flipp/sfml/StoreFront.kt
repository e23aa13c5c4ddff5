// Stand-in for the flyer SDK's parsed storefront (the SDK is not served): the page the parser read
// and where it came from.
package com.flipp.sfml

/** A weekly ad storefront: the address it was read from and the markup found there. */
class StoreFront(val url: String, val markup: String)
