/*
 * Converts the GetWeeklyAdItemsQuery response between JSON and its Kotlin model. Data reads the
 * single weeklyAdItemsV2 object and hands it to WeeklyAdItemsV2, which splits into a product list,
 * one paging object and a category list, handled by Product, Paging and Category. Nested objects
 * pass through obj(false), which supplies the braces, and nullable(), which maps a JSON null to
 * null, so each object adapter handles only an object's inner fields. Product is the only adapter
 * with a required field, __typename, which it checks after its loop; every other field at every
 * level may be absent or null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery

@Suppress("DEPRECATION")
object GetWeeklyAdItemsQuery_ResponseAdapter {
  object Data : Adapter<GetWeeklyAdItemsQuery.Data> {
    private val RESPONSE_NAMES = listOf("weeklyAdItemsV2")

    /**
     * The reader must already be inside the data object. An absent or null weeklyAdItemsV2 yields
     * a Data whose field is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWeeklyAdItemsQuery.Data {
      var weeklyAdItemsV2: GetWeeklyAdItemsQuery.WeeklyAdItemsV2? = null
      // selectName returns the index of the matched key; any other result hits the else branch and
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> weeklyAdItemsV2 = WeeklyAdItemsV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWeeklyAdItemsQuery.Data(
        weeklyAdItemsV2 = weeklyAdItemsV2
      )
    }

    /**
     * Writes the one key; obj(false) adds the braces that WeeklyAdItemsV2.toJson leaves out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdItemsQuery.Data) {
      writer.name("weeklyAdItemsV2")
      WeeklyAdItemsV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.weeklyAdItemsV2)
    }
  }

  object WeeklyAdItemsV2 : Adapter<GetWeeklyAdItemsQuery.WeeklyAdItemsV2> {
    /**
     * Positions 0 to 2 match the when branches in fromJson, so inserting a name means renumbering
     * the branches after it.
     */
    private val RESPONSE_NAMES = listOf("products", "paging", "categories")

    /**
     * The three parts are independent and optional. A response with only paging still gives
     * products and categories as null, not as empty lists.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWeeklyAdItemsQuery.WeeklyAdItemsV2 {
      var products: List<GetWeeklyAdItemsQuery.Product?>? = null
      var paging: GetWeeklyAdItemsQuery.Paging? = null
      var categories: List<GetWeeklyAdItemsQuery.Category?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() allows a null array, list() reads the entries, and the inner
          // nullable() allows null entries. For example, [null, {"__typename":"P"}] gives a
          // two-element list whose first entry is null.
          0 -> products = Product.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> paging = Paging.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> categories = Category.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result from whatever arrived; none of the three parts is required, so no check
      // runs first.
      return GetWeeklyAdItemsQuery.WeeklyAdItemsV2(
        products = products,
        paging = paging,
        categories = categories
      )
    }

    /**
     * Uses the same chains as fromJson, so a null list or a null entry is written back as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdItemsQuery.WeeklyAdItemsV2) {
      writer.name("products")
      Product.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
      writer.name("paging")
      Paging.obj(false).nullable().toJson(writer, customScalarAdapters, value.paging)
      writer.name("categories")
      Category.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  /**
   * Reached from WeeklyAdItemsV2 through obj(false).nullable(), so this adapter sees only the
   * fields inside one products entry, never the braces or a null entry.
   */
  object Product : Adapter<GetWeeklyAdItemsQuery.Product> {
    /**
     * There are 43 names, one for each when branch from 0 to 42 in fromJson, and each name's index
     * must equal its branch number. For example, ads at position 15 feeds branch 15, so any
     * insertion shifts every later branch.
     */
    private val RESPONSE_NAMES = listOf("__typename", "baseProductA", "itemLowPrice", "itemCouponsId", "couponOnAd", "categRetailerDept", "merchandiseType", "externalSku", "brandName", "c2", "c3", "productSeoUrl", "imageUrl", "primarySubCategory", "secondarySubCategory", "ads", "itemName", "itemSrp", "itemDescription", "itemRetailPrice", "itemRetailerCategory", "oldItemRetailPrice", "limitQtyMin", "limitQtyMax", "custCostType", "custCostUnits", "custCostTotal", "marketplaceName", "unitSize", "superCats", "custCostQty", "custCostUnitThreshold", "movingClearance", "productId", "itemContent", "priceType", "superCatsNonBogo", "productImagesThumbs", "multiplePrice", "multiplePriceLabel", "multiplePriceAmount", "multiplePriceUnit", "priceText")

    /**
     * Each of the 43 locals starts null. Only __typename is required, so a product sent as just
     * {"__typename":"P"} still builds, with the other 42 fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWeeklyAdItemsQuery.Product {
      var __typename: String? = null
      var baseProductA: String? = null
      var itemLowPrice: Double? = null
      var itemCouponsId: String? = null
      var couponOnAd: Boolean? = null
      var categRetailerDept: String? = null
      var merchandiseType: String? = null
      var externalSku: String? = null
      var brandName: String? = null
      var c2: Int? = null
      var c3: Int? = null
      var productSeoUrl: String? = null
      var imageUrl: String? = null
      var primarySubCategory: String? = null
      var secondarySubCategory: String? = null
      var ads: List<String?>? = null
      var itemName: String? = null
      var itemSrp: String? = null
      var itemDescription: String? = null
      var itemRetailPrice: Double? = null
      var itemRetailerCategory: String? = null
      var oldItemRetailPrice: Double? = null
      var limitQtyMin: Int? = null
      var limitQtyMax: Int? = null
      var custCostType: String? = null
      var custCostUnits: String? = null
      var custCostTotal: String? = null
      var marketplaceName: String? = null
      var unitSize: String? = null
      var superCats: Double? = null
      var custCostQty: Int? = null
      var custCostUnitThreshold: String? = null
      var movingClearance: Boolean? = null
      var productId: String? = null
      var itemContent: String? = null
      var priceType: String? = null
      var superCatsNonBogo: Double? = null
      var productImagesThumbs: List<String?>? = null
      var multiplePrice: Double? = null
      var multiplePriceLabel: String? = null
      var multiplePriceAmount: String? = null
      var multiplePriceUnit: String? = null
      var priceText: String? = null
      // Keys may come in any order, since each is matched by name, not position. The else branch
      // ends the loop on any result that is not listed.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename goes through StringAdapter, which expects a non-null string. A JSON null
          // here fails while reading; a missing key is caught by the check after the loop.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> baseProductA = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // itemLowPrice, itemRetailPrice and oldItemRetailPrice become Double values, while
          // itemSrp, custCostTotal and multiplePriceAmount stay strings. Changing a field's type
          // means changing its adapter both here and in toJson.
          2 -> itemLowPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> itemCouponsId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // couponOnAd and movingClearance are nullable booleans, so absent or null values give
          // null rather than false.
          4 -> couponOnAd = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> categRetailerDept = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> merchandiseType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> externalSku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> brandName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> c2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> c3 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> productSeoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> primarySubCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> secondarySubCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ads is a nullable list of nullable strings: the whole value may be null, and so may
          // each entry. For example, ["a", null] gives a two-element list.
          15 -> ads = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          16 -> itemName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> itemSrp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> itemDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> itemRetailPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          20 -> itemRetailerCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> oldItemRetailPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // limitQtyMin and limitQtyMax are read as independent Ints; nothing here checks that the
          // minimum is at most the maximum.
          22 -> limitQtyMin = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          23 -> limitQtyMax = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          24 -> custCostType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> custCostUnits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> custCostTotal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> marketplaceName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          28 -> unitSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // superCats and superCatsNonBogo are read as Double, not Int, and keep that type in the
          // model.
          29 -> superCats = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          30 -> custCostQty = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          31 -> custCostUnitThreshold = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          32 -> movingClearance = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          33 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          34 -> itemContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          35 -> priceType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          36 -> superCatsNonBogo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Same list shape as ads: both the list and its entries may be null.
          37 -> productImagesThumbs = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // multiplePrice is a Double while multiplePriceLabel, multiplePriceAmount and
          // multiplePriceUnit stay strings; no conversion links them here.
          38 -> multiplePrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          39 -> multiplePriceLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          40 -> multiplePriceAmount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          41 -> multiplePriceUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          42 -> priceText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is checked. The check throws, naming the field, if the key never appeared,
      // which is what lets the !! below succeed.
      checkFieldNotMissing(__typename, "__typename")
      // The 42 optional fields pass through as read; the !! on __typename only narrows its type
      // after the check.
      return GetWeeklyAdItemsQuery.Product(
        __typename = __typename!!,
        baseProductA = baseProductA,
        itemLowPrice = itemLowPrice,
        itemCouponsId = itemCouponsId,
        couponOnAd = couponOnAd,
        categRetailerDept = categRetailerDept,
        merchandiseType = merchandiseType,
        externalSku = externalSku,
        brandName = brandName,
        c2 = c2,
        c3 = c3,
        productSeoUrl = productSeoUrl,
        imageUrl = imageUrl,
        primarySubCategory = primarySubCategory,
        secondarySubCategory = secondarySubCategory,
        ads = ads,
        itemName = itemName,
        itemSrp = itemSrp,
        itemDescription = itemDescription,
        itemRetailPrice = itemRetailPrice,
        itemRetailerCategory = itemRetailerCategory,
        oldItemRetailPrice = oldItemRetailPrice,
        limitQtyMin = limitQtyMin,
        limitQtyMax = limitQtyMax,
        custCostType = custCostType,
        custCostUnits = custCostUnits,
        custCostTotal = custCostTotal,
        marketplaceName = marketplaceName,
        unitSize = unitSize,
        superCats = superCats,
        custCostQty = custCostQty,
        custCostUnitThreshold = custCostUnitThreshold,
        movingClearance = movingClearance,
        productId = productId,
        itemContent = itemContent,
        priceType = priceType,
        superCatsNonBogo = superCatsNonBogo,
        productImagesThumbs = productImagesThumbs,
        multiplePrice = multiplePrice,
        multiplePriceLabel = multiplePriceLabel,
        multiplePriceAmount = multiplePriceAmount,
        multiplePriceUnit = multiplePriceUnit,
        priceText = priceText
      )
    }

    /**
     * Writes all 43 keys in RESPONSE_NAMES order, null values included, with no braces; the
     * obj(false) wrapper in WeeklyAdItemsV2.toJson supplies them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdItemsQuery.Product) {
      writer.name("__typename")
      // __typename is written with StringAdapter, because the model holds it as non-null.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("baseProductA")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.baseProductA)
      writer.name("itemLowPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.itemLowPrice)
      writer.name("itemCouponsId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemCouponsId)
      writer.name("couponOnAd")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.couponOnAd)
      writer.name("categRetailerDept")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categRetailerDept)
      writer.name("merchandiseType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.merchandiseType)
      writer.name("externalSku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalSku)
      writer.name("brandName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandName)
      writer.name("c2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.c2)
      writer.name("c3")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.c3)
      writer.name("productSeoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productSeoUrl)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("primarySubCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primarySubCategory)
      writer.name("secondarySubCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondarySubCategory)
      writer.name("ads")
      // Uses the same list chain as fromJson, so a null list and null entries are written as JSON
      // null.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ads)
      writer.name("itemName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemName)
      writer.name("itemSrp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemSrp)
      writer.name("itemDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemDescription)
      writer.name("itemRetailPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.itemRetailPrice)
      writer.name("itemRetailerCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemRetailerCategory)
      writer.name("oldItemRetailPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.oldItemRetailPrice)
      writer.name("limitQtyMin")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.limitQtyMin)
      writer.name("limitQtyMax")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.limitQtyMax)
      writer.name("custCostType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.custCostType)
      writer.name("custCostUnits")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.custCostUnits)
      writer.name("custCostTotal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.custCostTotal)
      writer.name("marketplaceName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.marketplaceName)
      writer.name("unitSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitSize)
      writer.name("superCats")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.superCats)
      writer.name("custCostQty")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.custCostQty)
      writer.name("custCostUnitThreshold")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.custCostUnitThreshold)
      writer.name("movingClearance")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.movingClearance)
      writer.name("productId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("itemContent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemContent)
      writer.name("priceType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceType)
      writer.name("superCatsNonBogo")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.superCatsNonBogo)
      writer.name("productImagesThumbs")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.productImagesThumbs)
      writer.name("multiplePrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.multiplePrice)
      writer.name("multiplePriceLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.multiplePriceLabel)
      writer.name("multiplePriceAmount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.multiplePriceAmount)
      writer.name("multiplePriceUnit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.multiplePriceUnit)
      writer.name("priceText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceText)
    }
  }

  /**
   * Called from WeeklyAdItemsV2 through obj(false).nullable(), so a null paging value never
   * reaches it.
   */
  object Paging : Adapter<GetWeeklyAdItemsQuery.Paging> {
    /**
     * Three optional paging values. This code compares none of them with another, so count,
     * totalCount and hasMore are taken as sent.
     */
    private val RESPONSE_NAMES = listOf("totalCount", "count", "hasMore")

    /**
     * Returns a Paging even for {}, with all three fields null. For example,
     * {"count":20,"hasMore":true} fills branches 1 and 2 and leaves totalCount null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWeeklyAdItemsQuery.Paging {
      var totalCount: Int? = null
      var count: Int? = null
      var hasMore: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount and count are read through NullableIntAdapter, so a null in either gives
          // null, not zero.
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasMore = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWeeklyAdItemsQuery.Paging(
        totalCount = totalCount,
        count = count,
        hasMore = hasMore
      )
    }

    /**
     * Writes the three keys in list order, null values included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdItemsQuery.Paging) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("hasMore")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasMore)
    }
  }

  /**
   * Called through obj(false).nullable() for each categories entry, so a null entry becomes a null
   * list element without reaching this adapter.
   */
  object Category : Adapter<GetWeeklyAdItemsQuery.Category> {
    private val RESPONSE_NAMES = listOf("id", "name")

    /**
     * Both fields are optional, so {} gives a Category with null id and name. A repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWeeklyAdItemsQuery.Category {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWeeklyAdItemsQuery.Category(
        id = id,
        name = name
      )
    }

    /**
     * Writes both keys even when they are null, without braces; the obj(false) wrapper in
     * WeeklyAdItemsV2.toJson supplies them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdItemsQuery.Category) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
