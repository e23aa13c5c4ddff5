package com.raltetia.network.model

/**
 * Each styling group may be null, meaning unset, and merging then takes that group from the other
 * side.
 */
data class NetworkGeneralProperties(
    val dimension: DimensionStylingProperties?,
    val spacing: SpacingStylingProperties?,
    val flexChild: FlexChildStylingProperties?,
    val background: BackgroundStylingProperties?
)

/**
 * Merge two background style objects and returning a new one.
 *
 * @return A new [BackgroundStylingProperties] object where the [BackgroundStylingProperties.backgroundColor]
 * and [BackgroundStylingProperties.backgroundImage]
 * is taken from [first] if not NULL, or from [second].
 * NULL if both are NULL.
 */
internal fun mergeBackgroundStylingProperties(
    first: BackgroundStylingProperties?,
    second: BackgroundStylingProperties?
): BackgroundStylingProperties? =
    if (first == null && second == null) {
        null
    } else {
        // The result is non-null whenever either input is, even if every field ends up null. A
        // null field in first never clears a value from second.
        BackgroundStylingProperties(
            backgroundColor = first?.backgroundColor ?: second?.backgroundColor,
            backgroundImage = first?.backgroundImage ?: second?.backgroundImage
        )
    }

/**
 * Merge two dimension style objects and returning a new one.
 *
 * @return A new [DimensionStylingProperties] object where the [DimensionStylingProperties.minWidth],
 * [DimensionStylingProperties.maxWidth], etc properties are taken from [first] if not NULL, or from [second].
 * NULL if both are NULL.
 */
internal fun mergeDimensionStylingProperties(
    first: DimensionStylingProperties?,
    second: DimensionStylingProperties?
): DimensionStylingProperties? =
    if (first == null && second == null) {
        null
    } else {
        // Fields merge one by one. For example, first width 100 and second width 50 with minHeight
        // 20 give width 100 and minHeight 20.
        DimensionStylingProperties(
            minWidth = first?.minWidth ?: second?.minWidth,
            maxWidth = first?.maxWidth ?: second?.maxWidth,
            width = first?.width ?: second?.width,
            minHeight = first?.minHeight ?: second?.minHeight,
            maxHeight = first?.maxHeight ?: second?.maxHeight,
            height = first?.height ?: second?.height,
            rotateZ = first?.rotateZ ?: second?.rotateZ
        )
    }

/**
 * Merge two flexChild style objects and returning a new one.
 *
 * @return A new [FlexChildStylingProperties] object where the [FlexChildStylingProperties.weight],
 * [FlexChildStylingProperties.order], etc properties are taken from [first] if not NULL, or from [second].
 * NULL if both are NULL.
 */
internal fun mergeFlexChildStylingProperties(
    first: FlexChildStylingProperties?,
    second: FlexChildStylingProperties?
): FlexChildStylingProperties? =
    if (first == null && second == null) {
        null
    } else {
        FlexChildStylingProperties(
            weight = first?.weight ?: second?.weight,
            order = first?.order ?: second?.order,
            alignSelf = first?.alignSelf ?: second?.alignSelf
        )
    }

/**
 * Merge two spacing style objects and returning a new one.
 *
 * @return A new [SpacingStylingProperties] object where the [SpacingStylingProperties.padding],
 * [SpacingStylingProperties.margin], etc. properties are taken from [first] if not NULL, or from [second].
 * NULL if both are NULL.
 */
internal fun mergeSpacingStylingProperties(
    first: SpacingStylingProperties?,
    second: SpacingStylingProperties?
): SpacingStylingProperties? =
    if (first == null && second == null) {
        null
    } else {
        // Padding, margin and offset are each taken whole, so first's padding replaces second's
        // rather than being combined with it.
        SpacingStylingProperties(
            padding = first?.padding ?: second?.padding,
            margin = first?.margin ?: second?.margin,
            offset = first?.offset ?: second?.offset
        )
    }

/**
 * Merges each styling group of [first] and [second] separately; NULL if both are NULL.
 */
internal fun mergeNetworkGeneralProperties(
    first: NetworkGeneralProperties?,
    second: NetworkGeneralProperties?
): NetworkGeneralProperties? =
    if (first == null && second == null) {
        null
    } else {
        // Each group is merged on its own, so a group may be null here while the result is not.
        // Inside every group, first wins field by field.
        NetworkGeneralProperties(
            dimension = mergeDimensionStylingProperties(
                first = first?.dimension,
                second = second?.dimension
            ),
            spacing = mergeSpacingStylingProperties(
                first = first?.spacing,
                second = second?.spacing
            ),
            flexChild = mergeFlexChildStylingProperties(
                first = first?.flexChild,
                second = second?.flexChild
            ),
            background = mergeBackgroundStylingProperties(
                first = first?.background,
                second = second?.background
            )
        )
    }
