/*
 * Parses the SetCommentMutation response and writes it back out. Data.fromJson looks for its
 * single setCartItemComment field and passes that object to the SetCartItemComment adapter, which
 * collects code, msg and result as nullable strings. toJson follows the same path in reverse and
 * writes the fields in a fixed order. Neither adapter opens its own object: obj(false) does that
 * for the nested field, and the caller does it for Data.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.SetCommentMutation

@Suppress("DEPRECATION")
object SetCommentMutation_ResponseAdapter {
  object Data : Adapter<SetCommentMutation.Data> {
    /**
     * A name's position in this list is the number selectName returns, so the when branches below
     * must stay in step with it.
     */
    private val RESPONSE_NAMES = listOf("setCartItemComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetCommentMutation.Data {
      var setCartItemComment: SetCommentMutation.SetCartItemComment? = null
      // Fields may arrive in any order, and the loop ends once selectName finds no further listed
      // name. A field that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) opens and closes the nested object without buffering it, and nullable()
          // turns a JSON null into a null field instead of calling the inner adapter.
          0 -> setCartItemComment = SetCartItemComment.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCommentMutation.Data(
        setCartItemComment = setCartItemComment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetCommentMutation.Data) {
      writer.name("setCartItemComment")
      SetCartItemComment.obj(false).nullable().toJson(writer, customScalarAdapters, value.setCartItemComment)
    }
  }

  object SetCartItemComment : Adapter<SetCommentMutation.SetCartItemComment> {
    /**
     * Index 0 is code, 1 is msg and 2 is result, matching the when branches below. Reordering one
     * without the other would put values into the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetCommentMutation.SetCartItemComment {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCommentMutation.SetCartItemComment(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * All three keys are written even when their values are null, so the output always holds code,
     * msg and result.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetCommentMutation.SetCartItemComment) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
