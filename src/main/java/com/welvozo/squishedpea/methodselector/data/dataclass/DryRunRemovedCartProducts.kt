package com.welvozo.squishedpea.methodselector.data.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The cart products a change of service or location would remove, passed to the screen that
 * lists them as a navigation argument, so it is Parcelable.
 */
@Parcelize
data class DryRunRemovedCartProducts(
    val products: List<DryRunRemovedCartProduct?>
) : Parcelable {
    val size: Int
        get() = products.size

    operator fun get(index: Int): DryRunRemovedCartProduct? = products[index]

    companion object {
        /** The products a dry run reported as removed, as the list screen takes them. */
        fun fromProducts(products: List<DryRunRemovedCartProduct?>): DryRunRemovedCartProducts =
            DryRunRemovedCartProducts(products)

        /** The cart products a change of method would remove (the method selector's dry run). */
        fun fromCartProducts(products: List<DryRunRemovedCartProduct?>): DryRunRemovedCartProducts =
            DryRunRemovedCartProducts(products)
    }
}

/**
 * One removed cart product as its row shows it.
 */
@Parcelize
data class DryRunRemovedCartProduct(
    val productName: String?,
    val price: String?,
    val brand: String?,
    val unit: String?,
    val quantity: Int,
    val imageUrl: String?
) : Parcelable
