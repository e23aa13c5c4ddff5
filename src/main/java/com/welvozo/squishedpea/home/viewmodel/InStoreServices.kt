package com.welvozo.squishedpea.home.viewmodel

/**
 * Which in-store services the home screen offers for the chosen store, and which one was tapped.
 */
enum class InStoreServices {
    PHARMACY,
    DELI,
    SCAN_IT,
    ALL
}
