/*
 * Describes one GraphQL mutation for the Apollo client. The four constructor values are written as
 * the document's variables by serializeVariables, and adapter() parses the server reply into Data.
 * rootField() gives the selection tree for the response. The reply carries only a code, a message
 * and a result string, all optional.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.SetProductSubstitutionsMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.SetProductSubstitutionsMutation_VariablesAdapter
import com.welvozo.squishedpea.type.SubstituteType

/**
 * Sets the substitute for a product in a basket.
 */
data class SetProductSubstitutionsMutation(
    val basketID: String,
    val productId: String,
    val substituteProductId: String,
    val subtituteType: SubstituteType
) : Mutation<SetProductSubstitutionsMutation.Data> {
    /**
     * obj(false) wraps the Data adapter as an object adapter without buffering the response
     * reader.
     */
    override fun adapter(): ObjectAdapter<Data> = SetProductSubstitutionsMutation_ResponseAdapter.Data.obj(false)

    override fun id(): String = "9b40c7c3008dcd09e7728e8e9aa65f253bf1c64dc32c46a95c58d4a0d46e4632"

    /**
     * Each constructor value binds to the $ variable of the same name, and subtituteType is
     * spelled the same way in the property, the variable and the server argument.
     */
    override fun document(): String = "mutation setProductSubstitutions(\$basketID: String!, \$productId: String!, \$substituteProductId: String!, \$subtituteType: SubstituteType!) { setProductSubstitutions(basketId: \$basketID, productId: \$productId, substituteProductId: \$substituteProductId, subtituteType: \$subtituteType) { code msg result } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = SetProductSubstitutionsMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.SetProductSubstitutionsMutationSelections.rootSelections)
  .build()


    override fun name(): String = "setProductSubstitutions"

    /**
     * setProductSubstitutions is null when the server returns no object for the field, so callers
     * check it before reading code, msg or result.
     */
    data class Data(
        val setProductSubstitutions: SetProductSubstitutions?
    ) : Mutation.Data

    data class SetProductSubstitutions(
        val code: String?,
        val msg: String?,
        val result: String?
    )

    companion object
}
