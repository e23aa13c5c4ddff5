/*
 * Converts the JSON response of the home coupons CMS query into CmsContentV2HomeCouponsQuery model
 * objects and back, with one adapter object per level of nesting. Parsing starts at Data and
 * descends through cmsContentV2, regionContents, contents, scheduledContentData and parts. Each
 * level hands its nested object or list to the next adapter through the obj, list and nullable
 * wrappers. RegionContent is the one polymorphic level: it reads __typename, then rewinds the same
 * buffered reader so OnRegionContent can read the region fields from the same JSON object. Writing
 * mirrors parsing, and apart from the fragment in RegionContent, every field name is written even
 * when its value is null.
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
import com.welvozo.squishedpea.CmsContentV2HomeCouponsQuery

@Suppress("DEPRECATION")
object CmsContentV2HomeCouponsQuery_ResponseAdapter {
  object Data : Adapter<CmsContentV2HomeCouponsQuery.Data> {
    /**
     * Each position in this list is the branch number matched by the when in fromJson. Reordering
     * the names without reordering the branches would put values into the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("cmsContentV2")

    /**
     * selectName returns the index of the next known field and skips fields not in RESPONSE_NAMES.
     * Any other result, such as the one at the end of the object, ends the loop. A missing
     * cmsContentV2 therefore leaves the property null rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeCouponsQuery.Data {
      var cmsContentV2: CmsContentV2HomeCouponsQuery.CmsContentV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested JSON object inline without buffering it, and nullable
          // turns a JSON null into a null property.
          0 -> cmsContentV2 = CmsContentV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2HomeCouponsQuery.Data(
        cmsContentV2 = cmsContentV2
      )
    }

    /**
     * Only the name and value pair is written here; the enclosing braces come from whatever opened
     * the object, such as an obj wrapper or the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeCouponsQuery.Data) {
      writer.name("cmsContentV2")
      CmsContentV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.cmsContentV2)
    }
  }

  object CmsContentV2 : Adapter<CmsContentV2HomeCouponsQuery.CmsContentV2> {
    private val RESPONSE_NAMES = listOf("regionContents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeCouponsQuery.CmsContentV2 {
      var regionContents: List<CmsContentV2HomeCouponsQuery.RegionContent>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that RegionContent can rewind within it. The list
          // itself may be null, but its elements may not.
          0 -> regionContents = RegionContent.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2HomeCouponsQuery.CmsContentV2(
        regionContents = regionContents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeCouponsQuery.CmsContentV2) {
      writer.name("regionContents")
      RegionContent.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.regionContents)
    }
  }

  object RegionContent : Adapter<CmsContentV2HomeCouponsQuery.RegionContent> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * The first pass reads only __typename and skips the other fields, which are read after the
     * rewind. For example, {"__typename":"RegionContent","region":"r1","contents":null} yields
     * typename "RegionContent" with OnRegionContent(region="r1", contents=null). Any other
     * typename leaves onRegionContent null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeCouponsQuery.RegionContent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onRegionContent: CmsContentV2HomeCouponsQuery.OnRegionContent? = null
      if (__typename == "RegionContent") {
        // rewind needs the buffered reader that obj(true) in CmsContentV2 supplies. It returns to
        // the start of this object so that the fragment adapter sees all of its fields.
        reader.rewind()
        onRegionContent = OnRegionContent.fromJson(reader, customScalarAdapters)
      }
      // Throws when __typename was absent, so the !! below cannot fail.
      checkFieldNotMissing(__typename, "__typename")
      return CmsContentV2HomeCouponsQuery.RegionContent(
        typename = __typename!!,
        onRegionContent = onRegionContent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeCouponsQuery.RegionContent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Fragment fields go into the same JSON object right after __typename, matching the place
      // where fromJson reads them.
      if (value.onRegionContent != null) {
        OnRegionContent.toJson(writer, customScalarAdapters, value.onRegionContent)
      }
    }
  }

  object OnRegionContent : Adapter<CmsContentV2HomeCouponsQuery.OnRegionContent> {
    private val RESPONSE_NAMES = listOf("region", "contents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeCouponsQuery.OnRegionContent {
      var region: String? = null
      var contents: List<CmsContentV2HomeCouponsQuery.Content>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> region = StringAdapter.fromJson(reader, customScalarAdapters)
          // contents may be null or absent; each element is a non-null object read without
          // buffering.
          1 -> contents = Content.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // region is required: StringAdapter rejects a JSON null, and this check rejects an absent
      // field.
      checkFieldNotMissing(region, "region")
      return CmsContentV2HomeCouponsQuery.OnRegionContent(
        region = region!!,
        contents = contents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeCouponsQuery.OnRegionContent) {
      writer.name("region")
      StringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("contents")
      Content.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  object Content : Adapter<CmsContentV2HomeCouponsQuery.Content> {
    private val RESPONSE_NAMES = listOf("scheduledContentData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeCouponsQuery.Content {
      var scheduledContentData: CmsContentV2HomeCouponsQuery.ScheduledContentData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scheduledContentData = ScheduledContentData.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2HomeCouponsQuery.Content(
        scheduledContentData = scheduledContentData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeCouponsQuery.Content) {
      writer.name("scheduledContentData")
      ScheduledContentData.obj(false).nullable().toJson(writer, customScalarAdapters, value.scheduledContentData)
    }
  }

  object ScheduledContentData : Adapter<CmsContentV2HomeCouponsQuery.ScheduledContentData> {
    private val RESPONSE_NAMES = listOf("parts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeCouponsQuery.ScheduledContentData {
      var parts: List<CmsContentV2HomeCouponsQuery.Part>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The parts list may be null, but each element is a non-null Part. Part reads no
          // __typename, so its elements are not buffered.
          0 -> parts = Part.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2HomeCouponsQuery.ScheduledContentData(
        parts = parts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeCouponsQuery.ScheduledContentData) {
      writer.name("parts")
      Part.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.parts)
    }
  }

  object Part : Adapter<CmsContentV2HomeCouponsQuery.Part> {
    private val RESPONSE_NAMES = listOf("moduleType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeCouponsQuery.Part {
      var moduleType: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter makes a missing moduleType and a JSON null give the same result,
          // null.
          0 -> moduleType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2HomeCouponsQuery.Part(
        moduleType = moduleType
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeCouponsQuery.Part) {
      writer.name("moduleType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.moduleType)
    }
  }
}
