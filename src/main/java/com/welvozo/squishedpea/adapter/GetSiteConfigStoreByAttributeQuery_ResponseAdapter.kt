/*
 * Maps the GetSiteConfigStoreByAttributeQuery response between JSON and Kotlin. Data reads the
 * optional siteConfigStoreAttribute object and hands it to SiteConfigStoreAttribute, which reads
 * the two nullable strings value and name. Reading loops over names until selectName gives a
 * result no branch matches. Writing emits every field in list order, null or not.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetSiteConfigStoreByAttributeQuery

@Suppress("DEPRECATION")
object GetSiteConfigStoreByAttributeQuery_ResponseAdapter {
  object Data : Adapter<GetSiteConfigStoreByAttributeQuery.Data> {
    /**
     * Only one name is recognised, so selectName yields either 0 or a result that ends the loop.
     */
    private val RESPONSE_NAMES = listOf("siteConfigStoreAttribute")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteConfigStoreByAttributeQuery.Data {
      var siteConfigStoreAttribute: GetSiteConfigStoreByAttributeQuery.SiteConfigStoreAttribute? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing siteConfigStoreAttribute both leave the property null, and a
          // repeated name overwrites the earlier value.
          0 -> siteConfigStoreAttribute = SiteConfigStoreAttribute.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSiteConfigStoreByAttributeQuery.Data(
        siteConfigStoreAttribute = siteConfigStoreAttribute
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSiteConfigStoreByAttributeQuery.Data) {
      writer.name("siteConfigStoreAttribute")
      SiteConfigStoreAttribute.obj(false).nullable().toJson(writer, customScalarAdapters, value.siteConfigStoreAttribute)
    }
  }

  object SiteConfigStoreAttribute : Adapter<GetSiteConfigStoreByAttributeQuery.SiteConfigStoreAttribute> {
    /**
     * The list order, value before name, fixes the indices 0 and 1 used below, not the order the
     * fields must take in the JSON.
     */
    private val RESPONSE_NAMES = listOf("value", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteConfigStoreByAttributeQuery.SiteConfigStoreAttribute {
      var value: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSiteConfigStoreByAttributeQuery.SiteConfigStoreAttribute(
        value = value,
        name = name
      )
    }

    /**
     * Here value is the whole SiteConfigStoreAttribute, so value.value is its string field; both
     * names are always written, with a null becoming JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSiteConfigStoreByAttributeQuery.SiteConfigStoreAttribute) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
