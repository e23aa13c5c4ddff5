/*
 * Converts the home page CMS query response between JSON and CmsContentV2HomeQuery models. Data
 * holds a nullable list of carousel entries. Each entry is a flat set of fifteen optional fields
 * ending in a nullable list of parts, and each part carries only a description. No field is
 * required, so an empty JSON object parses into an entry whose properties are all null. Neither
 * adapter here reads __typename, so no buffering or rewinding of the reader is involved.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.CmsContentV2HomeQuery

@Suppress("DEPRECATION")
object CmsContentV2HomeQuery_ResponseAdapter {
  object Data : Adapter<CmsContentV2HomeQuery.Data> {
    private val RESPONSE_NAMES = listOf("homePageCarousel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeQuery.Data {
      var homePageCarousel: List<CmsContentV2HomeQuery.HomePageCarousel?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its elements are nullable. For example, [null, {"id":"a"}] gives a
          // two-element list whose first entry is null and whose second has id "a" with every
          // other field null.
          0 -> homePageCarousel = HomePageCarousel.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2HomeQuery.Data(
        homePageCarousel = homePageCarousel
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeQuery.Data) {
      writer.name("homePageCarousel")
      HomePageCarousel.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.homePageCarousel)
    }
  }

  object HomePageCarousel : Adapter<CmsContentV2HomeQuery.HomePageCarousel> {
    /**
     * Positions in this list are the indexes matched by the when in fromJson; index 14 is parts.
     * Adding a field means appending a name here and adding a variable, a branch, a constructor
     * argument and a toJson pair.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "title", "label", "description", "headline", "subHeadline", "imageUrl", "bannerImageUrl", "colorTheme", "ctaText", "navigationLink", "letsGetCooking", "altText", "parts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeQuery.HomePageCarousel {
      var id: String? = null
      var name: String? = null
      var title: String? = null
      var label: String? = null
      var description: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      var imageUrl: String? = null
      var bannerImageUrl: String? = null
      var colorTheme: String? = null
      var ctaText: String? = null
      var navigationLink: String? = null
      var letsGetCooking: String? = null
      var altText: String? = null
      var parts: List<CmsContentV2HomeQuery.Part?>? = null
      // Fields may arrive in any order, and selectName skips names not listed above. The loop
      // stops once selectName returns an index not handled below, which happens at the end of the
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> bannerImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> colorTheme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> ctaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> navigationLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> letsGetCooking = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Part.obj() uses the default unbuffered object adapter. Both the parts list and each
          // part in it may be null.
          14 -> parts = Part.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked for presence, so missing fields and null fields both end up as null.
      return CmsContentV2HomeQuery.HomePageCarousel(
        id = id,
        name = name,
        title = title,
        label = label,
        description = description,
        headline = headline,
        subHeadline = subHeadline,
        imageUrl = imageUrl,
        bannerImageUrl = bannerImageUrl,
        colorTheme = colorTheme,
        ctaText = ctaText,
        navigationLink = navigationLink,
        letsGetCooking = letsGetCooking,
        altText = altText,
        parts = parts
      )
    }

    /**
     * Every name is written, including those whose value is null, so the output always has all
     * fifteen keys in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeQuery.HomePageCarousel) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("bannerImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageUrl)
      writer.name("colorTheme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorTheme)
      writer.name("ctaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaText)
      writer.name("navigationLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.navigationLink)
      writer.name("letsGetCooking")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.letsGetCooking)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("parts")
      Part.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.parts)
    }
  }

  object Part : Adapter<CmsContentV2HomeQuery.Part> {
    private val RESPONSE_NAMES = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeQuery.Part {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only description is read; any other field in a part is skipped by selectName.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsContentV2HomeQuery.Part(
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeQuery.Part) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
