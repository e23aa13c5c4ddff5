/*
 * Wraps one GraphQL query as an Apollo Query. The five constructor properties become the query's
 * variables, document() supplies the text that declares them, and adapter() turns the JSON reply
 * into Data. Apollo calls serializeVariables to write the variables, sends them with the document
 * or its id, then reads the reply into the nested Data, ServiceLocationDryRun and
 * RemovedCartProduct classes. rootField describes the same tree for its normalized cache.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ServiceLocationDryRunQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.ServiceLocationDryRunQuery_VariablesAdapter
import com.welvozo.squishedpea.fragment.CartProduct
import com.welvozo.squishedpea.type.ServiceType

/**
 * The cart products that a move to [serviceLocationId] for [futureServiceType] would remove,
 * asked before the move is made (selections in ServiceLocationDryRunQuerySelections).
 */
data class ServiceLocationDryRunQuery(
    val basketId: String,
    val futureServiceType: ServiceType,
    val orderId: String,
    val serviceLocationId: String,
    val userId: String
) : Query<ServiceLocationDryRunQuery.Data> {
    /**
     * Identifier Apollo uses for the operation, for example when persisted queries send it in
     * place of the document text.
     */
    override fun id(): String = OPERATION_ID

  /**
   * Root of the response tree, typed as the schema's Query and carrying the generated selections;
   * Apollo's normalized cache walks it to store the reply's fields.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ServiceLocationDryRunQuerySelections.rootSelections)
  .build()

    /**
     * Matches the operation name in OPERATION_DOCUMENT; a request's operationName has to name an
     * operation in the document it is sent with.
     */
    override fun name(): String = "serviceLocationDryRun"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Writes basketId, futureServiceType, orderId, serviceLocationId and userId, all non-null,
     * through the generated variables adapter; their names must match the variables the document
     * declares.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
            ServiceLocationDryRunQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    /**
     * RemovedCartProduct's __typename lets the parser decide whether the cartProduct fragment
     * applies to each entry.
     */
    override fun adapter(): ObjectAdapter<Data> = ServiceLocationDryRunQuery_ResponseAdapter.Data.obj()

    companion object {
        const val OPERATION_ID: String = "6f1d0c2a9e4b7a35d8c1e0f2b3a4c5d6e7f8091a2b3c4d5e6f708192a3b4c5d6"

        // A plain val, not const. The \$ escapes stop Kotlin from reading $basketId and the rest
        // as string templates, so the server gets the literal variable names; the cartProduct
        // fragment follows the operation because the selection spreads it.
        val OPERATION_DOCUMENT: String =
            "query serviceLocationDryRun(\$basketId: String!, \$futureServiceType: ServiceType!, \$orderId: String!, \$serviceLocationId: String!, \$userId: String!) { serviceLocationDryRun(basketId: \$basketId, futureServiceType: \$futureServiceType, orderId: \$orderId, serviceLocationId: \$serviceLocationId, userId: \$userId) { removedCartProducts { __typename ...cartProduct } } }  fragment cartProduct on Product { prodId name size price regularPrice unitPrice unitMeasure image { small medium } brand }"
    }

    /**
     * Null when the server returns null for the field, as it may alongside errors;
     * removedCartProducts and each of its entries can be null too, so callers check every level.
     */
    data class Data(
        val serviceLocationDryRun: ServiceLocationDryRun?
    ) : Query.Data

    data class ServiceLocationDryRun(
        val removedCartProducts: List<RemovedCartProduct?>?
    )

    /** A removed product; [cartProduct] is null when the entry is not a Product. */
    data class RemovedCartProduct(
        val __typename: String,
        val cartProduct: CartProduct?
    )
}
