/*
 * Decodes and encodes the JSON response of CmsContentV2CartQuery. The tree runs from Data to
 * CmsContentV2, then a list of RegionContent, OnRegionContent, a list of Content,
 * ScheduledContentData and finally a list of Part. RegionContent is polymorphic: it first reads
 * __typename, and only when that equals "RegionContent" does it rewind the buffered object.
 * OnRegionContent then reads region and contents from the same JSON. That rewind is why
 * regionContents elements are wrapped with obj(true), while the other nested adapters use
 * obj(false). Only __typename and region are required; every other field is left null when absent.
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
import com.welvozo.squishedpea.CmsContentV2CartQuery

@Suppress("DEPRECATION")
object CmsContentV2CartQuery_ResponseAdapter {
  object Data : Adapter<CmsContentV2CartQuery.Data> {
    private val RESPONSE_NAMES = listOf("cmsContentV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2CartQuery.Data {
      var cmsContentV2: CmsContentV2CartQuery.CmsContentV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key and a JSON null both leave cmsContentV2 null.
          0 -> cmsContentV2 = CmsContentV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2CartQuery.Data(
        cmsContentV2 = cmsContentV2
      )
    }

    /**
     * Writes only the key and value; obj(false) supplies the braces around CmsContentV2's fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2CartQuery.Data) {
      writer.name("cmsContentV2")
      CmsContentV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.cmsContentV2)
    }
  }

  object CmsContentV2 : Adapter<CmsContentV2CartQuery.CmsContentV2> {
    private val RESPONSE_NAMES = listOf("regionContents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2CartQuery.CmsContentV2 {
      var regionContents: List<CmsContentV2CartQuery.RegionContent?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each region object so RegionContent.fromJson can call reader.rewind.
          // The whole chain gives a nullable array whose elements may themselves be null.
          0 -> regionContents = RegionContent.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2CartQuery.CmsContentV2(
        regionContents = regionContents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2CartQuery.CmsContentV2) {
      writer.name("regionContents")
      // The write chain mirrors the read chain, so a null list or a null element becomes a JSON
      // null.
      RegionContent.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.regionContents)
    }
  }

  object RegionContent : Adapter<CmsContentV2CartQuery.RegionContent> {
    /**
     * The first pass reads only __typename; the remaining keys are read by OnRegionContent after
     * the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2CartQuery.RegionContent {
      // __typename starts null so checkFieldNotMissing can tell an absent key from a present one.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This stays null for any other type name, so a region of another concrete type keeps only
      // its __typename.
      var onRegionContent: CmsContentV2CartQuery.OnRegionContent? = null
      if (__typename == "RegionContent") {
        // rewind returns the buffered reader to the start of this object, which obj(true) makes
        // possible. Example: {"__typename":"RegionContent","region":"top","contents":null} gives
        // __typename "RegionContent" and an OnRegionContent with region "top" and null contents.
        reader.rewind()
        onRegionContent = OnRegionContent.fromJson(reader, customScalarAdapters)
      }
      // Throws when the object carried no __typename key, so the !! below cannot meet null.
      checkFieldNotMissing(__typename, "__typename")
      return CmsContentV2CartQuery.RegionContent(
        __typename = __typename!!,
        onRegionContent = onRegionContent
      )
    }

    /**
     * The fragment's fields are written into the same JSON object right after __typename. This
     * flattens OnRegionContent back into the region object rather than nesting it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2CartQuery.RegionContent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Skipping a null fragment means a region of another type is written with __typename alone.
      if (value.onRegionContent != null) {
        OnRegionContent.toJson(writer, customScalarAdapters, value.onRegionContent)
      }
    }
  }

  object OnRegionContent : Adapter<CmsContentV2CartQuery.OnRegionContent> {
    /**
     * __typename is not listed here, so on the rewound pass this adapter does not assign it.
     */
    private val RESPONSE_NAMES = listOf("region", "contents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2CartQuery.OnRegionContent {
      var region: String? = null
      var contents: List<CmsContentV2CartQuery.Content?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> region = StringAdapter.fromJson(reader, customScalarAdapters)
          // contents is a nullable array of possibly-null Content objects, each read unbuffered
          // with obj(false).
          1 -> contents = Content.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // region is required: a response without it fails here instead of building an
      // OnRegionContent with a null region.
      checkFieldNotMissing(region, "region")
      return CmsContentV2CartQuery.OnRegionContent(
        region = region!!,
        contents = contents
      )
    }

    /**
     * region goes through the non-null StringAdapter, so it must be set, while contents may be
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2CartQuery.OnRegionContent) {
      writer.name("region")
      StringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("contents")
      Content.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  object Content : Adapter<CmsContentV2CartQuery.Content> {
    private val RESPONSE_NAMES = listOf("key", "id", "scheduledContentData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2CartQuery.Content {
      var key: String? = null
      var id: String? = null
      var scheduledContentData: CmsContentV2CartQuery.ScheduledContentData? = null
      // Example: {"id":"7","scheduledContentData":null} yields indices 1 then 2. That gives id
      // "7", a null key and a null scheduledContentData.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> scheduledContentData = ScheduledContentData.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2CartQuery.Content(
        key = key,
        id = id,
        scheduledContentData = scheduledContentData
      )
    }

    /**
     * scheduledContentData is written through obj(false), which wraps its fields in their own
     * object, or as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2CartQuery.Content) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("scheduledContentData")
      ScheduledContentData.obj(false).nullable().toJson(writer, customScalarAdapters, value.scheduledContentData)
    }
  }

  object ScheduledContentData : Adapter<CmsContentV2CartQuery.ScheduledContentData> {
    /**
     * The eleven names map to branches 0 through 10, so any change to this list must renumber the
     * when branches to match.
     */
    private val RESPONSE_NAMES = listOf("buttonLink", "buttonText", "bodyCopy", "contentImage", "headlineCopy", "headlineCopyMobile", "contentId", "parentKey", "id", "key", "parts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2CartQuery.ScheduledContentData {
      var buttonLink: String? = null
      var buttonText: String? = null
      var bodyCopy: String? = null
      var contentImage: String? = null
      var headlineCopy: String? = null
      var headlineCopyMobile: String? = null
      var contentId: String? = null
      var parentKey: String? = null
      var id: String? = null
      var key: String? = null
      var parts: List<CmsContentV2CartQuery.Part?>? = null
      // Every field is optional, and keys missing from the object leave the matching local null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> buttonLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> bodyCopy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> contentImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> headlineCopy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> headlineCopyMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> parentKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // parts follows the same nullable-list-of-nullable-objects shape as contents and
          // regionContents.
          10 -> parts = Part.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2CartQuery.ScheduledContentData(
        buttonLink = buttonLink,
        buttonText = buttonText,
        bodyCopy = bodyCopy,
        contentImage = contentImage,
        headlineCopy = headlineCopy,
        headlineCopyMobile = headlineCopyMobile,
        contentId = contentId,
        parentKey = parentKey,
        id = id,
        key = key,
        parts = parts
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, with nulls emitted as explicit JSON nulls, so
     * all eleven keys always appear.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2CartQuery.ScheduledContentData) {
      writer.name("buttonLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonLink)
      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("bodyCopy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyCopy)
      writer.name("contentImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentImage)
      writer.name("headlineCopy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headlineCopy)
      writer.name("headlineCopyMobile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headlineCopyMobile)
      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("parentKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentKey)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("parts")
      Part.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.parts)
    }
  }

  object Part : Adapter<CmsContentV2CartQuery.Part> {
    /**
     * Some names here repeat names in ScheduledContentData (buttonLink, id, key,
     * headlineCopyMobile), but this adapter reads them independently into a Part.
     */
    private val RESPONSE_NAMES = listOf("contentImageMobile", "headlineCopyMobile", "bodyCopyMobile", "buttonLink", "id", "key")

    /**
     * Nothing in Part is required, so an empty object ends the loop at once and yields a Part with
     * every field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2CartQuery.Part {
      var contentImageMobile: String? = null
      var headlineCopyMobile: String? = null
      var bodyCopyMobile: String? = null
      var buttonLink: String? = null
      var id: String? = null
      var key: String? = null
      // Keys can arrive in any order. The index from selectName picks the branch, and an unmatched
      // result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentImageMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headlineCopyMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> bodyCopyMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> buttonLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2CartQuery.Part(
        contentImageMobile = contentImageMobile,
        headlineCopyMobile = headlineCopyMobile,
        bodyCopyMobile = bodyCopyMobile,
        buttonLink = buttonLink,
        id = id,
        key = key
      )
    }

    /**
     * Writes all six keys in list order, with null values included as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2CartQuery.Part) {
      writer.name("contentImageMobile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentImageMobile)
      writer.name("headlineCopyMobile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headlineCopyMobile)
      writer.name("bodyCopyMobile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyCopyMobile)
      writer.name("buttonLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonLink)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }
}
