/*
 * Parses the response of a QueryCheckLockerPickupQuery, a chain of nested objects, and writes it
 * back in the same shape. Data hands its one field to CmsContentV2, which reads a count and a list
 * of RegionContent. Each RegionContent first reads only __typename, and when that equals
 * "RegionContent" rewinds and reads the same object again through OnRegionContent to get region
 * and contents. Each Content then descends through ScheduledContentData to a list of Part holding
 * two nullable strings. Only resultCount, __typename and region are required, and a missing one
 * fails the parse after that object's loop ends.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.QueryCheckLockerPickupQuery

@Suppress("DEPRECATION")
object QueryCheckLockerPickupQuery_ResponseAdapter {
  object Data : Adapter<QueryCheckLockerPickupQuery.Data> {
    /**
     * The index of each name here is what the when branch below matches on.
     */
    private val RESPONSE_NAMES = listOf("cmsContentV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryCheckLockerPickupQuery.Data {
      var cmsContentV2: QueryCheckLockerPickupQuery.CmsContentV2? = null
      while (true) {
        // The loop runs until selectName returns something other than an index into
        // RESPONSE_NAMES, so a missing cmsContentV2 simply stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cmsContentV2 = CmsContentV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QueryCheckLockerPickupQuery.Data(
        cmsContentV2 = cmsContentV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryCheckLockerPickupQuery.Data) {
      writer.name("cmsContentV2")
      CmsContentV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.cmsContentV2)
    }
  }

  object CmsContentV2 : Adapter<QueryCheckLockerPickupQuery.CmsContentV2> {
    /**
     * Index 0 is resultCount and index 1 is regionContents.
     */
    private val RESPONSE_NAMES = listOf("resultCount", "regionContents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryCheckLockerPickupQuery.CmsContentV2 {
      var resultCount: Int? = null
      var regionContents: List<QueryCheckLockerPickupQuery.RegionContent>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a non-null Int, so resultCount has no nullable wrapper here, unlike
          // the other fields in this object.
          0 -> resultCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so that RegionContent.fromJson can call
          // reader.rewind on it; list() reads the JSON array element by element, and nullable()
          // lets the whole array be null. For example,
          // [{"__typename":"RegionContent","region":"r"}] yields a one-element list whose
          // onRegionContent is set.
          1 -> regionContents = RegionContent.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails the parse when resultCount never appeared, which is what keeps the !! below from
      // throwing.
      checkFieldNotMissing(resultCount, "resultCount")
      return QueryCheckLockerPickupQuery.CmsContentV2(
        resultCount = resultCount!!,
        regionContents = regionContents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryCheckLockerPickupQuery.CmsContentV2) {
      writer.name("resultCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.resultCount)
      writer.name("regionContents")
      // Writes regionContents as a JSON array, or as null when the list is null.
      RegionContent.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.regionContents)
    }
  }

  object RegionContent : Adapter<QueryCheckLockerPickupQuery.RegionContent> {
    /**
     * The first pass looks only for __typename; region and contents are read later, from the
     * rewound object, by OnRegionContent.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryCheckLockerPickupQuery.RegionContent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, so it is expected to be a string when
          // present.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Stays null unless the type check below matches.
      var onRegionContent: QueryCheckLockerPickupQuery.OnRegionContent? = null
      // With __typename "RegionContent" the fragment is read; with any other name, or none,
      // onRegionContent stays null and only __typename is kept.
      if (__typename == "RegionContent") {
        // Rewinding goes back to the start of this object, which works only because the list
        // element adapter was built with obj(true); without that buffering, fields already passed
        // over could not be read a second time.
        reader.rewind()
        onRegionContent = OnRegionContent.fromJson(reader, customScalarAdapters)
      }
      // This check runs after the fragment branch: a missing __typename fails the comparison,
      // skips the fragment, and is rejected here.
      checkFieldNotMissing(__typename, "__typename")
      return QueryCheckLockerPickupQuery.RegionContent(
        __typename = __typename!!,
        onRegionContent = onRegionContent
      )
    }

    /**
     * Writes __typename and, when the fragment is present, adds region and contents to the same
     * object rather than nesting them, mirroring how they were read from one flat object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryCheckLockerPickupQuery.RegionContent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onRegionContent != null) {
        OnRegionContent.toJson(writer, customScalarAdapters, value.onRegionContent)
      }
    }
  }

  object OnRegionContent : Adapter<QueryCheckLockerPickupQuery.OnRegionContent> {
    /**
     * Index 0 is region and index 1 is contents; __typename is not in this list.
     */
    private val RESPONSE_NAMES = listOf("region", "contents")

    /**
     * Reads from the object that RegionContent has just rewound, so region and contents are found
     * in the same JSON that held __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryCheckLockerPickupQuery.OnRegionContent {
      var region: String? = null
      var contents: List<QueryCheckLockerPickupQuery.Content>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> region = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) is enough here because Content never rewinds its reader.
          1 -> contents = Content.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // region is required; its absence fails the parse and keeps the !! below from throwing.
      checkFieldNotMissing(region, "region")
      return QueryCheckLockerPickupQuery.OnRegionContent(
        region = region!!,
        contents = contents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryCheckLockerPickupQuery.OnRegionContent) {
      writer.name("region")
      StringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("contents")
      // contents is written as an array, or as null when it is null.
      Content.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  object Content : Adapter<QueryCheckLockerPickupQuery.Content> {
    private val RESPONSE_NAMES = listOf("scheduledContentData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryCheckLockerPickupQuery.Content {
      var scheduledContentData: QueryCheckLockerPickupQuery.ScheduledContentData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null scheduledContentData leaves the field null; obj(false) reads the
          // nested object without buffering.
          0 -> scheduledContentData = ScheduledContentData.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QueryCheckLockerPickupQuery.Content(
        scheduledContentData = scheduledContentData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryCheckLockerPickupQuery.Content) {
      writer.name("scheduledContentData")
      ScheduledContentData.obj(false).nullable().toJson(writer, customScalarAdapters, value.scheduledContentData)
    }
  }

  object ScheduledContentData : Adapter<QueryCheckLockerPickupQuery.ScheduledContentData> {
    private val RESPONSE_NAMES = listOf("parts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryCheckLockerPickupQuery.ScheduledContentData {
      var parts: List<QueryCheckLockerPickupQuery.Part>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // parts is read as an array of Part objects, and a JSON null leaves it null.
          0 -> parts = Part.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QueryCheckLockerPickupQuery.ScheduledContentData(
        parts = parts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryCheckLockerPickupQuery.ScheduledContentData) {
      writer.name("parts")
      Part.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.parts)
    }
  }

  object Part : Adapter<QueryCheckLockerPickupQuery.Part> {
    /**
     * Index 0 is messageKey and index 1 is messageText.
     */
    private val RESPONSE_NAMES = listOf("messageKey", "messageText")

    /**
     * Both fields are optional and nothing is checked, so an empty object yields Part(messageKey =
     * null, messageText = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryCheckLockerPickupQuery.Part {
      var messageKey: String? = null
      var messageText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> messageKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> messageText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QueryCheckLockerPickupQuery.Part(
        messageKey = messageKey,
        messageText = messageText
      )
    }

    /**
     * Always writes both names in this order, with a null written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryCheckLockerPickupQuery.Part) {
      writer.name("messageKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageKey)
      writer.name("messageText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageText)
    }
  }
}
