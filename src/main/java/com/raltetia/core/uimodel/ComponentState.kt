/*
 * Holds a component's index, count, optional items and attributes, visible items, visibility and
 * custom state strings.
 */
package com.raltetia.core.uimodel

class ComponentState(
    val index: Int,
    val count: Int,
    val items: List<UniqueIdentifier>?,
    val attributes: Map<String, String>?,
    viewableItems: List<Int>,
    val isVisible: Boolean,
    customStateMap: Map<String, String>
) {
    val viewableItems: List<Int> = viewableItems
    val customStateMap: Map<String, String> = customStateMap
}
