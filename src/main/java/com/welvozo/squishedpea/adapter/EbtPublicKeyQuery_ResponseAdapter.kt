/*
 * Decodes the response of the public key query and encodes it back to JSON. Data reads the one
 * ebtPublicKey field, which may be null, and delegates the nested object to EbtPublicKey; that
 * adapter collects exponent, keyId and modulus as optional strings. The values are passed through
 * as text without any parsing. obj(false) brackets the nested object, while Data relies on its
 * caller for the outer braces.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.EbtPublicKeyQuery

@Suppress("DEPRECATION")
object EbtPublicKeyQuery_ResponseAdapter {
  object Data : Adapter<EbtPublicKeyQuery.Data> {
    /**
     * selectName returns the index into this list, and the when below depends on that index.
     */
    private val RESPONSE_NAMES = listOf("ebtPublicKey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EbtPublicKeyQuery.Data {
      var ebtPublicKey: EbtPublicKeyQuery.EbtPublicKey? = null
      // The loop stops at the first result that is not a listed index; a missing ebtPublicKey
      // yields Data with a null key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null straight to null, and obj(false) reads the nested object
          // without buffering it.
          0 -> ebtPublicKey = EbtPublicKey.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EbtPublicKeyQuery.Data(
        ebtPublicKey = ebtPublicKey
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EbtPublicKeyQuery.Data) {
      writer.name("ebtPublicKey")
      EbtPublicKey.obj(false).nullable().toJson(writer, customScalarAdapters, value.ebtPublicKey)
    }
  }

  object EbtPublicKey : Adapter<EbtPublicKeyQuery.EbtPublicKey> {
    /**
     * Order matters: "exponent" is 0, "keyId" is 1 and "modulus" is 2, matching the branches
     * below.
     */
    private val RESPONSE_NAMES = listOf("exponent", "keyId", "modulus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EbtPublicKeyQuery.EbtPublicKey {
      var exponent: String? = null
      var keyId: String? = null
      var modulus: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> exponent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> keyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> modulus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each field is nullable, so a key object with any subset of the three strings is accepted
      // without error.
      return EbtPublicKeyQuery.EbtPublicKey(
        exponent = exponent,
        keyId = keyId,
        modulus = modulus
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EbtPublicKeyQuery.EbtPublicKey) {
      // Each of the three keys is written, with null values as JSON null, so toJson output has the
      // same keys whatever the contents.
      writer.name("exponent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.exponent)
      writer.name("keyId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.keyId)
      writer.name("modulus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.modulus)
    }
  }
}
