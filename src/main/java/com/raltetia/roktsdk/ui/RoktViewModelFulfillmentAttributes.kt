/*
 * Implements the fulfillment attributes interface by sending each attribute map to the view model.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.FulfillmentAttributes

internal class RoktViewModelFulfillmentAttributes(private val viewModel: RoktViewModel) : FulfillmentAttributes {
    override fun sendAttributes(attributes: Map<String, String>) {
        viewModel.sendAttributes(attributes)
    }
}
