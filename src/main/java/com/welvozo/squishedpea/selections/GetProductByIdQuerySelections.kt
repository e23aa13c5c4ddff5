/*
 * Describes the productByIds response: a ProductList whose products use the shared Product
 * fragment and whose itemMasterDetails carry label and description data. Leaf lists such as
 * productFields and descriptionFields come first, then the lists that nest them, and productByIds
 * ties the tree to its arguments; because object properties initialize top to bottom, a parent
 * list must stay below its children.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.productSelections
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.ItemMasterDetails
import com.welvozo.squishedpea.type.ItemMasterProductDescription
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ProductList

object GetProductByIdQuerySelections {

    /**
     * Same shape as the product selection in the other query objects: __typename plus the Product
     * fragment guarded by that type.
     */
    @JvmField
    val productFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "Product", listOf("Product")
        ).selections(
            productSelections.__root
        ).build(),
    )

    /**
     * bulletPoints is [String], a nullable list whose entries may also be null, and
     * ecommerceDescription is a nullable string.
     */
    @JvmField
    val descriptionFields: List<CompiledField> = listOf(
        CompiledField.Builder("ecommerceDescription", GraphQLString.type).build(),
        CompiledField.Builder(
            name = "bulletPoints", type = GraphQLString.type.list()
        ).build(),
    )

    /**
     * smartLabel and smartLabelUrl are read as separate nullable values, so a response may carry
     * one without the other.
     */
    @JvmField
    val itemMasterFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "smartLabel", type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "smartLabelUrl", type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "productDescription", type = ItemMasterProductDescription.type
        ).selections(
            selections = descriptionFields
        ).build()
    )

    /**
     * products is required as [Product!]!, while its sibling itemMasterDetails may be null.
     */
    @JvmField
    val detailFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "products", type = Product.type.notNull().list().notNull()
        ).selections(
            selections = productFields
        ).build(),
        CompiledField.Builder(
            name = "itemMasterDetails", type = ItemMasterDetails.type
        ).selections(
            selections = itemMasterFields
        ).build()
    )

    /**
     * Every argument here names an operation variable, so the include flags, itemMasterInfo, the
     * ids and the service location are all chosen per request instead of being fixed literals as
     * in GetPastPurchaseProductsQuerySelections.
     */
    @JvmField
    val productByIds = listOf(
        CompiledField.Builder(
            name = "productByIds", type = ProductList.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "includeExtendedInfo", value = CompiledVariable("includeExtendedInfo")
                ).build(),
                CompiledArgument.Builder(
                    name = "includeFlags", value = CompiledVariable("includeFlags")
                ).build(),
                CompiledArgument.Builder(
                    name = "includeNutrition", value = CompiledVariable("includeNutrition")
                ).build(),
                CompiledArgument.Builder(
                    name = "includeSubstitute", value = CompiledVariable("includeSubstitute")
                ).build(),
                CompiledArgument.Builder(
                    name = "itemMasterInfo", value = CompiledVariable("itemMasterInfo")
                ).build(),
                CompiledArgument.Builder(
                    name = "productIds", value = listOf(CompiledVariable("productIds"))
                ).build(),
                CompiledArgument.Builder(
                    name = "serviceLocationId", value = CompiledVariable("serviceLocationId")
                ).build()
            )
        ).selections(
            selections = detailFields
        ).build()
    )
}
