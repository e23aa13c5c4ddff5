package com.raltetia.core.uimodel

/**
 * The lists are non-null, so an empty list stands for none; children are the offers' layouts.
 */
interface DistributionUiModel: StatelessUiModel {
    val distributions: List<Int>
    val viewableItems: List<Int>
    val children: List<UiModel>
}
