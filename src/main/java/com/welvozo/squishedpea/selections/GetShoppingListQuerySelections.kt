/*
 * Lays out, for the Apollo runtime, the full response tree of the shopping-list query.
 * shoppingListField is the single root, with its arguments bound to operation variables and its
 * selections taken from shoppingListFields. That list fans out into list details, write-in text,
 * coupons, products, weekly ads and pagination. Product members are not spelled out here but come
 * from the shared product fragment's root selections, and each weekly ad nests its own coupon
 * list. The object initializes its properties in declaration order, so every list must stay
 * declared above any list that nests it.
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
import com.welvozo.squishedpea.type.Coupon
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Pagination
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ShoppingList
import com.welvozo.squishedpea.type.ShoppingListDetails
import com.welvozo.squishedpea.type.WeeklyAdItem
import com.welvozo.squishedpea.type.WriteInItem

/**
 * Each property is built once, when the object is first accessed, and every later read returns the
 * same list instance.
 */
object GetShoppingListQuerySelections {

    // ShoppingListDetails
    val listFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("listId", GraphQLString.type).build(),
            CompiledField.Builder("listName", GraphQLString.type).build(),
            CompiledField.Builder("primaryFlag", GraphQLString.type).build(),
        )

    // content for text write in
    val writeInItemFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("name", GraphQLString.type).build(),
        )

    // coupon
    val couponFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("targeted", GraphQLBoolean.type).build(),
            CompiledField.Builder("description", GraphQLString.type).build(),
            CompiledField.Builder("channel", GraphQLString.type.list()).build(),
            CompiledField.Builder("endDate", GraphQLString.type).build(),
            CompiledField.Builder("legalText", GraphQLString.type).build(),
            CompiledField.Builder("loadable", GraphQLBoolean.type).build(),
            CompiledField.Builder("loaded", GraphQLBoolean.type).build(),
            CompiledField.Builder("loyaltyReward", GraphQLBoolean.type).build(),
            CompiledField.Builder("maxDiscount", GraphQLFloat.type).build(),
            CompiledField.Builder("multiQty", GraphQLBoolean.type).build(),
            CompiledField.Builder("sourceSystem", GraphQLString.type).build(),
            CompiledField.Builder("startDate", GraphQLString.type).build(),
            CompiledField.Builder("endDate", GraphQLString.type).build(),
            CompiledField.Builder("title", GraphQLString.type).build(),
            CompiledField.Builder("topCategoryTreeId", GraphQLInt.type).build(),
            CompiledField.Builder("topCategoryTreeName", GraphQLString.type).build(),
            CompiledField.Builder("name", GraphQLString.type).build(),
            CompiledField.Builder("couponType", GraphQLString.type).build(),
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("circularId", GraphQLString.type).build(),
            CompiledField.Builder("imageUrl", GraphQLString.type).build(),
        )

    // product
    val productSelectionList: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder(
                "Product",
                listOf("Product")
            ).selections(productSelections.__root).build(),
        )

    /**
     * These are the selections for the coupons attached to each weekly ad item. weeklyAdFields
     * nests this list, while the top-level coupons of the shopping list use couponFields, so
     * editing one leaves the other untouched. This list has to remain declared above
     * weeklyAdFields.
     */
    val couponDetailFields: List<CompiledField> = listOf(
        CompiledField.Builder("targeted", GraphQLBoolean.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("channel", GraphQLString.type.list()).build(),
        CompiledField.Builder("endDate", GraphQLString.type).build(),
        CompiledField.Builder("legalText", GraphQLString.type).build(),
        CompiledField.Builder("loadable", GraphQLBoolean.type).build(),
        CompiledField.Builder("loaded", GraphQLBoolean.type).build(),
        CompiledField.Builder("loyaltyReward", GraphQLBoolean.type).build(),
        CompiledField.Builder("maxDiscount", GraphQLFloat.type).build(),
        CompiledField.Builder("multiQty", GraphQLBoolean.type).build(),
        CompiledField.Builder("sourceSystem", GraphQLString.type).build(),
        CompiledField.Builder("startDate", GraphQLString.type).build(),
        CompiledField.Builder("endDate", GraphQLString.type).build(),
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("topCategoryTreeId", GraphQLInt.type).build(),
        CompiledField.Builder("topCategoryTreeName", GraphQLString.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("couponType", GraphQLString.type).build(),
        CompiledField.Builder("id", GraphQLString.type).build(),
        CompiledField.Builder("circularId", GraphQLString.type).build(),
        CompiledField.Builder("imageUrl", GraphQLString.type).build(),
    )

    /**
     * These selections apply to every element of weeklyAds. Every entry except coupons is a leaf,
     * and categories and images are lists of strings. coupons is a Coupon list whose elements take
     * couponDetailFields. circularId is typed as an ID here, while the coupon selections type
     * their own circularId as a string.
     */
    val weeklyAdFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("disclaimer", GraphQLString.type).build(),
            CompiledField.Builder("validFrom", GraphQLString.type).build(),
            CompiledField.Builder("validTo", GraphQLString.type).build(),
            CompiledField.Builder("categories", GraphQLString.type.list()).build(),
            CompiledField.Builder("name", GraphQLString.type).build(),
            CompiledField.Builder("brand", GraphQLString.type).build(),
            CompiledField.Builder("flyerRunId", GraphQLInt.type).build(),
            CompiledField.Builder("deepLink", GraphQLString.type).build(),
            CompiledField.Builder("height", GraphQLFloat.type).build(),
            CompiledField.Builder("itemType", GraphQLInt.type).build(),
            CompiledField.Builder("largeImageUrl", GraphQLString.type).build(),
            CompiledField.Builder("mediumImageUrl", GraphQLString.type).build(),
            CompiledField.Builder("smallImageUrl", GraphQLString.type).build(),
            CompiledField.Builder("xLargeImageUrl", GraphQLString.type).build(),
            CompiledField.Builder("top", GraphQLFloat.type).build(),
            CompiledField.Builder("averageRating", GraphQLFloat.type).build(),
            CompiledField.Builder("originalPrice", GraphQLFloat.type).build(),
            CompiledField.Builder("percentOff", GraphQLString.type).build(),
            CompiledField.Builder("left", GraphQLFloat.type).build(),
            CompiledField.Builder("hostedCouponImage", GraphQLString.type).build(),
            CompiledField.Builder("videoUrl", GraphQLString.type).build(),
            CompiledField.Builder("webUrl", GraphQLString.type).build(),
            CompiledField.Builder("webCommissionUrl", GraphQLString.type).build(),
            CompiledField.Builder("width", GraphQLFloat.type).build(),
            CompiledField.Builder("distributionCouponImage", GraphQLString.type).build(),

            CompiledField.Builder("circularId", GraphQLID.type).build(),
            CompiledField.Builder(
                "coupons",
                Coupon.type.list()
            ).selections(couponDetailFields).build(),
            CompiledField.Builder("saleStory", GraphQLString.type).build(),
            CompiledField.Builder("smallImageUrl", GraphQLString.type).build(),

            CompiledField.Builder("currentPrice", GraphQLFloat.type).build(),
            CompiledField.Builder("description", GraphQLString.type).build(),
            CompiledField.Builder("dollarsOff", GraphQLString.type).build(),
            CompiledField.Builder("flyerId", GraphQLInt.type).build(),
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("images", GraphQLString.type.list()).build(),
            CompiledField.Builder("postPriceText", GraphQLString.type).build(),
            CompiledField.Builder("prePriceText", GraphQLString.type).build(),
            CompiledField.Builder("priceText", GraphQLString.type).build(),
        )

    /**
     * These are selected under the pagination field of the response. The size and start read back
     * here are separate from the size and start variables sent in the pagination argument of
     * shoppingListField.
     */
    val paginationFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("size", GraphQLInt.type).build(),
            CompiledField.Builder("start", GraphQLInt.type).build(),
            CompiledField.Builder("isEndOfList", GraphQLBoolean.type).build(),
        )

    /**
     * This is the second level of the tree, applied to the object that shoppingList returns.
     * Despite its name, lists is a single ShoppingListDetails object, as is pagination. text,
     * coupons, products and weeklyAds are declared as lists, so their selections apply per
     * element. products uses the fragment-based productSelectionList, so each element's __typename
     * is checked against Product before the fragment's fields apply.
     */
    val shoppingListFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("lists", ShoppingListDetails.type).selections(listFields).build(),
            CompiledField.Builder(
                "text",
                WriteInItem.type.list()
            ).selections(writeInItemFields).build(),
            CompiledField.Builder(
                "coupons",
                Coupon.type.list()
            ).selections(couponFields).build(),
            CompiledField.Builder(
                "products",
                Product.type.list()
            ).selections(productSelectionList).build(),
            CompiledField.Builder(
                "weeklyAds",
                WeeklyAdItem.type.list()
            ).selections(weeklyAdFields).build(),
            CompiledField.Builder("pagination", Pagination.type).selections(paginationFields).build()
        )

    /**
     * This is the root of the query. Four arguments take whole variables, but pagination is an
     * input object built from two variables, size and start, each resolved separately. With size
     * 20 and start 40, the argument resolves to {size: 20, start: 40}, and that map becomes part
     * of the cache key for this field. Changing any of the five argument values therefore yields a
     * separate shoppingList cache entry.
     */
    val shoppingListField: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "shoppingList",
                ShoppingList.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(name = "listId", value = CompiledVariable("listId")).build(),
                    CompiledArgument.Builder(
                        name = "pagination",
                        value = mapOf(
                            "size" to CompiledVariable("size"),
                            "start" to CompiledVariable("start")
                        )
                    ).build(),
                    CompiledArgument.Builder(name = "serviceLocationId", value = CompiledVariable("serviceLocationId")).build(),
                    CompiledArgument.Builder(name = "sort", value = CompiledVariable("sort")).build(),
                    CompiledArgument.Builder(name = "userId", value = CompiledVariable("userId")).build(),
                )
            ).selections(shoppingListFields).build()
        )
}
