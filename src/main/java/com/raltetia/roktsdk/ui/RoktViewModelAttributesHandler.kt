/*
 * Passes an attribute map, when invoked as a function, to the view model.
 */
package com.raltetia.roktsdk.ui

internal class RoktViewModelAttributesHandler(private val viewModel: RoktViewModel) : (Map<String, String>) -> Unit {
    override fun invoke(attributesMap: Map<String, String>) {
        viewModel.sendAttributes(attributesMap)
    }
}
