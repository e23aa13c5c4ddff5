/*
 * Closed set of two singleton states for a hero banner tile's added-state button.
 */
package com.welvozo.squishedpea.home.viewmodel

sealed class HeroBannerTileState {
    object AddedStateButtonShow: HeroBannerTileState()

    object AddedStateButtonHide: HeroBannerTileState()
}
