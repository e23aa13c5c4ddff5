/*
 * Sends updateDeliveryAddressV2 with an address id, an address input and a confirmation flag, and
 * models a reply whose shape depends on the concrete type the server returns. The document asks
 * for __typename, code and msg on any result, plus inline fragments on AddressResult,
 * CorrectedStreet and CorrectedCityState. Each fragment maps to a nullable on* property of
 * UpdateDeliveryAddressV2, and CorrectedInfo and Info hold the nested lists. Apollo uses
 * document() or id() for the text, serializeVariables() for the three variables and adapter() to
 * parse into Data. __typename tells the variants apart.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateDeliveryAddressV2Mutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateDeliveryAddressV2Mutation_VariablesAdapter
import com.welvozo.squishedpea.type.UserAddressInput

/**
 * All three variables are non-null in the document (Int!, UserAddressInput!, Boolean!), so none of
 * them is wrapped in Optional.
 */
class UpdateDeliveryAddressV2Mutation(
    val addressId: Int,
    val deliveryAddress: UserAddressInput,
    val userConfirmation: Boolean
) : Mutation<UpdateDeliveryAddressV2Mutation.Data> {
    /**
     * false turns off buffering of the response object before it is read.
     */
    override fun adapter(): ObjectAdapter<Data> {
        return UpdateDeliveryAddressV2Mutation_ResponseAdapter.Data.obj(
            false
        )
    }

    override fun id(): String = OPERATION_ID
    override fun  document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdateDeliveryAddressV2MutationSelections.updateDeliveryAddressV2Selections)
  .build()

    /**
     * Matches the lower-case operation name in OPERATION_DOCUMENT.
     */
    override fun name(): String = "updateDeliveryAddressV2"

    /**
     * Writes addressId, deliveryAddress and userConfirmation as the three $-variables of the
     * document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateDeliveryAddressV2Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "UpdateDeliveryAddressV2Mutation(addressId=$addressId, deliveryAddress=$deliveryAddress, userConfirmation=$userConfirmation)"
    }

    /**
     * Example: addressId = 7 and userConfirmation = false give 7, then 217 + addressHash, then
     * 31*(217 + addressHash) + 1237, since false hashes to 1237 on the JVM.
     */
    override fun hashCode(): Int {
        var result = addressId.hashCode()
        result = 31 * result + deliveryAddress.hashCode()
        result = 31 * result + userConfirmation.hashCode()
        return result
    }

    /**
     * Returns the last comparison directly, which has the same effect as the chained ifs in the
     * other equals methods.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateDeliveryAddressV2Mutation) return false
        if (addressId != other.addressId) return false
        if (deliveryAddress != other.deliveryAddress) return false
        return userConfirmation == other.userConfirmation
    }

    companion object {
        const val OPERATION_ID: String =
            "c67afc9ede04de1ee4daeea47282196a71c303d3ed048144b6046cae07bdad5e"
        /**
         * Some fields are selected both outside and inside the fragments (code, msg).
         * CorrectedCityState selects no responseId and nests info { city state }, and
         * CorrectedStreet nests correctedInfo { result field }. A field added to a fragment needs
         * a matching property on the class below.
         */
        val OPERATION_DOCUMENT: String =
            "mutation updateDeliveryAddressV2(\$addressId: Int!, \$deliveryAddress: UserAddressInput!, \$userConfirmation: Boolean!) { updateDeliveryAddressV2(addressId: \$addressId, deliveryAddress: \$deliveryAddress, userConfirmation: \$userConfirmation) { __typename code msg ... on AddressResult { code msg result responseId } ... on CorrectedStreet { code result msg responseId correctedInfo { result field } } ... on CorrectedCityState { code result msg info { city state } } } }"
    }


    /**
     * The top-level reply is one nullable object; null hashes to 0.
     */
    class Data(
        val updateDeliveryAddressV2: UpdateDeliveryAddressV2?
    ) : Mutation.Data {
        override fun toString(): String {
            return "Data(updateDeliveryAddressV2=$updateDeliveryAddressV2)"
        }

        override fun hashCode(): Int {
            return updateDeliveryAddressV2?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (updateDeliveryAddressV2 != other.updateDeliveryAddressV2) return false
            return true
        }
    }


    /**
     * __typename is the only non-null field and names the concrete result type; code and msg are
     * selected outside any fragment, so they sit here as well as inside the fragments that repeat
     * them.
     */
    class UpdateDeliveryAddressV2(
        val __typename: String,
        val code: String?,
        val msg: String?,
        val onAddressResult: OnAddressResult?,
        val onCorrectedStreet: OnCorrectedStreet?,
        val onCorrectedCityState: OnCorrectedCityState?
    ) {
        override fun toString(): String {
            return "UpdateDeliveryAddressV2(" +
                "__typename=$__typename, code=$code, msg=$msg, onAddressResult=$onAddressResult, onCorrectedStreet=$onCorrectedStreet, onCorrectedCityState=$onCorrectedCityState)"
        }

        /**
         * Folds all six fields in declaration order, and each null adds 0 before the next multiply
         * by 31, so the same hash in onAddressResult or in onCorrectedStreet gives different
         * totals.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + (msg?.hashCode() ?: 0)
            result = 31 * result + (onAddressResult?.hashCode() ?: 0)
            result = 31 * result + (onCorrectedStreet?.hashCode() ?: 0)
            result = 31 * result + (onCorrectedCityState?.hashCode() ?: 0)
            return result
        }

        /**
         * Each on* property is compared with its own equals, so two replies are equal only when
         * the same fragments hold equal values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateDeliveryAddressV2) return false
            if (__typename != other.__typename) return false
            if (code != other.code) return false
            if (msg != other.msg) return false
            if (onAddressResult != other.onAddressResult) return false
            if (onCorrectedStreet != other.onCorrectedStreet) return false
            if (onCorrectedCityState != other.onCorrectedCityState) return false
            return true
        }
    }

    /**
     * Fields of the AddressResult fragment; responseId appears here and in OnCorrectedStreet but
     * not in OnCorrectedCityState.
     */
    class OnAddressResult(
        val code: String?,
        val msg: String?,
        val result: String?,
        val responseId: String?
    ) {
        override fun toString(): String {
            return "OnAddressResult(code=$code, msg=$msg, result=$result, responseId=$responseId)"
        }

        override fun hashCode(): Int {
            var result1 = code?.hashCode() ?: 0
            result1 = 31 * result1 + (msg?.hashCode() ?: 0)
            result1 = 31 * result1 + (result?.hashCode() ?: 0)
            result1 = 31 * result1 + (responseId?.hashCode() ?: 0)
            return result1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnAddressResult) return false
            if (code != other.code) return false
            if (msg != other.msg) return false
            if (result != other.result) return false
            if (responseId != other.responseId) return false
            return true
        }
    }


    /**
     * Fields of the CorrectedStreet fragment, in the order that fragment selects them (code,
     * result, msg); correctedInfo is a nullable list that may also be empty.
     */
    class OnCorrectedStreet(
        val code: String?,
        val result: String?,
        val msg: String?,
        val responseId: String?,
        val correctedInfo: List<CorrectedInfo>?
    ) {
        override fun toString(): String {
            return "OnCorrectedStreet(code=$code, result=$result, msg=$msg, responseId=$responseId, correctedInfo=$correctedInfo)"
        }

        /**
         * correctedInfo contributes List.hashCode, which depends on each CorrectedInfo's hashCode
         * and on list order.
         */
        override fun hashCode(): Int {
            var result1 = code?.hashCode() ?: 0
            result1 = 31 * result1 + (result?.hashCode() ?: 0)
            result1 = 31 * result1 + (msg?.hashCode() ?: 0)
            result1 = 31 * result1 + (responseId?.hashCode() ?: 0)
            result1 = 31 * result1 + (correctedInfo?.hashCode() ?: 0)
            return result1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnCorrectedStreet) return false
            if (code != other.code) return false
            if (result != other.result) return false
            if (msg != other.msg) return false
            if (responseId != other.responseId) return false
            if (correctedInfo != other.correctedInfo) return false
            return true
        }
    }


    /**
     * Fields of the CorrectedCityState fragment; info carries city and state pairs and may be null
     * or empty.
     */
    class OnCorrectedCityState(
        val code: String?,
        val result: String?,
        val msg: String?,
        val info: List<Info>?
    ) {
        override fun toString(): String {
            return "OnCorrectedCityState(code=$code, result=$result, msg=$msg, info=$info)"
        }

        override fun hashCode(): Int {
            var result1 = code?.hashCode() ?: 0
            result1 = 31 * result1 + (result?.hashCode() ?: 0)
            result1 = 31 * result1 + (msg?.hashCode() ?: 0)
            result1 = 31 * result1 + (info?.hashCode() ?: 0)
            return result1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnCorrectedCityState) return false
            if (code != other.code) return false
            if (result != other.result) return false
            if (msg != other.msg) return false
            if (info != other.info) return false
            return true
        }
    }


    /**
     * One entry of correctedInfo, with the result and field strings selected for it.
     */
    class CorrectedInfo(
        val result: String?,
        val field: String?
    ) {
        override fun toString(): String {
            return "CorrectedInfo(result=$result, field=$field)"
        }

        override fun hashCode(): Int {
            var result1 = result?.hashCode() ?: 0
            result1 = 31 * result1 + (field?.hashCode() ?: 0)
            return result1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CorrectedInfo) return false
            if (result != other.result) return false
            if (field != other.field) return false
            return true
        }
    }


    /**
     * One entry of info, with a nullable city and state.
     */
    class Info(
        val city: String?,
        val state: String?
    ) {
        override fun toString(): String {
            return "Info(city=$city, state=$state)"
        }

        /**
         * Order matters: Info(null, "x") hashes to 120, while Info("x", null) hashes to 31*120 =
         * 3720.
         */
        override fun hashCode(): Int {
            var result1 = city?.hashCode() ?: 0
            result1 = 31 * result1 + (state?.hashCode() ?: 0)
            return result1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Info) return false
            if (city != other.city) return false
            if (state != other.state) return false
            return true
        }
    }
}
