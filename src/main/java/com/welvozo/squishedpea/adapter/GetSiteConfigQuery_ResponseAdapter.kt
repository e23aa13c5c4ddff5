/*
 * Converts the GetSiteConfigQuery JSON response to and from its Kotlin models. Data reads the
 * top-level siteConfig field and passes the nested object to SiteConfig. SiteConfig keeps brand,
 * config, domain and feature as untyped values. Both adapters fill locals in a name-selection loop
 * and write every field back, nulls included, in a fixed order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetSiteConfigQuery

@Suppress("DEPRECATION")
object GetSiteConfigQuery_ResponseAdapter {
  object Data : Adapter<GetSiteConfigQuery.Data> {
    /**
     * A name's position in this list is the number selectName returns, so index 0 drives the
     * siteConfig branch; reordering the list means renumbering the branches.
     */
    private val RESPONSE_NAMES = listOf("siteConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteConfigQuery.Data {
      var siteConfig: GetSiteConfigQuery.SiteConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj makes the reader enter and leave the nested object around SiteConfig.fromJson, and
          // nullable turns a JSON null into a null siteConfig; an absent name also leaves it null.
          0 -> siteConfig = SiteConfig.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSiteConfigQuery.Data(
        siteConfig = siteConfig
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSiteConfigQuery.Data) {
      writer.name("siteConfig")
      SiteConfig.obj(false).nullable().toJson(writer, customScalarAdapters, value.siteConfig)
    }
  }

  object SiteConfig : Adapter<GetSiteConfigQuery.SiteConfig> {
    /**
     * Indices 0 to 3 match the when branches below, so a reply field named "domain" selects 2 and
     * fills domain.
     */
    private val RESPONSE_NAMES = listOf("brand", "config", "domain", "feature")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteConfigQuery.SiteConfig {
      var brand: Any? = null
      var config: Any? = null
      var domain: Any? = null
      var feature: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps whatever JSON value arrives, object, array or scalar, without
          // a schema type, so users of brand see only its runtime type.
          0 -> brand = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> config = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> domain = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> feature = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSiteConfigQuery.SiteConfig(
        brand = brand,
        config = config,
        domain = domain,
        feature = feature
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSiteConfigQuery.SiteConfig) {
      writer.name("brand")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("config")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.config)
      writer.name("domain")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.domain)
      writer.name("feature")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.feature)
    }
  }
}
