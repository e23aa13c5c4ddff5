package com.welvozo.squishedpea.rewards.data.model

/** The section of the rewards "how it works" sheet to open at. */
enum class HowItWorkSections {
    DEFAULT,
    GASSAVING,
    GROCERY,
    SPECIALOFFERS,
    DONATIONS,
    APPLY_SAVINGS_GAS_SAVINGS,
    APPLY_SAVINGS_GROCERY_DOLLAR,
    APPLY_CHARITY_DONATIONS,
}
