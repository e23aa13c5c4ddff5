/*
 * Response shape of the productCategoriesV2 query. One call, given serviceLocationId and a fixed
 * isMobile flag, returns a CategoryList that holds a single category plus a list of
 * childCategories. Both levels read ids, names, image URLs, tree ids and a hasChildren flag. Only
 * the child level also asks for webCategoryUrl. Field lists are declared before the selections
 * that nest them, because object properties initialize in order.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.Category
import com.welvozo.squishedpea.type.CategoryList
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import shared.SelectionBuilders.buildCompiledField

object TopCategoriesQuerySelections {
    val categoryFields = listOf(
        CompiledField.Builder(
            name = "categoryId", type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "categoryName", type = GraphQLString.type
        ).build(),
        buildCompiledField("catImageURL", GraphQLString.type),
        buildCompiledField("categoryTreeId", GraphQLInt.type),
        buildCompiledField("consumCatId", GraphQLInt.type),
        CompiledField.Builder(
            name = "hasChildren", type = GraphQLBoolean.type
        ).build(),
        buildCompiledField("cmsCatImageUrl", GraphQLString.type)
    )

    /**
     * Same fields as categoryFields plus webCategoryUrl. The two lists are independent: a field
     * added to one is not picked up by the other, so each level's response holds only what its own
     * list names.
     */
    val childCategoryFields = listOf(
        buildCompiledField("categoryId", GraphQLInt.type),
        buildCompiledField("categoryName", GraphQLString.type),
        buildCompiledField("catImageURL", GraphQLString.type),
        buildCompiledField("categoryTreeId", GraphQLInt.type),
        buildCompiledField("consumCatId", GraphQLInt.type),
        buildCompiledField("hasChildren", GraphQLBoolean.type),
        buildCompiledField("cmsCatImageUrl", GraphQLString.type),
        buildCompiledField("webCategoryUrl", GraphQLString.type)
    )

    val categorySelections = listOf(
        CompiledField.Builder(
            name = "category", type = Category.type
        ).apply {
            selections(categoryFields)
        }.build(),

        CompiledField.Builder(
            name = "childCategories", type = Category.type.list()
        ).apply {
            selections(childCategoryFields)
        }.build()
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "productCategoriesV2", type = CategoryList.type
        ).apply {
            // isMobile is a literal true, so this selection never varies it. Only
            // serviceLocationId is taken from the operation variables.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "isMobile", value = true
                ).build(),

                CompiledArgument.Builder(
                    name = "serviceLocationId",
                    value = CompiledVariable("serviceLocationId")
                ).build()
            ))
            selections(categorySelections)
        }.build()
    )
}
