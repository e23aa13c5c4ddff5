package com.welvozo.squishedpea.save.data.model

/** Whether a product has a swap-and-save alternative to offer. */
enum class SwapSaveState {
    SwapNSaveItemAvailable,
    SwapNSaveItemNotAvailable
}
