/*
 * Builds the full product selection tree that Apollo's runtime uses to know which fields a product
 * response carries. __root holds forty-six top-level fields, fourteen of them with nested
 * selections defined as separate lists above it. Three nested objects (coupon, bmsmTiers and
 * weightRange) are reached through inline fragments that reuse couponSelections,
 * bmsmTiersSelections and weightRangeSelections; every other nested object lists its fields
 * inline. Kotlin initializes these properties in text order, so each list is declared before the
 * list that captures it, ending with __root. cartDetailsSelections embeds __root for each cart
 * item, so changes here reach that tree as well.
 */
package com.welvozo.squishedpea.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.BuyMoreSaveMoreTier
import com.welvozo.squishedpea.type.CarouselImage
import com.welvozo.squishedpea.type.Category
import com.welvozo.squishedpea.type.ElevaateSponsoredProductInfo
import com.welvozo.squishedpea.type.ExtendedInfo
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.NutritionAttribute
import com.welvozo.squishedpea.type.NutritionalInfo
import com.welvozo.squishedpea.type.ProductDisplayCoupon
import com.welvozo.squishedpea.type.ProductFlags
import com.welvozo.squishedpea.type.ProductImages
import com.welvozo.squishedpea.type.ProductOption
import com.welvozo.squishedpea.type.ProductSubstitute
import com.welvozo.squishedpea.type.SponsoredProductInfo
import com.welvozo.squishedpea.type.WeightRange

object productSelections {
  /**
   * Selected on each element of the carouselImages list. description and imageUrl are strings and
   * isMobile is a nullable boolean, so an image may leave its mobile flag unset, which is not the
   * same as false.
   */
  val carouselImagesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "imageUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isMobile",
        type = GraphQLBoolean.type
      ).build()
  )

  /**
   * The main product image asks for four sizes, small through xlarge. All are nullable strings, so
   * any size may come back as null independently of the others, and readers must not assume a
   * larger size exists when a smaller one does.
   */
  val imageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "xlarge",
        type = GraphQLString.type
      ).build()
  )

  /**
   * A second, two-size image list used only by substituteFields. It is kept apart from imageFields
   * because the substitute's image selects just small and medium, matching
   * cartProductSelections.imageFields. It must stay above substituteFields, which captures it when
   * the object initializes.
   */
  val imageFields2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Describes the product offered as a substitute: its id, name, size, preference and a nested
   * image. qty is typed as a float rather than an integer, so a fractional quantity such as 1.5
   * fits, while productId is an integer.
   */
  val substituteFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "productName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "qty",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "substitutePref",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = ProductImages.type
      ).selections(imageFields2).build()
  )

  /**
   * The single coupon goes through an inline fragment on ProductDisplayCoupon that reuses
   * couponSelections.__root. A non-null __typename is selected beside it so the type check the
   * fragment relies on has a value. The fragment's fields apply only when __typename is
   * ProductDisplayCoupon.
   */
  val couponFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductDisplayCoupon",
        possibleTypes = listOf("ProductDisplayCoupon")
      ).selections(couponSelections.__root).build()
  )

  /**
   * The coupon list selects the same eleven fields as couponSelections.__root, in the same order,
   * but flat and without __typename or a fragment. Listed coupons and the single coupon therefore
   * arrive in different shapes, and edits to one set of fields need mirroring in the other.
   */
  val availableDisplayCouponsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "clippingRequired",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "promotionType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "multiQty",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "maxDiscount",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "targeted",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "loaded",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "startDate",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "endDate",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Twenty-nine flags selected in one flat object. All are nullable booleans except specialCode,
   * which is a string. Because each flag is nullable, a missing value arrives as null, which
   * callers must keep distinct from false.
   */
  val flagsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "active",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "antibioticFree",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "bogo",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "dairy",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "egg",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "gluten",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "hormoneFree",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "kosher",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "lactoseFree",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "longTermOutOfStock",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "lowPriceEveryday",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "natural",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "newArrival",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "nitrateFree",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "nitriteFree",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "nonGMO",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "organic",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "outOfStock",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "peanut",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "preferredItem",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "privateLabel",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "sale",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "sample",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "specialCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "suppressed",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "upromise",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "vegan",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "vegeterian",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "wheatFree",
        type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Two string ids and a float price. In __root this object is selected separately from the
   * hasElevaateSponsoredInfo boolean, and nothing here ties that flag's value to whether this
   * object is present.
   */
  val elevaateSponsoredProductInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "agreementId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "elevaateProductId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "elevaateProductPrice",
        type = GraphQLFloat.type
      ).build()
  )

  /**
   * Sponsored product info carries three strings: adId, sessionId and expiry. expiry is typed as a
   * string, so no date parsing happens in these selections.
   */
  val sponsoredProductInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "adId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "sessionId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "expiry",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Per-nutrient entries inside nutritionalInfo.attributes. amount and dailyPercent are floats,
   * while show and dailyPercentShow are separate booleans, so a value can be present while its
   * display flag is false or null. parent is a plain string, not a nested selection.
   */
  val attributesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "dailyPercent",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "dailyPercentShow",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "parent",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "show",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "unit",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "amount",
        type = GraphQLFloat.type
      ).build()
  )

  /**
   * Combines the attributes list, declared above so it is initialized first, with serving and
   * calorie fields. totalCalories is an integer, while servingSize and servingsPerContainer are
   * strings. nutritionShow, totalCaloriesShow and wwShow are separate nullable booleans beside the
   * values they name.
   */
  val nutritionalInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "attributes",
        type = NutritionAttribute.type.list()
      ).selections(attributesFields).build(),
      CompiledField.Builder(
        name = "nutritionShow",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "ww",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "servingSize",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "servingsPerContainer",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "totalCalories",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "totalCaloriesShow",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "wwShow",
        type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Six free-text string fields with no nested selections. Each is nullable, so a product may, for
   * example, have ingredients but no warnings.
   */
  val extendedInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ingredients",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "warnings",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "detail",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "manufacturerPhone",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "manufacturerName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "countryOfOrigin",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Tiers use an inline fragment on BuyMoreSaveMoreTier that reuses bmsmTiersSelections.__root.
   * The non-null __typename is selected for each element of the bmsmTiers list, and the fragment's
   * fields apply to an element only when its type name matches.
   */
  val bmsmTiersFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "BuyMoreSaveMoreTier",
        possibleTypes = listOf("BuyMoreSaveMoreTier")
      ).selections(bmsmTiersSelections.__root).build()
  )

  /**
   * Each product option has a sequence number, the productId it refers to and a label. sequence
   * and productId are integers, and nothing here orders the list by sequence.
   */
  val optionsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "sequence",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "optionLabel",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Categories select only categoryTreeId. Other category data in this tree comes from separate
   * __root fields such as rootCatName, rootCatId and subcatName.
   */
  val categoriesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "categoryTreeId",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * Weight range goes through an inline fragment on WeightRange using
   * weightRangeSelections.__root. The non-null __typename selected here matches
   * WeightRangeImpl_ResponseAdapter, whose fromJson throws when __typename is absent.
   */
  val weightRangeFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "WeightRange",
        possibleTypes = listOf("WeightRange")
      ).selections(weightRangeSelections.__root).build()
  )

  /**
   * Declared last because it captures all fourteen nested lists above. Scalars sit beside their
   * object counterparts, such as hasCoupon with coupon and hasSubstitute with substitute, and
   * nothing here ties a flag's value to whether the object is present. variableWeight, weightRange
   * and weightedRegularPrice also arrive as independent nullable fields.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "prodId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "rootCatName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "rootCatId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "rootCatSeq",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "rootCategoryTreeId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "unitPrice",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "unitMeasure",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "price",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "regularPrice",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "carouselImages",
        type = CarouselImage.type.list()
      ).selections(carouselImagesFields).build(),
      CompiledField.Builder(
        name = "image",
        type = ProductImages.type
      ).selections(imageFields).build(),
      CompiledField.Builder(
        name = "hasSubstitute",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "substitute",
        type = ProductSubstitute.type
      ).selections(substituteFields).build(),
      CompiledField.Builder(
        name = "hasCoupon",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "coupon",
        type = ProductDisplayCoupon.type
      ).selections(couponFields).build(),
      CompiledField.Builder(
        name = "availableDisplayCoupons",
        type = ProductDisplayCoupon.type.list()
      ).selections(availableDisplayCouponsFields).build(),
      CompiledField.Builder(
        name = "brand",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "flags",
        type = ProductFlags.type
      ).selections(flagsFields).build(),
      CompiledField.Builder(
        name = "hasElevaateSponsoredInfo",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "eligibleForSwapNSave",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "elevaateSponsoredProductInfo",
        type = ElevaateSponsoredProductInfo.type
      ).selections(elevaateSponsoredProductInfoFields).build(),
      CompiledField.Builder(
        name = "sponsoredProductInfo",
        type = SponsoredProductInfo.type
      ).selections(sponsoredProductInfoFields).build(),
      CompiledField.Builder(
        name = "ebtEligible",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "isMarketplaceProduct",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "upc",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "hasPriceAdjustment",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "aisle",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "reviewId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "marketSpecificReviews",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "ratingReviewsSuppressed",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "sustainabilityRating",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "guidingStars",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "productCategoryId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "nutritionalInfo",
        type = NutritionalInfo.type
      ).selections(nutritionalInfoFields).build(),
      CompiledField.Builder(
        name = "extendedInfo",
        type = ExtendedInfo.type
      ).selections(extendedInfoFields).build(),
      CompiledField.Builder(
        name = "bmsm",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "bmsmPodGroupId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "bmsmTiers",
        type = BuyMoreSaveMoreTier.type.list()
      ).selections(bmsmTiersFields).build(),
      CompiledField.Builder(
        name = "options",
        type = ProductOption.type.list()
      ).selections(optionsFields).build(),
      CompiledField.Builder(
        name = "subcatName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "categories",
        type = Category.type.list()
      ).selections(categoriesFields).build(),
      CompiledField.Builder(
        name = "variableWeight",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "weightRange",
        type = WeightRange.type
      ).selections(weightRangeFields).build(),
      CompiledField.Builder(
        name = "weightedRegularPrice",
        type = GraphQLFloat.type
      ).build()
  )
}
