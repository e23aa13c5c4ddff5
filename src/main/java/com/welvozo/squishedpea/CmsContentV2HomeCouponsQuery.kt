/*
 * Describes one GraphQL query and turns its reply into a tree of plain value classes. Given
 * targeting, screen size, location, date and optional regions, the query fetches the module type
 * of each scheduled content part in each region. Apollo calls serializeVariables to write the five
 * variables and sends either OPERATION_DOCUMENT or OPERATION_ID. It then decodes the reply through
 * adapter() into Data. Data holds a chain of nested classes that mirrors the document's selection
 * set down to each part's moduleType. Every class compares and hashes by its fields, so replies or
 * queries with equal values can stand in for each other as map keys.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CmsContentV2HomeCouponsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.CmsContentV2HomeCouponsQuery_VariablesAdapter
import com.welvozo.squishedpea.type.AppTargets
import com.welvozo.squishedpea.type.RegionParam
import com.welvozo.squishedpea.type.ScreenSizes

/**
 * Holds the variables for one request. The document marks $regions without '!', so regions is
 * wrapped in Optional and the caller can leave it out. The other four are required, matching their
 * non-null '!' types.
 */
class CmsContentV2HomeCouponsQuery(val appTargeting: AppTargets, val screenSize: ScreenSizes, val serviceLocationId: String, val date: String, val regions: Optional<List<RegionParam?>>) : Query<CmsContentV2HomeCouponsQuery.Data> {
  /**
   * Gives Apollo the compiled selection tree, rooted at a field named "data" of the schema's Query
   * type, so the response can be walked without parsing the document text.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CmsContentV2HomeCouponsQuerySelections.__root)
  .build()

  /**
   * Must equal the operation name written in OPERATION_DOCUMENT, or the name sent with the request
   * disagrees with the document.
   */
  override fun name(): String  = "CmsContentV2HomeCoupons"

  override fun id(): String  = OPERATION_ID

  override fun document(): String  = OPERATION_DOCUMENT

  /**
   * obj(false) wraps the generated Data adapter without buffering the JSON object first.
   */
  override fun adapter(): ObjectAdapter<Data>  = CmsContentV2HomeCouponsQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance whole, so the generated variables adapter reads all five properties
    // from it.
    CmsContentV2HomeCouponsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Two queries are equal when all five variables are.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CmsContentV2HomeCouponsQuery) return false
    if (appTargeting != other.appTargeting) return false
    if (screenSize != other.screenSize) return false
    if (serviceLocationId != other.serviceLocationId) return false
    if (date != other.date) return false
    if (regions != other.regions) return false
    return true
  }

  /**
   * Folds the variables in declaration order with multiplier 31, and Int overflow wraps silently.
   * If appTargeting hashes to 1 and screenSize to 2, the running result after the second step is
   * 31 * 1 + 2 = 33.
   */
  override fun hashCode(): Int {
    var result = appTargeting.hashCode()
    result = 31 * result + screenSize.hashCode()
    result = 31 * result + serviceLocationId.hashCode()
    result = 31 * result + date.hashCode()
    result = 31 * result + regions.hashCode()
    return result
  }

  override fun toString(): String  = "CmsContentV2HomeCouponsQuery(appTargeting=$appTargeting, screenSize=$screenSize, serviceLocationId=$serviceLocationId, date=$date, regions=$regions)"

  /**
   * Root of the reply; cmsContentV2 is null when the server returns null for that field.
   */
  class Data(val cmsContentV2: CmsContentV2?) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (cmsContentV2 != other.cmsContentV2) return false
      return true
    }

    /**
     * A null cmsContentV2 hashes to 0, so every empty Data shares that hash.
     */
    override fun hashCode(): Int  = cmsContentV2?.hashCode() ?: 0

    override fun toString(): String  = "Data(cmsContentV2=$cmsContentV2)"
  }

  class CmsContentV2(
    val regionContents: List<RegionContent>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CmsContentV2) return false
      if (regionContents != other.regionContents) return false
      return true
    }

    override fun hashCode(): Int  = regionContents?.hashCode() ?: 0

    override fun toString(): String  = "CmsContentV2(regionContents=$regionContents)"
  }

  /**
   * typename keeps the __typename the server reported. onRegionContent holds the fields of the
   * "... on RegionContent" fragment and is nullable, so check it before reading region or
   * contents.
   */
  class RegionContent(
    val typename: String,
    val onRegionContent: OnRegionContent?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RegionContent) return false
      if (typename != other.typename) return false
      if (onRegionContent != other.onRegionContent) return false
      return true
    }

    /**
     * With onRegionContent null the hash is just 31 * typename.hashCode(), so only the type name
     * separates such entries.
     */
    override fun hashCode(): Int  = 31 * typename.hashCode() + (onRegionContent?.hashCode() ?:
        0)

    override fun toString(): String  = "RegionContent(__typename=$typename, onRegionContent=$onRegionContent)"
  }

  class OnRegionContent(
    /**
     * The name of the region
     */
    val region: String,
    val contents: List<Content>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnRegionContent) return false
      if (region != other.region) return false
      if (contents != other.contents) return false
      return true
    }

    /**
     * A null contents list adds 0 while an empty list adds 1, so null and empty give different
     * hashes and are not equal.
     */
    override fun hashCode(): Int  = 31 * region.hashCode() + (contents?.hashCode() ?: 0)

    override fun toString(): String  = "OnRegionContent(region=$region, contents=$contents)"
  }

  class Content(
    val scheduledContentData: ScheduledContentData?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Content) return false
      if (scheduledContentData != other.scheduledContentData) return false
      return true
    }

    override fun hashCode(): Int  = scheduledContentData?.hashCode() ?: 0

    override fun toString(): String  = "Content(scheduledContentData=$scheduledContentData)"
  }

  /**
   * parts distinguishes null from empty. A null list hashes to 0, emptyList() hashes to 1, and the
   * two compare unequal.
   */
  class ScheduledContentData(val parts: List<Part>?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ScheduledContentData) return false
      if (parts != other.parts) return false
      return true
    }

    override fun hashCode(): Int  = parts?.hashCode() ?: 0

    override fun toString(): String  = "ScheduledContentData(parts=$parts)"
  }

  /**
   * moduleType is the only field the document requests for each part; a null value hashes to 0.
   */
  class Part(
    val moduleType: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Part) return false
      if (moduleType != other.moduleType) return false
      return true
    }

    override fun hashCode(): Int  = moduleType?.hashCode() ?: 0

    override fun toString(): String  = "Part(moduleType=$moduleType)"
  }

  companion object {
    /**
     * Fixed identifier returned by id(); Apollo can send it in place of the full document text, so
     * it stays paired with OPERATION_DOCUMENT.
     */
    val OPERATION_ID: String  = "d5e50075ad342037d21a8fe3659c6fb7dbdf45e4f4bb4d617408349a0f991893"

    /**
     * The '$' signs are escaped so Kotlin keeps them literal instead of starting string templates.
     * The selection here must line up field by field with the nested classes and the response
     * adapter.
     */
    val OPERATION_DOCUMENT: String  = "query CmsContentV2HomeCoupons(\$appTargeting: AppTargets!, \$screenSize: ScreenSizes!, \$serviceLocationId: ID!, \$date: String!, \$regions: [RegionParam!]) { cmsContentV2(appTargeting: \$appTargeting, screenSize: \$screenSize, date: \$date, serviceLocationId: \$serviceLocationId, regions: \$regions) { regionContents { __typename ... on RegionContent { region contents { scheduledContentData { parts { moduleType } } } } } } }"
  }
}
