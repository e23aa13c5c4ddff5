package com.raltetia.core.uimodel

/**
 * An item a component keeps state for, told apart by its id.
 */
interface UniqueIdentifier {
    val id: String
}
