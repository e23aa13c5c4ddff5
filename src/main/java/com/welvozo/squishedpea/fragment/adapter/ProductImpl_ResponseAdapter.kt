/*
 * Converts the Product fragment's JSON response into its Kotlin model and back, using Apollo
 * Kotlin adapters, with one nested object for each composite type in the fragment. Each fromJson
 * walks the keys of one JSON object through selectName, stores each matched value in a local
 * nullable variable, and builds the model once the keys run out. Each toJson writes its keys back
 * in a fixed order. Nested objects, lists and nulls are handled by wrapping these objects with
 * obj, list and nullable, so no adapter here opens or closes braces itself. Coupon, BmsmTier and
 * WeightRange read __typename, then rewind the reader and pass the same object to a separate
 * fragment adapter, which is why Product wraps them with obj(true).
 */
package com.welvozo.squishedpea.fragment.adapter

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
import com.welvozo.squishedpea.fragment.Product

/**
 * Suppresses deprecation warnings for everything inside this object, so deprecated model members
 * can be referenced without warnings. It has no effect at run time.
 */
@Suppress("DEPRECATION")
object ProductImpl_ResponseAdapter {
  /**
   * Adapter for the top-level Product model. It reads and writes only the keys inside the braces,
   * so its caller must already have the reader positioned inside the object, the same way obj()
   * does for the nested adapters below.
   */
  object Product : Adapter<com.welvozo.squishedpea.fragment.Product> {
    /**
     * Key table for selectName: a key's position in this list is the number of the when branch
     * that handles it, so prodId is 0 and weightedRegularPrice is 45. If a name is inserted,
     * removed or reordered without renumbering every later branch, values land in the wrong
     * variables. toJson spells the same names out again by hand, so both places must change
     * together.
     */
    private val RESPONSE_NAMES = listOf("prodId", "name", "rootCatName", "rootCatId", "rootCatSeq", "rootCategoryTreeId", "size", "unitPrice", "unitMeasure", "price", "regularPrice", "carouselImages", "image", "hasSubstitute", "substitute", "hasCoupon", "coupon", "availableDisplayCoupons", "brand", "flags", "hasElevaateSponsoredInfo", "eligibleForSwapNSave", "elevaateSponsoredProductInfo", "sponsoredProductInfo", "ebtEligible", "isMarketplaceProduct", "upc", "hasPriceAdjustment", "aisle", "reviewId", "marketSpecificReviews", "ratingReviewsSuppressed", "sustainabilityRating", "guidingStars", "productCategoryId", "nutritionalInfo", "extendedInfo", "bmsm", "bmsmPodGroupId", "bmsmTiers", "options", "subcatName", "categories", "variableWeight", "weightRange", "weightedRegularPrice")

    /**
     * Accepts keys in whatever order the JSON gives them. A key missing from the response leaves
     * its variable null, so the model cannot tell a missing key from an explicit null. If a key
     * appears twice, the later value wins, because each branch simply reassigns its variable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product {
      // Every local starts as null and every one is nullable, so no key in this object is
      // required. An empty object {} produces a Product with every property null.
      var prodId: Int? = null
      var name: String? = null
      var rootCatName: String? = null
      var rootCatId: Int? = null
      var rootCatSeq: Int? = null
      var rootCategoryTreeId: Int? = null
      var size: String? = null
      var unitPrice: Double? = null
      var unitMeasure: String? = null
      var price: Double? = null
      var regularPrice: Double? = null
      // List locals are nullable lists of nullable elements, which matches the
      // nullable().list().nullable() chain used to read them below.
      var carouselImages: List<com.welvozo.squishedpea.fragment.Product.CarouselImage?>? = null
      var image: com.welvozo.squishedpea.fragment.Product.Image? = null
      var hasSubstitute: Boolean? = null
      var substitute: com.welvozo.squishedpea.fragment.Product.Substitute? = null
      var hasCoupon: Boolean? = null
      var coupon: com.welvozo.squishedpea.fragment.Product.Coupon? = null
      var availableDisplayCoupons: List<com.welvozo.squishedpea.fragment.Product.AvailableDisplayCoupon?>? = null
      var brand: String? = null
      var flags: com.welvozo.squishedpea.fragment.Product.Flags? = null
      var hasElevaateSponsoredInfo: Boolean? = null
      var eligibleForSwapNSave: Boolean? = null
      var elevaateSponsoredProductInfo: com.welvozo.squishedpea.fragment.Product.ElevaateSponsoredProductInfo? = null
      var sponsoredProductInfo: com.welvozo.squishedpea.fragment.Product.SponsoredProductInfo? = null
      var ebtEligible: Boolean? = null
      var isMarketplaceProduct: Boolean? = null
      var upc: String? = null
      var hasPriceAdjustment: Boolean? = null
      var aisle: String? = null
      var reviewId: String? = null
      var marketSpecificReviews: Boolean? = null
      var ratingReviewsSuppressed: Boolean? = null
      var sustainabilityRating: Int? = null
      var guidingStars: Int? = null
      var productCategoryId: Int? = null
      var nutritionalInfo: com.welvozo.squishedpea.fragment.Product.NutritionalInfo? = null
      var extendedInfo: com.welvozo.squishedpea.fragment.Product.ExtendedInfo? = null
      var bmsm: Boolean? = null
      var bmsmPodGroupId: Int? = null
      var bmsmTiers: List<com.welvozo.squishedpea.fragment.Product.BmsmTier?>? = null
      var options: List<com.welvozo.squishedpea.fragment.Product.Option?>? = null
      var subcatName: String? = null
      var categories: List<com.welvozo.squishedpea.fragment.Product.Category?>? = null
      var variableWeight: Boolean? = null
      var weightRange: com.welvozo.squishedpea.fragment.Product.WeightRange? = null
      var weightedRegularPrice: Double? = null
      // The loop ends when selectName returns an index outside the table. With Apollo's JsonReader
      // that happens at the end of the object and is reported as -1. Keys missing from
      // RESPONSE_NAMES are skipped inside selectName rather than returned, so unknown server
      // fields do not end the loop early.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Scalar branches use the Nullable adapters, so a JSON null becomes Kotlin null instead
          // of failing. Each call consumes exactly one value, which leaves the next selectName at
          // the following key.
          0 -> prodId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rootCatName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> rootCatId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> rootCatSeq = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> rootCategoryTreeId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> unitPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> unitMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Example of the index mapping: "price" is at position 9 in RESPONSE_NAMES, so its value
          // is read here with the Double adapter. "regularPrice", at position 10, goes to the next
          // branch.
          9 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> regularPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The chain applies from the inside out. obj(false) reads one object in place, the inner
          // nullable() allows a null array element, list() walks the array, and the outer
          // nullable() allows the whole value to be null. So "carouselImages": null gives null,
          // and [null, {"imageUrl": "a"}] gives a two-entry list. Its first entry is null, and its
          // second has imageUrl "a" with description and isMobile null.
          11 -> carouselImages = CarouselImage.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // A single nested object uses the same wrapping without list(). obj(false) streams the
          // object straight from the reader without buffering, which is enough because Image never
          // rewinds.
          12 -> image = Image.obj(false).nullable().fromJson(reader, customScalarAdapters)
          13 -> hasSubstitute = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> substitute = Substitute.obj(false).nullable().fromJson(reader, customScalarAdapters)
          15 -> hasCoupon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Coupon uses obj(true) because Coupon.fromJson calls reader.rewind(). The buffered
          // wrapper captures the whole coupon object first so it can be read twice. With
          // obj(false), rewind would be called on the streaming reader, which cannot go back.
          16 -> coupon = Coupon.obj(true).nullable().fromJson(reader, customScalarAdapters)
          17 -> availableDisplayCoupons = AvailableDisplayCoupon.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          18 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> flags = Flags.obj(false).nullable().fromJson(reader, customScalarAdapters)
          20 -> hasElevaateSponsoredInfo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          21 -> eligibleForSwapNSave = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          22 -> elevaateSponsoredProductInfo = ElevaateSponsoredProductInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          23 -> sponsoredProductInfo = SponsoredProductInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          24 -> ebtEligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          25 -> isMarketplaceProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          26 -> upc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> hasPriceAdjustment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          28 -> aisle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          29 -> reviewId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          30 -> marketSpecificReviews = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          31 -> ratingReviewsSuppressed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          32 -> sustainabilityRating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          33 -> guidingStars = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          34 -> productCategoryId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          35 -> nutritionalInfo = NutritionalInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          36 -> extendedInfo = ExtendedInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          37 -> bmsm = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          38 -> bmsmPodGroupId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // bmsmTiers combines both patterns. Each array element is buffered with obj(true)
          // because BmsmTier rewinds, and both the elements and the list itself may be null.
          39 -> bmsmTiers = BmsmTier.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          40 -> options = Option.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          41 -> subcatName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          42 -> categories = Category.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          43 -> variableWeight = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // weightRange is buffered for the same reason as coupon: WeightRange reads its object
          // twice.
          44 -> weightRange = WeightRange.obj(true).nullable().fromJson(reader, customScalarAdapters)
          45 -> weightedRegularPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built only after the loop ends, with every local passed by name, so callers
      // never see a partly filled Product. If an adapter throws inside the loop, nothing is built.
      return com.welvozo.squishedpea.fragment.Product(
        prodId = prodId,
        name = name,
        rootCatName = rootCatName,
        rootCatId = rootCatId,
        rootCatSeq = rootCatSeq,
        rootCategoryTreeId = rootCategoryTreeId,
        size = size,
        unitPrice = unitPrice,
        unitMeasure = unitMeasure,
        price = price,
        regularPrice = regularPrice,
        carouselImages = carouselImages,
        image = image,
        hasSubstitute = hasSubstitute,
        substitute = substitute,
        hasCoupon = hasCoupon,
        coupon = coupon,
        availableDisplayCoupons = availableDisplayCoupons,
        brand = brand,
        flags = flags,
        hasElevaateSponsoredInfo = hasElevaateSponsoredInfo,
        eligibleForSwapNSave = eligibleForSwapNSave,
        elevaateSponsoredProductInfo = elevaateSponsoredProductInfo,
        sponsoredProductInfo = sponsoredProductInfo,
        ebtEligible = ebtEligible,
        isMarketplaceProduct = isMarketplaceProduct,
        upc = upc,
        hasPriceAdjustment = hasPriceAdjustment,
        aisle = aisle,
        reviewId = reviewId,
        marketSpecificReviews = marketSpecificReviews,
        ratingReviewsSuppressed = ratingReviewsSuppressed,
        sustainabilityRating = sustainabilityRating,
        guidingStars = guidingStars,
        productCategoryId = productCategoryId,
        nutritionalInfo = nutritionalInfo,
        extendedInfo = extendedInfo,
        bmsm = bmsm,
        bmsmPodGroupId = bmsmPodGroupId,
        bmsmTiers = bmsmTiers,
        options = options,
        subcatName = subcatName,
        categories = categories,
        variableWeight = variableWeight,
        weightRange = weightRange,
        weightedRegularPrice = weightedRegularPrice
      )
    }

    /**
     * Writes all 46 keys in RESPONSE_NAMES order, including keys whose value is null. A model read
     * from a response with missing keys is therefore written back with those keys present as
     * explicit nulls. The caller owns the surrounding braces, just as in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product) {
      // Each name() call must be followed by exactly one value write. Dropping or doubling either
      // half would leave the writer with a name and no value, or a value with no name.
      writer.name("prodId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.prodId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("rootCatName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rootCatName)
      writer.name("rootCatId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rootCatId)
      writer.name("rootCatSeq")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rootCatSeq)
      writer.name("rootCategoryTreeId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rootCategoryTreeId)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("unitPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.unitPrice)
      writer.name("unitMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitMeasure)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("regularPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.regularPrice)
      writer.name("carouselImages")
      // Writing mirrors reading. The same chain writes null for a null list and an array
      // otherwise, writes null for each null element, and has obj(false) put braces around each
      // CarouselImage.
      CarouselImage.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.carouselImages)
      writer.name("image")
      Image.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("hasSubstitute")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasSubstitute)
      writer.name("substitute")
      Substitute.obj(false).nullable().toJson(writer, customScalarAdapters, value.substitute)
      writer.name("hasCoupon")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCoupon)
      writer.name("coupon")
      // With obj(true), the coupon's keys are collected in memory before being written out. This
      // is the write-side counterpart of the buffering Coupon.fromJson needs, and it lets
      // Coupon.toJson write its keys in two separate calls into one object.
      Coupon.obj(true).nullable().toJson(writer, customScalarAdapters, value.coupon)
      writer.name("availableDisplayCoupons")
      AvailableDisplayCoupon.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.availableDisplayCoupons)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("flags")
      Flags.obj(false).nullable().toJson(writer, customScalarAdapters, value.flags)
      writer.name("hasElevaateSponsoredInfo")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasElevaateSponsoredInfo)
      writer.name("eligibleForSwapNSave")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eligibleForSwapNSave)
      writer.name("elevaateSponsoredProductInfo")
      ElevaateSponsoredProductInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.elevaateSponsoredProductInfo)
      writer.name("sponsoredProductInfo")
      SponsoredProductInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.sponsoredProductInfo)
      writer.name("ebtEligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ebtEligible)
      writer.name("isMarketplaceProduct")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMarketplaceProduct)
      writer.name("upc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upc)
      writer.name("hasPriceAdjustment")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPriceAdjustment)
      writer.name("aisle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.aisle)
      writer.name("reviewId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reviewId)
      writer.name("marketSpecificReviews")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.marketSpecificReviews)
      writer.name("ratingReviewsSuppressed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ratingReviewsSuppressed)
      writer.name("sustainabilityRating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sustainabilityRating)
      writer.name("guidingStars")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.guidingStars)
      writer.name("productCategoryId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productCategoryId)
      writer.name("nutritionalInfo")
      NutritionalInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.nutritionalInfo)
      writer.name("extendedInfo")
      ExtendedInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.extendedInfo)
      writer.name("bmsm")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.bmsm)
      writer.name("bmsmPodGroupId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bmsmPodGroupId)
      writer.name("bmsmTiers")
      // Each tier element goes through the same buffered object wrapper as on the read side,
      // inside a nullable list.
      BmsmTier.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.bmsmTiers)
      writer.name("options")
      Option.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("subcatName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subcatName)
      writer.name("categories")
      Category.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("variableWeight")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.variableWeight)
      writer.name("weightRange")
      // Buffered like coupon, because WeightRange.toJson also writes its keys in two separate
      // calls.
      WeightRange.obj(true).nullable().toJson(writer, customScalarAdapters, value.weightRange)
      writer.name("weightedRegularPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.weightedRegularPrice)
    }
  }

  /**
   * Adapter for one carousel entry. All three fields are nullable, so an element such as {} is
   * valid and yields all nulls. In this file it is reached only through the list chain in Product.
   */
  object CarouselImage : Adapter<com.welvozo.squishedpea.fragment.Product.CarouselImage> {
    /**
     * Positions 0 to 2 map to description, imageUrl and isMobile. isMobile is the only Boolean.
     */
    private val RESPONSE_NAMES = listOf("description", "imageUrl", "isMobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.CarouselImage {
      var description: String? = null
      var imageUrl: String? = null
      var isMobile: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isMobile = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An entry built here is independent of its neighbours in the array, so a bad value in one
      // element fails the whole list read instead of being skipped.
      return com.welvozo.squishedpea.fragment.Product.CarouselImage(
        description = description,
        imageUrl = imageUrl,
        isMobile = isMobile
      )
    }

    /**
     * Always writes all three keys, with null for an unset value, so every written element has the
     * same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.CarouselImage) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("isMobile")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMobile)
    }
  }

  /**
   * Four image sizes for the product itself. Compare Image1, which Substitute uses and which
   * carries only small and medium.
   */
  object Image : Adapter<com.welvozo.squishedpea.fragment.Product.Image> {
    /**
     * All four sizes are strings read with the nullable adapter, so any size may be null while the
     * others are present.
     */
    private val RESPONSE_NAMES = listOf("small", "medium", "large", "xlarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.Image {
      var small: String? = null
      var medium: String? = null
      var large: String? = null
      var xlarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> xlarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.Product.Image(
        small = small,
        medium = medium,
        large = large,
        xlarge = xlarge
      )
    }

    /**
     * Writes sizes from smallest to largest, in RESPONSE_NAMES order, whatever order they arrived
     * in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.Image) {
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("xlarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Kept separate from Image because the substitute's image selects only two size keys. If a
   * substitute image in the response still carries large or xlarge, selectName skips them and they
   * are not written back.
   */
  object Image1 : Adapter<com.welvozo.squishedpea.fragment.Product.Image1> {
    private val RESPONSE_NAMES = listOf("small", "medium")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.Image1 {
      var small: String? = null
      var medium: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A substitute image with neither size present still produces an Image1 object with two
      // nulls, not a null image.
      return com.welvozo.squishedpea.fragment.Product.Image1(
        small = small,
        medium = medium
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.Image1) {
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
    }
  }

  /**
   * Describes the substitute product. Its image goes through Image1, so only small and medium
   * survive.
   */
  object Substitute : Adapter<com.welvozo.squishedpea.fragment.Product.Substitute> {
    /**
     * qty, at position 3, is read as a Double while productId, at position 0, is an Int, so a
     * quantity such as 1.5 keeps its fraction.
     */
    private val RESPONSE_NAMES = listOf("productId", "productName", "size", "qty", "substitutePref", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.Substitute {
      var productId: Int? = null
      var productName: String? = null
      var size: String? = null
      var qty: Double? = null
      var substitutePref: String? = null
      var image: com.welvozo.squishedpea.fragment.Product.Image1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> productName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> qty = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> substitutePref = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is read in place with obj(false). A JSON null for image leaves image
          // null, and the other substitute fields are still read.
          5 -> image = Image1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.Product.Substitute(
        productId = productId,
        productName = productName,
        size = size,
        qty = qty,
        substitutePref = substitutePref,
        image = image
      )
    }

    /**
     * substitutePref is written back as the raw string it was read as, with no checking of its
     * value here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.Substitute) {
      writer.name("productId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("productName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productName)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("qty")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.qty)
      writer.name("substitutePref")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.substitutePref)
      writer.name("image")
      Image1.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Wrapper for a coupon that holds __typename plus the fields of a separate fragment, which
   * CouponImpl_ResponseAdapter.Coupon reads. Both parts come from the same JSON object, so the
   * reader must be rewound between them.
   */
  object Coupon : Adapter<com.welvozo.squishedpea.fragment.Product.Coupon> {
    /**
     * Only __typename is listed, so on the first pass every other key of the coupon object is
     * skipped. Those keys are consumed by the fragment adapter after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.Coupon {
      var __typename: String? = null
      // The first pass scans the whole object looking for __typename alone and stops at the end of
      // the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null variant, unlike the Nullable adapters used elsewhere, so
          // __typename is treated as required.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the buffered reader back to the start of this object so the fragment adapter sees
      // every key again, including __typename. This works only because Product wraps Coupon in
      // obj(true).
      reader.rewind()
      // The second pass over the same object. The fragment adapter picks out its own keys, and its
      // result is stored next to the type name.
      val coupon = com.welvozo.squishedpea.fragment.adapter.CouponImpl_ResponseAdapter.Coupon.fromJson(reader, customScalarAdapters)
      // Runs after the fragment has been parsed, so a missing __typename is reported only after
      // the second pass completes. checkFieldNotMissing throws while the value is still null, so
      // the !! below never meets null.
      checkFieldNotMissing(__typename, "__typename")
      return com.welvozo.squishedpea.fragment.Product.Coupon(
        __typename = __typename!!,
        coupon = coupon
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter write its own keys into the same object.
     * Neither call writes braces, so the obj() wrapper around Coupon supplies them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.Coupon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This call must come after the __typename pair. Putting it before the name() call above
      // would split that name from its value.
      com.welvozo.squishedpea.fragment.adapter.CouponImpl_ResponseAdapter.Coupon.toJson(writer, customScalarAdapters, value.coupon)
    }
  }

  /**
   * A displayed coupon entry, read through a nullable list in Product. Every field is a nullable
   * scalar, and startDate and endDate are kept as raw strings, not parsed dates.
   */
  object AvailableDisplayCoupon : Adapter<com.welvozo.squishedpea.fragment.Product.AvailableDisplayCoupon> {
    /**
     * Eleven keys at positions 0 to 10. multiQty, at 4, is read as an Int and maxDiscount, at 5,
     * as a Double, so moving names here also means moving those adapter calls.
     */
    private val RESPONSE_NAMES = listOf("title", "description", "clippingRequired", "promotionType", "multiQty", "maxDiscount", "targeted", "id", "loaded", "startDate", "endDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.AvailableDisplayCoupon {
      var title: String? = null
      var description: String? = null
      var clippingRequired: Boolean? = null
      var promotionType: String? = null
      var multiQty: Int? = null
      var maxDiscount: Double? = null
      var targeted: Boolean? = null
      var id: String? = null
      var loaded: Boolean? = null
      var startDate: String? = null
      var endDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> clippingRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> promotionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> multiQty = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> maxDiscount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> targeted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> loaded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields missing from a coupon entry arrive here as null. Nothing is given a default.
      return com.welvozo.squishedpea.fragment.Product.AvailableDisplayCoupon(
        title = title,
        description = description,
        clippingRequired = clippingRequired,
        promotionType = promotionType,
        multiQty = multiQty,
        maxDiscount = maxDiscount,
        targeted = targeted,
        id = id,
        loaded = loaded,
        startDate = startDate,
        endDate = endDate
      )
    }

    /**
     * The written key order follows RESPONSE_NAMES but is spelled out separately, so a key added
     * to one must be added to the other.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.AvailableDisplayCoupon) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("clippingRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.clippingRequired)
      writer.name("promotionType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotionType)
      writer.name("multiQty")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.multiQty)
      writer.name("maxDiscount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxDiscount)
      writer.name("targeted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.targeted)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("loaded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loaded)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    }
  }

  /**
   * Product flags. Of its 29 keys, 28 are Booleans; the other is the string specialCode.
   */
  object Flags : Adapter<com.welvozo.squishedpea.fragment.Product.Flags> {
    /**
     * specialCode, at position 23, is the only String in this list. Its branch uses
     * NullableStringAdapter while every other branch uses NullableBooleanAdapter, so shifting
     * names around it would send a string value to a Boolean reader.
     */
    private val RESPONSE_NAMES = listOf("active", "antibioticFree", "bogo", "dairy", "egg", "gluten", "hormoneFree", "kosher", "lactoseFree", "longTermOutOfStock", "lowPriceEveryday", "natural", "newArrival", "nitrateFree", "nitriteFree", "nonGMO", "organic", "outOfStock", "peanut", "preferredItem", "privateLabel", "sale", "sample", "specialCode", "suppressed", "upromise", "vegan", "vegeterian", "wheatFree")

    /**
     * Flags arrive in any order. A flag the server leaves out is indistinguishable in the result
     * from one sent as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.Flags {
      var active: Boolean? = null
      var antibioticFree: Boolean? = null
      var bogo: Boolean? = null
      var dairy: Boolean? = null
      var egg: Boolean? = null
      var gluten: Boolean? = null
      var hormoneFree: Boolean? = null
      var kosher: Boolean? = null
      var lactoseFree: Boolean? = null
      var longTermOutOfStock: Boolean? = null
      var lowPriceEveryday: Boolean? = null
      var natural: Boolean? = null
      var newArrival: Boolean? = null
      var nitrateFree: Boolean? = null
      var nitriteFree: Boolean? = null
      var nonGMO: Boolean? = null
      var organic: Boolean? = null
      var outOfStock: Boolean? = null
      var peanut: Boolean? = null
      var preferredItem: Boolean? = null
      var privateLabel: Boolean? = null
      var sale: Boolean? = null
      var sample: Boolean? = null
      var specialCode: String? = null
      var suppressed: Boolean? = null
      var upromise: Boolean? = null
      var vegan: Boolean? = null
      var vegeterian: Boolean? = null
      var wheatFree: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> antibioticFree = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> bogo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> dairy = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> egg = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> gluten = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> hormoneFree = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> kosher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> lactoseFree = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> longTermOutOfStock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> lowPriceEveryday = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> natural = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> newArrival = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> nitrateFree = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> nitriteFree = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> nonGMO = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> organic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> outOfStock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> peanut = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          19 -> preferredItem = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          20 -> privateLabel = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          21 -> sale = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          22 -> sample = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          23 -> specialCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> suppressed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          25 -> upromise = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          26 -> vegan = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          27 -> vegeterian = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          28 -> wheatFree = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every flag left unset stays null, so null, true and false are three distinct values of
      // outOfStock, sale and the rest.
      return com.welvozo.squishedpea.fragment.Product.Flags(
        active = active,
        antibioticFree = antibioticFree,
        bogo = bogo,
        dairy = dairy,
        egg = egg,
        gluten = gluten,
        hormoneFree = hormoneFree,
        kosher = kosher,
        lactoseFree = lactoseFree,
        longTermOutOfStock = longTermOutOfStock,
        lowPriceEveryday = lowPriceEveryday,
        natural = natural,
        newArrival = newArrival,
        nitrateFree = nitrateFree,
        nitriteFree = nitriteFree,
        nonGMO = nonGMO,
        organic = organic,
        outOfStock = outOfStock,
        peanut = peanut,
        preferredItem = preferredItem,
        privateLabel = privateLabel,
        sale = sale,
        sample = sample,
        specialCode = specialCode,
        suppressed = suppressed,
        upromise = upromise,
        vegan = vegan,
        vegeterian = vegeterian,
        wheatFree = wheatFree
      )
    }

    /**
     * Writes all 29 flags in list order, with nulls written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.Flags) {
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("antibioticFree")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.antibioticFree)
      writer.name("bogo")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.bogo)
      writer.name("dairy")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dairy)
      writer.name("egg")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.egg)
      writer.name("gluten")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.gluten)
      writer.name("hormoneFree")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hormoneFree)
      writer.name("kosher")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.kosher)
      writer.name("lactoseFree")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.lactoseFree)
      writer.name("longTermOutOfStock")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.longTermOutOfStock)
      writer.name("lowPriceEveryday")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.lowPriceEveryday)
      writer.name("natural")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.natural)
      writer.name("newArrival")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.newArrival)
      writer.name("nitrateFree")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.nitrateFree)
      writer.name("nitriteFree")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.nitriteFree)
      writer.name("nonGMO")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.nonGMO)
      writer.name("organic")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.organic)
      writer.name("outOfStock")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.outOfStock)
      writer.name("peanut")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.peanut)
      writer.name("preferredItem")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preferredItem)
      writer.name("privateLabel")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.privateLabel)
      writer.name("sale")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sale)
      writer.name("sample")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sample)
      writer.name("specialCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.specialCode)
      writer.name("suppressed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.suppressed)
      writer.name("upromise")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.upromise)
      writer.name("vegan")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.vegan)
      writer.name("vegeterian")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.vegeterian)
      writer.name("wheatFree")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.wheatFree)
    }
  }

  /**
   * Three sponsored-product fields. elevaateProductPrice is a Double, while the two identifiers
   * are strings.
   */
  object ElevaateSponsoredProductInfo : Adapter<com.welvozo.squishedpea.fragment.Product.ElevaateSponsoredProductInfo> {
    /**
     * Positions 0 and 1 are strings and position 2 is the Double, matching the branches below.
     */
    private val RESPONSE_NAMES = listOf("agreementId", "elevaateProductId", "elevaateProductPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.ElevaateSponsoredProductInfo {
      var agreementId: String? = null
      var elevaateProductId: String? = null
      var elevaateProductPrice: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> agreementId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> elevaateProductId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> elevaateProductPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.Product.ElevaateSponsoredProductInfo(
        agreementId = agreementId,
        elevaateProductId = elevaateProductId,
        elevaateProductPrice = elevaateProductPrice
      )
    }

    /**
     * The price is written back through the Double adapter, so a value read as 3.0 is written as a
     * number, not a string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.ElevaateSponsoredProductInfo) {
      writer.name("agreementId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agreementId)
      writer.name("elevaateProductId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.elevaateProductId)
      writer.name("elevaateProductPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.elevaateProductPrice)
    }
  }

  /**
   * Ad identifiers for a sponsored product. expiry is kept as a raw string, with no time parsing
   * or expiry check here.
   */
  object SponsoredProductInfo : Adapter<com.welvozo.squishedpea.fragment.Product.SponsoredProductInfo> {
    private val RESPONSE_NAMES = listOf("adId", "sessionId", "expiry")

    /**
     * All three keys are optional strings, so an empty object yields all nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.SponsoredProductInfo {
      var adId: String? = null
      var sessionId: String? = null
      var expiry: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> expiry = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.Product.SponsoredProductInfo(
        adId = adId,
        sessionId = sessionId,
        expiry = expiry
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.SponsoredProductInfo) {
      writer.name("adId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adId)
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("expiry")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiry)
    }
  }

  /**
   * One nutrition row, reached through NutritionalInfo.attributes. dailyPercent and amount are
   * Doubles, so a value such as 12.5 keeps its fraction.
   */
  object Attribute : Adapter<com.welvozo.squishedpea.fragment.Product.Attribute> {
    /**
     * id, parent, unit and name are strings, and dailyPercentShow and show are Booleans. parent is
     * only carried as a value; nothing here links one row to another.
     */
    private val RESPONSE_NAMES = listOf("dailyPercent", "dailyPercentShow", "id", "parent", "show", "unit", "name", "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.Attribute {
      var dailyPercent: Double? = null
      var dailyPercentShow: Boolean? = null
      var id: String? = null
      var parent: String? = null
      var show: Boolean? = null
      var unit: String? = null
      var name: String? = null
      var amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dailyPercent = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> dailyPercentShow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> parent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> show = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.Product.Attribute(
        dailyPercent = dailyPercent,
        dailyPercentShow = dailyPercentShow,
        id = id,
        parent = parent,
        show = show,
        unit = unit,
        name = name,
        amount = amount
      )
    }

    /**
     * Rows are written one at a time by the list wrapper in NutritionalInfo, and each row always
     * contains all eight keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.Attribute) {
      writer.name("dailyPercent")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.dailyPercent)
      writer.name("dailyPercentShow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dailyPercentShow)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parent)
      writer.name("show")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show)
      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * The nutrition panel for the product. It holds the nested Attribute list and is itself read in
   * place with obj(false) from Product.
   */
  object NutritionalInfo : Adapter<com.welvozo.squishedpea.fragment.Product.NutritionalInfo> {
    /**
     * servingSize and servingsPerContainer are strings while totalCalories is an Int. Position 0
     * is the only list; every other key is a scalar.
     */
    private val RESPONSE_NAMES = listOf("attributes", "nutritionShow", "ww", "servingSize", "servingsPerContainer", "totalCalories", "totalCaloriesShow", "wwShow")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.NutritionalInfo {
      var attributes: List<com.welvozo.squishedpea.fragment.Product.Attribute?>? = null
      var nutritionShow: Boolean? = null
      var ww: Boolean? = null
      var servingSize: String? = null
      var servingsPerContainer: String? = null
      var totalCalories: Int? = null
      var totalCaloriesShow: Boolean? = null
      var wwShow: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same nullable list chain as in Product, one level deeper. A null attributes value
          // leaves the rest of the panel unaffected.
          0 -> attributes = Attribute.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> nutritionShow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> ww = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> servingSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> servingsPerContainer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> totalCalories = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> totalCaloriesShow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> wwShow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.Product.NutritionalInfo(
        attributes = attributes,
        nutritionShow = nutritionShow,
        ww = ww,
        servingSize = servingSize,
        servingsPerContainer = servingsPerContainer,
        totalCalories = totalCalories,
        totalCaloriesShow = totalCaloriesShow,
        wwShow = wwShow
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.NutritionalInfo) {
      writer.name("attributes")
      // A null attributes list is written as JSON null, and null rows inside a list are written as
      // null entries.
      Attribute.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.attributes)
      writer.name("nutritionShow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.nutritionShow)
      writer.name("ww")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ww)
      writer.name("servingSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.servingSize)
      writer.name("servingsPerContainer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.servingsPerContainer)
      writer.name("totalCalories")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCalories)
      writer.name("totalCaloriesShow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.totalCaloriesShow)
      writer.name("wwShow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.wwShow)
    }
  }

  /**
   * Free-text product details: six nullable strings, all read and written the same way.
   */
  object ExtendedInfo : Adapter<com.welvozo.squishedpea.fragment.Product.ExtendedInfo> {
    private val RESPONSE_NAMES = listOf("ingredients", "warnings", "detail", "manufacturerPhone", "manufacturerName", "countryOfOrigin")

    /**
     * Values such as ingredients and warnings are stored exactly as received. No trimming or
     * splitting is done.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.ExtendedInfo {
      var ingredients: String? = null
      var warnings: String? = null
      var detail: String? = null
      var manufacturerPhone: String? = null
      var manufacturerName: String? = null
      var countryOfOrigin: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ingredients = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> warnings = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> detail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> manufacturerPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> manufacturerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> countryOfOrigin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.Product.ExtendedInfo(
        ingredients = ingredients,
        warnings = warnings,
        detail = detail,
        manufacturerPhone = manufacturerPhone,
        manufacturerName = manufacturerName,
        countryOfOrigin = countryOfOrigin
      )
    }

    /**
     * Writes the six keys in list order, ending with countryOfOrigin.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.ExtendedInfo) {
      writer.name("ingredients")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ingredients)
      writer.name("warnings")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.warnings)
      writer.name("detail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.detail)
      writer.name("manufacturerPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.manufacturerPhone)
      writer.name("manufacturerName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.manufacturerName)
      writer.name("countryOfOrigin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryOfOrigin)
    }
  }

  /**
   * The same two-pass pattern as Coupon, with the fragment read by
   * BmsmTiersImpl_ResponseAdapter.BmsmTiers. Each element of Product.bmsmTiers is rebuilt this
   * way, and the rewind returns only to the start of the current element, not to the start of the
   * array.
   */
  object BmsmTier : Adapter<com.welvozo.squishedpea.fragment.Product.BmsmTier> {
    /**
     * Only the type name is selected on the first pass; every other tier key waits for the
     * fragment adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.BmsmTier {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null string adapter, so a tier whose __typename is null is not accepted.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffered reader supplied by obj(true) in Product's bmsmTiers chain.
      reader.rewind()
      // The fragment adapter reads the same element from its beginning, so it can see __typename
      // as well as its own keys.
      val bmsmTiers = com.welvozo.squishedpea.fragment.adapter.BmsmTiersImpl_ResponseAdapter.BmsmTiers.fromJson(reader, customScalarAdapters)
      // Checked after the fragment read, as in Coupon, so any fragment parse error surfaces first.
      checkFieldNotMissing(__typename, "__typename")
      return com.welvozo.squishedpea.fragment.Product.BmsmTier(
        __typename = __typename!!,
        bmsmTiers = bmsmTiers
      )
    }

    /**
     * Writes the type name, then the fragment's keys, into one object whose braces come from the
     * obj(true) wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.BmsmTier) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.welvozo.squishedpea.fragment.adapter.BmsmTiersImpl_ResponseAdapter.BmsmTiers.toJson(writer, customScalarAdapters, value.bmsmTiers)
    }
  }

  /**
   * A selectable product option. sequence and productId are Ints, and optionLabel is a string.
   */
  object Option : Adapter<com.welvozo.squishedpea.fragment.Product.Option> {
    private val RESPONSE_NAMES = listOf("sequence", "productId", "optionLabel")

    /**
     * Options in an array are read independently; nothing here sorts them by sequence or checks
     * for duplicate values.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.Option {
      var sequence: Int? = null
      var productId: Int? = null
      var optionLabel: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sequence = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> optionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.Product.Option(
        sequence = sequence,
        productId = productId,
        optionLabel = optionLabel
      )
    }

    /**
     * Writes the option back with its sequence unchanged, so the array order on write is the order
     * of the list.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.Option) {
      writer.name("sequence")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequence)
      writer.name("productId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("optionLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionLabel)
    }
  }

  /**
   * Holds only categoryTreeId. Other keys on a category object are skipped by selectName and do
   * not appear on write.
   */
  object Category : Adapter<com.welvozo.squishedpea.fragment.Product.Category> {
    private val RESPONSE_NAMES = listOf("categoryTreeId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.Category {
      var categoryTreeId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> categoryTreeId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A category object without categoryTreeId still yields an entry with a null id, rather than
      // being dropped from the list.
      return com.welvozo.squishedpea.fragment.Product.Category(
        categoryTreeId = categoryTreeId
      )
    }

    /**
     * Each category is written as an object with a single key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.Category) {
      writer.name("categoryTreeId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.categoryTreeId)
    }
  }

  /**
   * The third two-pass adapter. It reads __typename, then delegates to
   * WeightRangeImpl_ResponseAdapter.WeightRange. Product wraps it with obj(true) for the single
   * weightRange object.
   */
  object WeightRange : Adapter<com.welvozo.squishedpea.fragment.Product.WeightRange> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Product.WeightRange {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required type name, read with the non-null string adapter as in the other two-pass
          // adapters.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered reader so the fragment adapter starts again at the first key of this
      // object.
      reader.rewind()
      // Second pass. The fragment adapter reads its own keys from the same object and returns its
      // own model.
      val weightRange = com.welvozo.squishedpea.fragment.adapter.WeightRangeImpl_ResponseAdapter.WeightRange.fromJson(reader, customScalarAdapters)
      // Throws when no __typename key was found during the first pass, after the fragment has
      // already been read.
      checkFieldNotMissing(__typename, "__typename")
      return com.welvozo.squishedpea.fragment.Product.WeightRange(
        __typename = __typename!!,
        weightRange = weightRange
      )
    }

    /**
     * Writes the __typename pair first, then the fragment's keys, into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Product.WeightRange) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Supplies no braces; the obj(true) wrapper around WeightRange in Product opens and closes
      // the object around both writes.
      com.welvozo.squishedpea.fragment.adapter.WeightRangeImpl_ResponseAdapter.WeightRange.toJson(writer, customScalarAdapters, value.weightRange)
    }
  }
}
