/*
 * Describes the getWeeklyAdItems query, which fetches one page of weekly-ad products for a store,
 * plus paging counts and category names, from the weeklyAdItemsV2 field. The required inputs
 * storeId, page and qualifierTags are plain constructor values; the optional ones are Apollo
 * Optional values that default to Absent. The client sends the document text, hands this instance
 * to GetWeeklyAdItemsQuery_VariablesAdapter to write the variables, and decodes the reply into
 * Data, WeeklyAdItemsV2, Product, Paging and Category. Because it is a data class, two queries
 * with the same inputs compare equal.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetWeeklyAdItemsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetWeeklyAdItemsQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetWeeklyAdItemsQuerySelections

/**
 * Optional.Absent differs from Optional.Present(null): Absent means the variable was not given,
 * while Present(null) is an explicit null, a distinction a plain Int? could not express.
 * qualifierTags matches [String!]!, so neither the list nor its items may be null, though the list
 * may be empty.
 */
data class GetWeeklyAdItemsQuery(
    val storeId: String,
    val page: Int,
    val pageNumber: Optional<Int?> = Optional.Absent,
    val pageSize: Optional<Int?> = Optional.Absent,
    val qualifierTags: List<String>,
    val sortOrder: Optional<String?> = Optional.Absent,
    val filters: Optional<String?> = Optional.Absent
) : Query<GetWeeklyAdItemsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The adapter reads the constructor properties from this instance. For example,
     * GetWeeklyAdItemsQuery("12", 1, qualifierTags = emptyList()) leaves pageNumber, pageSize,
     * sortOrder and filters Absent.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetWeeklyAdItemsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetWeeklyAdItemsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetWeeklyAdItemsQuerySelections.__root)
        .build()

    companion object {
        const val OPERATION_ID: String = "1ef86f730e3a81cbd3ef4fa17043438ddd7feb75830397db328e08d87823ce70"

        // Declares seven variables and passes each one to weeklyAdItemsV2 under the same name;
        // each ${'$'} yields a literal $, so the text reads $storeId, $page and so on. __typename
        // is requested on products so each reply item names its concrete type.
        const val OPERATION_DOCUMENT: String = "query getWeeklyAdItems(${'$'}storeId: String!, ${'$'}page: Int!, ${'$'}pageNumber: Int, ${'$'}pageSize: Int, ${'$'}qualifierTags: [String!]!, ${'$'}sortOrder: String, ${'$'}filters: String) { weeklyAdItemsV2(storeId: ${'$'}storeId, page: ${'$'}page, pageNumber: ${'$'}pageNumber, pageSize: ${'$'}pageSize, qualifierTags: ${'$'}qualifierTags, sortOrder: ${'$'}sortOrder, filters: ${'$'}filters) { products { __typename baseProductA itemLowPrice itemCouponsId couponOnAd categRetailerDept merchandiseType externalSku brandName c2 c3 productSeoUrl imageUrl primarySubCategory secondarySubCategory ads itemName itemSrp itemDescription itemRetailPrice itemRetailerCategory oldItemRetailPrice limitQtyMin limitQtyMax custCostType custCostUnits custCostTotal marketplaceName unitSize superCats custCostQty custCostUnitThreshold movingClearance productId itemContent priceType superCatsNonBogo productImagesThumbs multiplePrice multiplePriceLabel multiplePriceAmount multiplePriceUnit priceText } paging { totalCount count hasMore } categories { id name } } }"

        const val OPERATION_NAME: String = "getWeeklyAdItems"
    }

    /**
     * weeklyAdItemsV2 is nullable, so a missing result decodes to Data(null).
     */
    data class Data(
        val weeklyAdItemsV2: WeeklyAdItemsV2?
    ) : Query.Data

    /**
     * products and categories are nullable lists whose entries may also be null.
     */
    data class WeeklyAdItemsV2(
        val products: List<Product?>?,
        val paging: Paging?,
        val categories: List<Category?>?
    )

    /**
     * __typename is the only non-null field, since GraphQL always returns it. Price fields differ
     * in type: itemRetailPrice and itemLowPrice are Double?, while itemSrp and custCostTotal are
     * String?.
     */
    data class Product(
        val __typename: String,
        val baseProductA: String?,
        val itemLowPrice: Double?,
        val itemCouponsId: String?,
        val couponOnAd: Boolean?,
        val categRetailerDept: String?,
        val merchandiseType: String?,
        val externalSku: String?,
        val brandName: String?,
        val c2: Int?,
        val c3: Int?,
        val productSeoUrl: String?,
        val imageUrl: String?,
        val primarySubCategory: String?,
        val secondarySubCategory: String?,
        val ads: List<String?>?,
        val itemName: String?,
        val itemSrp: String?,
        val itemDescription: String?,
        val itemRetailPrice: Double?,
        val itemRetailerCategory: String?,
        val oldItemRetailPrice: Double?,
        val limitQtyMin: Int?,
        val limitQtyMax: Int?,
        val custCostType: String?,
        val custCostUnits: String?,
        val custCostTotal: String?,
        val marketplaceName: String?,
        val unitSize: String?,
        val superCats: Double?,
        val custCostQty: Int?,
        val custCostUnitThreshold: String?,
        val movingClearance: Boolean?,
        val productId: String?,
        val itemContent: String?,
        val priceType: String?,
        val superCatsNonBogo: Double?,
        val productImagesThumbs: List<String?>?,
        val multiplePrice: Double?,
        val multiplePriceLabel: String?,
        val multiplePriceAmount: String?,
        val multiplePriceUnit: String?,
        val priceText: String?
    )

    /**
     * All three values are taken as the server sends them; nothing here derives hasMore from
     * totalCount and count.
     */
    data class Paging(
        val totalCount: Int?,
        val count: Int?,
        val hasMore: Boolean?
    )

    /**
     * id is a String, not an Int, and both fields may be null.
     */
    data class Category(
        val id: String?,
        val name: String?
    )
}
