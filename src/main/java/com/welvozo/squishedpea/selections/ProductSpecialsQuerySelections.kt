/*
 * Describes the response tree of a query on productSpecials, which returns a product list with
 * facets, a category and pagination data. The product, facet, category and pagination lists come
 * first. specialsProductFields then gathers them under the ProductList result, and
 * productSpecialsFields attaches the three arguments. Declaration order matters, because each
 * property reads ones defined above it while the object initializes.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.productSelections
import com.welvozo.squishedpea.type.Category
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Pagination
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ProductList
import com.welvozo.squishedpea.type.ProductSimpleFacet

object ProductSpecialsQuerySelections {
    /**
     * Same product selection as in the recommendations query: a non-null __typename plus a
     * fragment on Product whose fields come from productSelections.__root.
     */
    val __productSelectionList = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )

            .build(),
        CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf("Product")
        )

            .selections(productSelections.__root)
            .build()
    )

    /**
     * Each facet yields a nullable count and a nullable id.
     */
    val simpleFacetFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type
        )

            .build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type
        )

            .build()
    )

    /**
     * Category identifiers, both nullable integers.
     */
    val categoryFields: List<CompiledField> = listOf(
        SelectionBuilders.buildCompiledField(
            "categoryId",
            GraphQLInt.type
        ),
        SelectionBuilders.buildCompiledField(
            "categoryTreeId",
            GraphQLInt.type
        )
    )

    /**
     * Paging window of the returned list: size, start and total as nullable integers, plus a
     * nullable isEndOfList flag.
     */
    val paginationFields: List<CompiledField> = listOf(
        SelectionBuilders.buildCompiledField(
            "size",
            GraphQLInt.type
        ),
        SelectionBuilders.buildCompiledField(
            "start",
            GraphQLInt.type
        ),
        SelectionBuilders.buildCompiledField(
            "total",
            GraphQLInt.type
        ),
        CompiledField.Builder(
            name = "isEndOfList",
            type = GraphQLBoolean.type
        )

            .build()
    )

    /**
     * Nullability differs by field. products is typed as a non-null list of non-null Product,
     * whereas simpleFacets is a nullable list whose elements are non-null. category and pagination
     * are nullable objects with their own sub-selections.
     */
    val specialsProductFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "products",
            type = Product.type.notNull().list().notNull()
        )

            .selections(__productSelectionList)
            .build(),
        CompiledField.Builder(
            name = "simpleFacets",
            type = ProductSimpleFacet.type.notNull().list()
        )

            .selections(simpleFacetFields)
            .build(),
        CompiledField.Builder(
            name = "category",
            type = Category.type
        )

            .selections(categoryFields)
            .build(),
        CompiledField.Builder(
            name = "pagination",
            type = Pagination.type
        )

            .selections(paginationFields)
            .build()
    )

    /**
     * filter, pagination and serviceLocationId each take the operation variable of the same name;
     * no literal argument is fixed here, so all filtering and paging is decided by the caller's
     * variables.
     */
    val productSpecialsFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "productSpecials",
            type = ProductList.type
        )

            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "filter",
                    value = CompiledVariable("filter")
                ).build(),
                CompiledArgument.Builder(
                    name = "pagination",
                    value = CompiledVariable("pagination")
                ).build(),
                CompiledArgument.Builder(
                    name = "serviceLocationId",
                    value = CompiledVariable("serviceLocationId")
                ).build()
            ))

            .selections(specialsProductFields)
            .build()
    )
}
