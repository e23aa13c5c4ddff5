package com.welvozo.squishedpea.customviews

/**
 * The outcome of a permission soft-ask. Callers also branch on the ordinal (0 granted, 3 closed),
 * so the order of the constants matters.
 */
enum class SoftAskPermissionResult {
    /** The permission is granted (asked now or granted before). */
    ACCEPTED,

    /** The user declined in the soft-ask dialog; the system was not asked. */
    REJECTED_SOFT_ASK,

    /** The system request was denied. */
    REJECTED,

    /** The soft-ask dialog was closed without an answer. */
    PERMISSION_DIALOG_CLOSED,

    PERMISSION_GRANTED,
}
