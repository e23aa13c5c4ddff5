/*
 * Parses and writes the userStatus part of a GetUserStatusQuery response. Data reads the top-level
 * object and hands the nested userStatus object to UserStatus, through obj(false) to open and
 * close its braces and nullable() to accept a JSON null. UserStatus reads seven scalar fields that
 * may each be absent or null, so no field check is made and a partial object still yields a
 * result. toJson follows the same path in reverse, writing names in RESPONSE_NAMES order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetUserStatusQuery

@Suppress("DEPRECATION")
object GetUserStatusQuery_ResponseAdapter {
  object Data : Adapter<GetUserStatusQuery.Data> {
    private val RESPONSE_NAMES = listOf("userStatus")

    /**
     * Needs the reader to be inside the data object already, since it never calls beginObject. An
     * absent or null userStatus leaves the result's field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserStatusQuery.Data {
      var userStatus: GetUserStatusQuery.UserStatus? = null
      // selectName matches keys by name, so fields may arrive in any order. Any result that is not
      // a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userStatus = UserStatus.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserStatusQuery.Data(
        userStatus = userStatus
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserStatusQuery.Data) {
      writer.name("userStatus")
      UserStatus.obj(false).nullable().toJson(writer, customScalarAdapters, value.userStatus)
    }
  }

  object UserStatus : Adapter<GetUserStatusQuery.UserStatus> {
    private val RESPONSE_NAMES = listOf("signedIn", "userId", "userType", "cardNumber", "email", "verified", "accountComplete")

    /**
     * Every field starts null and only a matching key fills it, so a key missing from the response
     * stays null. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserStatusQuery.UserStatus {
      var signedIn: Boolean? = null
      var userId: String? = null
      var userType: String? = null
      var cardNumber: String? = null
      var email: String? = null
      var verified: Boolean? = null
      var accountComplete: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> signedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> userType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> verified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> accountComplete = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserStatusQuery.UserStatus(
        signedIn = signedIn,
        userId = userId,
        userType = userType,
        cardNumber = cardNumber,
        email = email,
        verified = verified,
        accountComplete = accountComplete
      )
    }

    /**
     * Writes name/value pairs only. The caller must wrap UserStatus in obj(), as Data.toJson does,
     * for the braces to be written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserStatusQuery.UserStatus) {
      writer.name("signedIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.signedIn)
      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("userType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userType)
      writer.name("cardNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("verified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
      writer.name("accountComplete")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.accountComplete)
    }
  }
}
