/*
 * Wraps the TopCategories query for Apollo. serviceLocationId is its one variable, and the reply
 * is read into Data as a list of top categories, each with its children. Apollo writes the
 * variable through serializeVariables, sends the document or its id, and decodes the reply with
 * adapter(). rootField gives the cache the same tree.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.TopCategoriesQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.TopCategoriesQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.TopCategoriesQuerySelections

/**
 * The store's top product categories (the shop screen's aisles), each with its child categories.
 */
data class TopCategoriesQuery(
    val serviceLocationId: String
) : Query<TopCategoriesQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        TopCategoriesQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = TopCategoriesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = TopCategoriesQuerySelections.rootSelections)
        .build()

    /**
     * Null if the server returns null for the list; each entry can be null as well, so a caller
     * filters out nulls before use.
     */
    data class Data(
        val productCategoriesV2: List<ProductCategoriesV2?>?
    ) : Query.Data

    data class ProductCategoriesV2(
        val category: Category?,
        val childCategories: List<ChildCategory?>?
    )

    /**
     * Every field is nullable, so a missing id or name comes through as null and does not fail the
     * parse. hasChildren is read as sent and is not checked against childCategories.
     */
    data class Category(
        val categoryId: Int?,
        val categoryName: String?,
        val catImageURL: String?,
        val categoryTreeId: Int?,
        val consumCatId: Int?,
        val hasChildren: Boolean?,
        val cmsCatImageUrl: String?
    )

    /**
     * Same fields as Category, plus webCategoryUrl, which only the child entries request in the
     * document.
     */
    data class ChildCategory(
        val categoryId: Int?,
        val categoryName: String?,
        val catImageURL: String?,
        val categoryTreeId: Int?,
        val consumCatId: Int?,
        val hasChildren: Boolean?,
        val cmsCatImageUrl: String?,
        val webCategoryUrl: String?
    )

    companion object {
        const val OPERATION_ID: String = "aa77614491d0305c2786d12b14ce7d1efa919d4d5fbd19ed1ab1cf6fa60edada"

        /**
         * isMobile: true is fixed in the text rather than passed as a variable, so every request
         * asks for the mobile set; ${'$'} writes a literal dollar before serviceLocationId.
         */
        const val OPERATION_DOCUMENT: String = "query TopCategories(${'$'}serviceLocationId: String!) { productCategoriesV2(isMobile: true, serviceLocationId: ${'$'}serviceLocationId) { category { categoryId categoryName catImageURL categoryTreeId consumCatId hasChildren cmsCatImageUrl } childCategories { categoryId categoryName catImageURL categoryTreeId consumCatId hasChildren cmsCatImageUrl webCategoryUrl } } }"

        const val OPERATION_NAME: String = "TopCategories"
    }
}
