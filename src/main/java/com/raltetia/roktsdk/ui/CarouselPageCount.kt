/*
 * Exposes the component state's page count as a no-argument function.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.uimodel.ComponentState

internal class CarouselPageCount(private val componentState: ComponentState) : () -> Int {
    override fun invoke() = componentState.count
}
