package com.welvozo.squishedpea.account.view

/**
 * The communication channel an update is in progress for; IDLE when none is.
 */
enum class Channel {
    IDLE,
    EMAIL,
    PHONE
}
