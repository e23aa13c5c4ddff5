/*
 * Parses the ShelfBannerQuery response, a nested CMS tree, and writes it back out. Data reads
 * cmsContentV2, whose regionContents list holds RegionContent entries. Each entry typed
 * RegionContent also yields an OnRegionContent with a contents list of Content items. Each Content
 * carries a key and ScheduledContentData, whose contentPieces are ContentPiece entries, and those
 * typed CMSPart yield an OnCMSPart with six banner strings. RegionContent and ContentPiece are
 * read through buffered obj(true) adapters, because each first scans for __typename and then
 * rewinds to reread the same object for its fragment.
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
import com.welvozo.squishedpea.ShelfBannerQuery
import com.welvozo.squishedpea.type.CMSPart

@Suppress("DEPRECATION")
object ShelfBannerQuery_ResponseAdapter {
  object Data : Adapter<ShelfBannerQuery.Data> {
    private val RESPONSE_NAMES = listOf("cmsContentV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelfBannerQuery.Data {
      var cmsContentV2: ShelfBannerQuery.CmsContentV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null cmsContentV2 gives Data(cmsContentV2 = null), because nothing here
          // requires the field.
          0 -> cmsContentV2 = CmsContentV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShelfBannerQuery.Data(
        cmsContentV2 = cmsContentV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfBannerQuery.Data) {
      writer.name("cmsContentV2")
      CmsContentV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.cmsContentV2)
    }
  }

  object CmsContentV2 : Adapter<ShelfBannerQuery.CmsContentV2> {
    private val RESPONSE_NAMES = listOf("regionContents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelfBannerQuery.CmsContentV2 {
      var regionContents: List<ShelfBannerQuery.RegionContent?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each region object so RegionContent.fromJson can rewind it. The
          // inner nullable() admits null array entries, and the outer one admits a null or absent
          // list. For example, [null, {"__typename":"RegionContent"}] yields two entries: null,
          // then RegionContent with an OnRegionContent whose contents is null.
          0 -> regionContents = RegionContent.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShelfBannerQuery.CmsContentV2(
        regionContents = regionContents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfBannerQuery.CmsContentV2) {
      writer.name("regionContents")
      RegionContent.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.regionContents)
    }
  }

  object RegionContent : Adapter<ShelfBannerQuery.RegionContent> {
    /**
     * Only __typename is matched on this first pass; every other field is passed over until the
     * rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelfBannerQuery.RegionContent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onRegionContent: ShelfBannerQuery.OnRegionContent? = null
      // The fragment is read only for the exact type name RegionContent. Any other name leaves
      // onRegionContent null and drops the object's other fields; for example, __typename Banner
      // gives RegionContent("Banner", null).
      if (__typename == "RegionContent") {
        // rewind() returns the buffered reader to the start of this object so that OnRegionContent
        // can scan it again from the first field. It works only because the entry came through
        // obj(true).
        reader.rewind()
        onRegionContent = OnRegionContent.fromJson(reader, customScalarAdapters)
      }
      // This check runs after the fragment step, so an object without __typename throws here and
      // the !! below never sees null.
      checkFieldNotMissing(__typename, "__typename")
      return ShelfBannerQuery.RegionContent(
        __typename = __typename!!,
        onRegionContent = onRegionContent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfBannerQuery.RegionContent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnRegionContent.toJson writes names only, so its contents field lands in the same object
      // as __typename, producing one flat object like the response.
      if (value.onRegionContent != null) {
        OnRegionContent.toJson(writer, customScalarAdapters, value.onRegionContent)
      }
    }
  }

  object OnRegionContent : Adapter<ShelfBannerQuery.OnRegionContent> {
    /**
     * This adapter reads from the rewound reader, so __typename comes by again and is skipped as
     * an unlisted name.
     */
    private val RESPONSE_NAMES = listOf("contents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelfBannerQuery.OnRegionContent {
      var contents: List<ShelfBannerQuery.Content?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Content entries are read in one pass with obj(false), since Content has no type check;
          // null entries and a null list are both accepted.
          0 -> contents = Content.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShelfBannerQuery.OnRegionContent(
        contents = contents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfBannerQuery.OnRegionContent) {
      writer.name("contents")
      Content.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  object Content : Adapter<ShelfBannerQuery.Content> {
    private val RESPONSE_NAMES = listOf("key", "scheduledContentData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelfBannerQuery.Content {
      var key: String? = null
      var scheduledContentData: ShelfBannerQuery.ScheduledContentData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing scheduledContentData leaves the field null. An object is handed to
          // ScheduledContentData, with obj(false) opening and closing it.
          1 -> scheduledContentData = ScheduledContentData.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShelfBannerQuery.Content(
        key = key,
        scheduledContentData = scheduledContentData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfBannerQuery.Content) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("scheduledContentData")
      ScheduledContentData.obj(false).nullable().toJson(writer, customScalarAdapters, value.scheduledContentData)
    }
  }

  object ScheduledContentData : Adapter<ShelfBannerQuery.ScheduledContentData> {
    private val RESPONSE_NAMES = listOf("key", "contentPieces")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelfBannerQuery.ScheduledContentData {
      var key: String? = null
      var contentPieces: List<ShelfBannerQuery.ContentPiece>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the lists above, the entries have no nullable() wrapper, so each array element
          // must be an object, though the list itself may be null or absent. obj(true) buffers
          // each piece for the rewind in ContentPiece.fromJson.
          1 -> contentPieces = ContentPiece.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShelfBannerQuery.ScheduledContentData(
        key = key,
        contentPieces = contentPieces
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfBannerQuery.ScheduledContentData) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("contentPieces")
      ContentPiece.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.contentPieces)
    }
  }

  object ContentPiece : Adapter<ShelfBannerQuery.ContentPiece> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelfBannerQuery.ContentPiece {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onCMSPart: ShelfBannerQuery.OnCMSPart? = null
      // This follows the same two-pass pattern as RegionContent. Only the exact name CMSPart
      // triggers the rewind and a full read by OnCMSPart, and other pieces keep only their
      // __typename.
      if (__typename == "CMSPart") {
        reader.rewind()
        onCMSPart = OnCMSPart.fromJson(reader, customScalarAdapters)
      }
      // A piece lacking __typename fails here, after the fragment step has found no match.
      checkFieldNotMissing(__typename, "__typename")
      return ShelfBannerQuery.ContentPiece(
        __typename = __typename!!,
        onCMSPart = onCMSPart
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfBannerQuery.ContentPiece) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The six OnCMSPart fields are written into the same object right after __typename, since
      // that adapter writes no braces of its own.
      if (value.onCMSPart != null) {
        OnCMSPart.toJson(writer, customScalarAdapters, value.onCMSPart)
      }
    }
  }

  object OnCMSPart : Adapter<ShelfBannerQuery.OnCMSPart> {
    /**
     * Positions 0 to 5 are the selectName results the when branches use. Reordering this list
     * without renumbering the branches would, for example, put buttonLink into key.
     */
    private val RESPONSE_NAMES = listOf("key", "contentImageMobile", "bodyCopyMobile", "headlineCopyMobile", "buttonLinkType", "buttonLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelfBannerQuery.OnCMSPart {
      var key: String? = null
      var contentImageMobile: String? = null
      var bodyCopyMobile: String? = null
      var headlineCopyMobile: String? = null
      var buttonLinkType: String? = null
      var buttonLink: String? = null
      // Every field is a nullable string, so any subset may be missing. The __typename of the
      // rewound object is not listed and is skipped.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentImageMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> bodyCopyMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> headlineCopyMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> buttonLinkType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> buttonLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShelfBannerQuery.OnCMSPart(
        key = key,
        contentImageMobile = contentImageMobile,
        bodyCopyMobile = bodyCopyMobile,
        headlineCopyMobile = headlineCopyMobile,
        buttonLinkType = buttonLinkType,
        buttonLink = buttonLink
      )
    }

    /**
     * Writes all six keys in list order on every call, using JSON null for any value that is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfBannerQuery.OnCMSPart) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("contentImageMobile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentImageMobile)
      writer.name("bodyCopyMobile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyCopyMobile)
      writer.name("headlineCopyMobile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headlineCopyMobile)
      writer.name("buttonLinkType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonLinkType)
      writer.name("buttonLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonLink)
    }
  }
}
