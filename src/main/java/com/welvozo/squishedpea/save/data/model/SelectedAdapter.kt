package com.welvozo.squishedpea.save.data.model

/** Which product carousel of the product detail screen a swap-and-save action came from. */
enum class SelectedAdapter {
    YML,
    SPONSORED
}
