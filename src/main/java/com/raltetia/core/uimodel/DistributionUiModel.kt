package com.raltetia.core.uimodel

/**
 * Both lists are non-null, so an empty list stands for none.
 */
interface DistributionUiModel: StatelessUiModel {
    val distributions: List<Int>
    val viewableItems: List<Int>
}
