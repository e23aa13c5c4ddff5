/*
 * Builds a content query for one service location and reads back text parts from a single content
 * region. Only locationID varies, and targeting, screen size and region name are fixed in
 * OPERATION_DOCUMENT. The response adapter parses the reply into a nested chain from Data through
 * CmsContentV2, RegionContent, OnRegionContent, Content and ScheduledContentData down to Part.
 * Every list and most objects along that chain are nullable, so a caller reaching messageKey and
 * messageText must null-check each level. serializeVariables writes the variables before sending,
 * and rootField gives the same selection tree as compiled fields.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.QueryCheckLockerPickupQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.QueryCheckLockerPickupQuery_VariablesAdapter

data class QueryCheckLockerPickupQuery(
  val locationID: String
) : Query<QueryCheckLockerPickupQuery.Data> {
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.QueryCheckLockerPickupQuerySelections.cmsContentFields)
  .build()

  override fun name(): String = "QueryCheckLockerPickup"

  override fun id(): String = "793138d7cce295eccd116e315b839d498f5c90651b885e91bfb45ebabd3efdae"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = QueryCheckLockerPickupQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): ObjectAdapter<Data> = QueryCheckLockerPickupQuery_ResponseAdapter.Data.obj()

  companion object {
    // locationID is declared as ID! on the server but held as a String here. The query always asks
    // for the region "resource_bundle" with Native targeting and Mobile screen size, so changing
    // any of these means editing this string.
    const val OPERATION_DOCUMENT: String =
        "query QueryCheckLockerPickup(\$locationID: ID!) { cmsContentV2(appTargeting: Native, screenSize: Mobile, serviceLocationId: \$locationID, regions: [{ region: \"resource_bundle\" } ]) { resultCount regionContents { __typename ... on RegionContent { region contents { scheduledContentData { parts { messageKey messageText } } } } } } }"
  }

  /**
   * cmsContentV2 can be null; when it is present, resultCount is always a non-null Int while
   * regionContents may still be null.
   */
  data class Data(
    val cmsContentV2: CmsContentV2?
  ) : Query.Data

  /**
   * This type defines the content result set
   */
  data class CmsContentV2(
    val resultCount: Int,
    val regionContents: List<RegionContent>?
  )

  /**
   * Region Specific Content
   */
  data class RegionContent(
    val __typename: String,
    val onRegionContent: OnRegionContent?
  )

  /**
   * Filled only when the returned object's __typename matches the "... on RegionContent" fragment;
   * otherwise RegionContent carries just __typename and this is null.
   */
  data class OnRegionContent(
    val region: String,
    val contents: List<Content>?
  )

  /**
   * A Content whose scheduledContentData is null yields no parts, and a null or empty parts list
   * likewise gives no message texts.
   */
  data class Content(
    val scheduledContentData: ScheduledContentData?
  )

  /**
   * These are the elements of schedule content
   */
  data class ScheduledContentData(
    val parts: List<Part>?
  )

  /**
   * Part is a building block of a rich scheduled content.
   */
  data class Part(
    val messageKey: String?,
    val messageText: String?
  )
}
