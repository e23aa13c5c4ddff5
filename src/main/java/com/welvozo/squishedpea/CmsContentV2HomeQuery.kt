/*
 * Fetches the carousel entries for one service location and parses them into a list of tiles.
 * serializeVariables passes this instance to the variables adapter to write serviceLocationId, and
 * the reply's data object goes through adapter() into Data. The list, each tile, every tile field
 * and each part are all nullable, so a sparse reply still parses.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CmsContentV2HomeQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.CmsContentV2HomeQuery_VariablesAdapter

/**
 * The home page's promotion carousel for a service location: each tile's texts, images, colour
 * theme and the link it opens.
 */
data class CmsContentV2HomeQuery(val serviceLocationId: String) : Query<CmsContentV2HomeQuery.Data> {
    override fun adapter(): ObjectAdapter<Data> = CmsContentV2HomeQuery_ResponseAdapter.Data.obj(false)

    override fun document() = OPERATION_DOCUMENT

    /**
     * id() returns the same string as name(), not a hash of the document; both come from the
     * companion object.
     */
    override fun id() = OPERATION_ID
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CmsContentV2HomeQuerySelections.__root)
  .build()


    override fun name(): String = OPERATION_NAME

    /**
     * Expression body: it returns whatever the variables adapter returns, which the override types
     * as Unit.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = CmsContentV2HomeQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    data class Data(val homePageCarousel: List<HomePageCarousel?>?) : Query.Data

    data class HomePageCarousel(
        val id: String?,
        val name: String?,
        val title: String?,
        val label: String?,
        val description: String?,
        val headline: String?,
        val subHeadline: String?,
        val imageUrl: String?,
        val bannerImageUrl: String?,
        val colorTheme: String?,
        val ctaText: String?,
        val navigationLink: String?,
        val letsGetCooking: String?,
        val altText: String?,
        val parts: List<Part?>?
    )

    /**
     * A part carries only a description, and a tile may hold zero or many parts.
     */
    data class Part(
        val description: String?
    )

    companion object {
        const val OPERATION_ID: String = "CmsContentV2Home"

        const val OPERATION_NAME: String = "CmsContentV2Home"

        /**
         * serviceLocationId is declared ID! here but is a Kotlin String. The fields selected match
         * HomePageCarousel's fifteen properties one for one and in the same order, with parts
         * selecting only description.
         */
        val OPERATION_DOCUMENT: String =
            "query CmsContentV2Home(${'$'}serviceLocationId: ID!) { homePageCarousel(serviceLocationId: ${'$'}serviceLocationId) { id name title label description headline subHeadline imageUrl bannerImageUrl colorTheme ctaText navigationLink letsGetCooking altText parts { description } } }"
    }
}
