package com.raltetia.roktsdk

/**
 * Takes the attributes a partner hands a placement once it is on screen (e.g. to fulfil an offer).
 */
interface FulfillmentAttributes {
    fun sendAttributes(attributes: Map<String, String>)
}
