/*
 * Describes the GraphQL mutation that clips one coupon, identified by couponId, and the msg, code
 * and result the server returns. Apollo sends document() or id(), writes couponId through
 * serializeVariables, and parses the reply into Data with adapter(). rootField() gives that reply
 * shape as a field tree under "data".
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ClipCouponMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.ClipCouponMutation_VariablesAdapter

data class ClipCouponMutation(val couponId: String) : Mutation<ClipCouponMutation.Data> {
    override fun adapter(): ObjectAdapter<Data> = ClipCouponMutation_ResponseAdapter.Data.obj(false)

    override fun document() = OPERATION_DOCUMENT

    override fun id() = OPERATION_ID
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ClipCouponMutationSelections.rootSelections)
  .build()


    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = ClipCouponMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    /**
     * clipCoupon is nullable, so a null clipCoupon in the reply maps to null here and callers must
     * check it before reading msg, code or result.
     */
    data class Data(val clipCoupon: ClipCoupon?) : Mutation.Data

    data class ClipCoupon(
        val msg: String?,
        val code: String?,
        val result: String?
    )

    companion object {
        const val OPERATION_ID: String = "7a2872e382e3f951eb55519a30d7ce13bf29571ace889a7cb0eabb92ac77f172"

        const val OPERATION_NAME: String = "clipCoupon"

        /**
         * The ${'$'} sequence keeps Kotlin from reading $couponId as a template, and the selection
         * order msg, code, result matches the ClipCoupon fields.
         */
        val OPERATION_DOCUMENT: String = "mutation clipCoupon(${'$'}couponId: String!) { clipCoupon(couponId: ${'$'}couponId) { msg code result } }"
    }
}
