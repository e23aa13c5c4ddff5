/*
 * Describes, as Apollo compiled selections, the weeklyAdItemsV2 query. A root field with seven
 * variable arguments returns a list of products, one paging object and a list of categories. Each
 * of those three object fields carries its own leaf list declared above it. weeklyAdItemsV2Fields
 * joins the three lists, and __root wraps that list together with the arguments. Apollo walks this
 * tree to match response keys and to build cache records, so names and types must agree with the
 * server's schema.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.Category
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Paging
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.WeeklyAdItemsV2

/**
 * Kotlin initializes these properties in declaration order on the object's first use. The leaf
 * lists therefore come before weeklyAdItemsV2Fields, and that list comes before __root.
 */
object GetWeeklyAdItemsQuerySelections {
  /**
   * Fields selected for each product element. __typename comes first and is non-null, so every
   * product record carries its concrete type name even though no fragment is used here. ads and
   * productImagesThumbs are lists of strings. Price-named fields mix scalar types: itemLowPrice,
   * itemRetailPrice and oldItemRetailPrice are Float, while itemSrp and custCostTotal are String.
   */
  val productsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "baseProductA",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "itemLowPrice",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "itemCouponsId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "couponOnAd",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "categRetailerDept",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "merchandiseType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "externalSku",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "brandName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "c2",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "c3",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "productSeoUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "imageUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "primarySubCategory",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "secondarySubCategory",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "ads",
        type = GraphQLString.type.list()
      ).build(),
      CompiledField.Builder(
        name = "itemName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "itemSrp",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "itemDescription",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "itemRetailPrice",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "itemRetailerCategory",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "oldItemRetailPrice",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "limitQtyMin",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "limitQtyMax",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "custCostType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "custCostUnits",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "custCostTotal",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "marketplaceName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "unitSize",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "superCats",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "custCostQty",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "custCostUnitThreshold",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "movingClearance",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "itemContent",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "priceType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "superCatsNonBogo",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "productImagesThumbs",
        type = GraphQLString.type.list()
      ).build(),
      CompiledField.Builder(
        name = "multiplePrice",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "multiplePriceLabel",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "multiplePriceAmount",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "multiplePriceUnit",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "priceText",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Paging values for the returned page. totalCount and count are nullable Int and hasMore a
   * nullable Boolean, since none carries notNull().
   */
  val pagingFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "count",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "hasMore",
        type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Category entries hold only id and name, both String. The YML products selections have their
   * own categoriesFields with other contents; each property belongs to its own object, so the two
   * do not clash.
   */
  val categoriesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The three children of weeklyAdItemsV2. products and categories are wrapped in list(), so their
   * sub-selections apply to each element. paging is a single object.
   */
  val weeklyAdItemsV2Fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "products",
        type = Product.type.list()
      ).selections(productsFields).build(),
      CompiledField.Builder(
        name = "paging",
        type = Paging.type
      ).selections(pagingFields).build(),
      CompiledField.Builder(
        name = "categories",
        type = Category.type.list()
      ).selections(categoriesFields).build()
  )

  /**
   * Root field with seven arguments, each reading the operation variable of the same name; for
   * example, the variables pageNumber and pageSize feed the arguments of those names. GraphQL
   * gives argument order no meaning, but every name must match the server schema. Apollo includes
   * the resolved values in the field's cache key, so requesting pageNumber 2 instead of 1 yields a
   * separate cache entry.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "weeklyAdItemsV2",
        type = WeeklyAdItemsV2.type
      ).arguments(listOf(
        CompiledArgument.Builder("storeId", CompiledVariable("storeId")).build(),
        CompiledArgument.Builder("page", CompiledVariable("page")).build(),
        CompiledArgument.Builder("pageNumber", CompiledVariable("pageNumber")).build(),
        CompiledArgument.Builder("pageSize", CompiledVariable("pageSize")).build(),
        CompiledArgument.Builder("qualifierTags", CompiledVariable("qualifierTags")).build(),
        CompiledArgument.Builder("sortOrder", CompiledVariable("sortOrder")).build(),
        CompiledArgument.Builder("filters", CompiledVariable("filters")).build()
      )).selections(weeklyAdItemsV2Fields).build()
  )
}
