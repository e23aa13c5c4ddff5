package com.welvozo.squishedpea.deli.model.dataclass

/**
 * A deli store as stored under "UserSelectedStore" (JSON) and listed by the store search: its
 * address and its distance from the searched place, in miles.
 */
data class Store(
    val address: Address? = null,
    val distance: Double = 0.0,
    /** The store's id, when the saved JSON has one. */
    val id: String? = null,
) {
    /** The store's name, city and state, as the order confirmation reads them. */
    val name: String?
        get() = address?.name
    val city: String?
        get() = address?.city
    val state: String?
        get() = address?.state

    data class Address(
        val name: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zip: String? = null,
        /** The street line. */
        val line1: String? = null,
    ) {
        /** The address as the order confirmation prints it: the street line. */
        override fun toString(): String = line1.orEmpty()
    }
}
