/*
 * Parses the CMS content query response, which is nested several levels deep: Data, then
 * CmsContentV2, a list of RegionContent, OnRegionContent, a list of Content, ScheduledContentData,
 * and finally a list of Part. RegionContent decides by __typename whether the inline
 * OnRegionContent fields apply, rewinding to read the same object a second time, which is why its
 * list reads each element through obj(true). Each list and each list entry may be null. The
 * required fields are __typename and region; every other field is optional.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetCmsWithMessageKeyAndTextQuery

@Suppress("DEPRECATION")
object GetCmsWithMessageKeyAndTextQuery_ResponseAdapter {
  object Data : Adapter<GetCmsWithMessageKeyAndTextQuery.Data> {
    private val RESPONSE_NAMES = listOf("cmsContentV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCmsWithMessageKeyAndTextQuery.Data {
      var cmsContentV2: GetCmsWithMessageKeyAndTextQuery.CmsContentV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) is enough here; buffering is needed only for the region entries below.
          0 -> cmsContentV2 = CmsContentV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCmsWithMessageKeyAndTextQuery.Data(
        cmsContentV2 = cmsContentV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCmsWithMessageKeyAndTextQuery.Data) {
      writer.name("cmsContentV2")
      CmsContentV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.cmsContentV2)
    }
  }

  object CmsContentV2 : Adapter<GetCmsWithMessageKeyAndTextQuery.CmsContentV2> {
    private val RESPONSE_NAMES = listOf("regionContents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCmsWithMessageKeyAndTextQuery.CmsContentV2 {
      var regionContents: List<GetCmsWithMessageKeyAndTextQuery.RegionContent?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each region entry so that RegionContent can rewind. The chain
          // accepts a null list or null elements, so [null] yields a one-element list holding
          // null.
          0 -> regionContents = RegionContent.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCmsWithMessageKeyAndTextQuery.CmsContentV2(
        regionContents = regionContents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCmsWithMessageKeyAndTextQuery.CmsContentV2) {
      writer.name("regionContents")
      RegionContent.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.regionContents)
    }
  }

  object RegionContent : Adapter<GetCmsWithMessageKeyAndTextQuery.RegionContent> {
    /**
     * Only __typename is selected on the first pass; region and contents are skipped until the
     * rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCmsWithMessageKeyAndTextQuery.RegionContent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // onRegionContent stays null unless the type name matches, so entries of any other type keep
      // only their __typename.
      var onRegionContent: GetCmsWithMessageKeyAndTextQuery.OnRegionContent? = null
      // For example, {"__typename":"RegionContent","region":"top","contents":[]} rewinds and fills
      // onRegionContent with region "top" and an empty contents list, whereas any other __typename
      // skips the second read.
      if (__typename == "RegionContent") {
        reader.rewind()
        onRegionContent = OnRegionContent.fromJson(reader, customScalarAdapters)
      }
      // A missing __typename compares unequal to "RegionContent", so no rewind happens before this
      // check rejects the entry.
      checkFieldNotMissing(__typename, "__typename")
      return GetCmsWithMessageKeyAndTextQuery.RegionContent(
        __typename = __typename!!,
        onRegionContent = onRegionContent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCmsWithMessageKeyAndTextQuery.RegionContent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The inline fields are written only when onRegionContent is set, and they go into the same
      // object after __typename.
      if (value.onRegionContent != null) {
        OnRegionContent.toJson(writer, customScalarAdapters, value.onRegionContent)
      }
    }
  }

  object OnRegionContent : Adapter<GetCmsWithMessageKeyAndTextQuery.OnRegionContent> {
    /**
     * region is index 0 and contents is index 1, matching the branches below.
     */
    private val RESPONSE_NAMES = listOf("region", "contents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCmsWithMessageKeyAndTextQuery.OnRegionContent {
      var region: String? = null
      var contents: List<GetCmsWithMessageKeyAndTextQuery.Content?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // region is read with the non-null StringAdapter, so it is the one required field of
          // this object.
          0 -> region = StringAdapter.fromJson(reader, customScalarAdapters)
          // contents may be null as a whole, and each of its entries may also be null.
          1 -> contents = Content.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rejects a matching region object that has no region key; the !! below relies on this
      // check having passed.
      checkFieldNotMissing(region, "region")
      return GetCmsWithMessageKeyAndTextQuery.OnRegionContent(
        region = region!!,
        contents = contents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCmsWithMessageKeyAndTextQuery.OnRegionContent) {
      writer.name("region")
      StringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("contents")
      Content.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  object Content : Adapter<GetCmsWithMessageKeyAndTextQuery.Content> {
    /**
     * Content has a single nullable child, scheduledContentData, read without buffering.
     */
    private val RESPONSE_NAMES = listOf("scheduledContentData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCmsWithMessageKeyAndTextQuery.Content {
      var scheduledContentData: GetCmsWithMessageKeyAndTextQuery.ScheduledContentData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here skips ScheduledContentData entirely and leaves the field null.
          0 -> scheduledContentData = ScheduledContentData.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCmsWithMessageKeyAndTextQuery.Content(
        scheduledContentData = scheduledContentData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCmsWithMessageKeyAndTextQuery.Content) {
      writer.name("scheduledContentData")
      ScheduledContentData.obj(false).nullable().toJson(writer, customScalarAdapters, value.scheduledContentData)
    }
  }

  object ScheduledContentData : Adapter<GetCmsWithMessageKeyAndTextQuery.ScheduledContentData> {
    /**
     * parts is the last list in the nesting; it may be null as a whole or may contain null
     * entries.
     */
    private val RESPONSE_NAMES = listOf("parts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCmsWithMessageKeyAndTextQuery.ScheduledContentData {
      var parts: List<GetCmsWithMessageKeyAndTextQuery.Part?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Entries are read with obj(false), since Part never rewinds.
          0 -> parts = Part.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCmsWithMessageKeyAndTextQuery.ScheduledContentData(
        parts = parts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCmsWithMessageKeyAndTextQuery.ScheduledContentData) {
      writer.name("parts")
      Part.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.parts)
    }
  }

  object Part : Adapter<GetCmsWithMessageKeyAndTextQuery.Part> {
    /**
     * Index 0 is messageKey and index 1 is messageText; both are optional.
     */
    private val RESPONSE_NAMES = listOf("messageKey", "messageText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCmsWithMessageKeyAndTextQuery.Part {
      var messageKey: String? = null
      var messageText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> messageKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> messageText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is required, so a part missing either key or both is still built, with null
      // values.
      return GetCmsWithMessageKeyAndTextQuery.Part(
        messageKey = messageKey,
        messageText = messageText
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCmsWithMessageKeyAndTextQuery.Part) {
      // Both keys are always written, with JSON null for missing values.
      writer.name("messageKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageKey)
      writer.name("messageText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageText)
    }
  }
}
