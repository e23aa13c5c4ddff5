/*
 * Defines the fixed set of non-interactive node kinds that a serialized layout tree can hold, each
 * wrapping its own model. kotlinx.serialization encodes this sealed class polymorphically, and
 * each SerialName is the type discriminator written and read for its variant. Column, Row, When
 * and ZStack pass this class as a type argument, so the tree can nest within itself.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, all variants are listed here, and decoding fails on a discriminator that matches
 * none of them.
 */
@Serializable
public sealed class NonInteractableChildren {

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(val node: BasicTextModel<WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("Column")
    public data class Column(val node: ColumnModel<NonInteractableChildren, WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("DataIcon")
    public data class DataIcon(val node: DataIconModel<WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("DataImage")
    public data class DataImage(val node: DataImageModel<WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("Row")
    public data class Row(val node: RowModel<NonInteractableChildren, WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(val node: StaticIconModel<WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(val node: StaticImageModel<WhenPredicate>) : NonInteractableChildren()

    /**
     * Renaming any SerialName changes the wire format and breaks data that already uses the old
     * name.
     */
    @Serializable
    @SerialName("When")
    public data class When(val node: WhenModel<NonInteractableChildren, WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("ZStack")
    public data class ZStack(val node: ZStackModel<NonInteractableChildren, WhenPredicate>) : NonInteractableChildren()
}
