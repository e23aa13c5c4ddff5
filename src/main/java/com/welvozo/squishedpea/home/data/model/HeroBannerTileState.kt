/*
 * Singleton states: the tile's added-state button is hidden or shown.
 */
package com.welvozo.squishedpea.home.data.model

sealed class HeroBannerTileState {
    object AddedStateButtonHide : HeroBannerTileState()
    object AddedStateButtonShow : HeroBannerTileState()
}
