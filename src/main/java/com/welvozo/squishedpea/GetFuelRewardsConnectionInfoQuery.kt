/*
 * Defines a one-variable GraphQL query that asks the server for fuel rewards connection info for a
 * given card number. The Apollo runtime writes cardNumber through the variables adapter and
 * decodes the reply through the response adapter into Data, whose single field is a non-null
 * string.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetFuelRewardsConnectionInfoQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetFuelRewardsConnectionInfoQuery_VariablesAdapter

class GetFuelRewardsConnectionInfoQuery(val cardNumber: String) :
    Query<GetFuelRewardsConnectionInfoQuery.Data> {

    override fun adapter(): ObjectAdapter<Data> =
        GetFuelRewardsConnectionInfoQuery_ResponseAdapter.Data.obj(false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
      // cardNumber is the only variable, and the document declares it as String!.
      GetFuelRewardsConnectionInfoQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this
      )
    }

    /**
     * Queries are equal only when their card numbers match; hashCode returns that card number's
     * hash, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is GetFuelRewardsConnectionInfoQuery) return false

      if (cardNumber != other.cardNumber) return false

      return true
    }

    override fun hashCode(): Int = cardNumber.hashCode()
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetFuelRewardsConnectionInfoQuerySelections.fuelRewardsConnectionInfoSelections)
  .build()


    override fun name(): String = OPERATION_NAME

    override fun toString(): String = "GetFuelRewardsConnectionInfoQuery(cardNumber=$cardNumber)"

    companion object {
      const val OPERATION_ID: String =
        "6ddaafc9974ae16b1d51b6f43c434c77028bf706a6859816d939aab827451219"

      const val OPERATION_NAME: String = "GetFuelRewardsConnectionInfo"

      val OPERATION_DOCUMENT: String =
        """
        query GetFuelRewardsConnectionInfo(${'$'}cardNumber: String!) { fuelRewardsConnectionInfo(cardNumber: ${'$'}cardNumber) }
        """.trimIndent()
    }

    /**
     * fuelRewardsConnectionInfo has no sub-selection in the document, so Data holds the raw value
     * as a non-null String.
     */
    data class Data(
        val fuelRewardsConnectionInfo: String,
    ) : Query.Data
}
