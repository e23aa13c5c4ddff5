/*
 * Describes one GraphQL query that fetches service locations for a single location ID through an
 * Apollo client. The client writes serviceLocationId as the only variable through the variables
 * adapter. It then parses the reply through the response adapter into the nested Data,
 * ServiceLocations, Location and Location1 classes. rootField hands the same selection tree to
 * Apollo's cache layer.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetServiceLocationsByIdQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetServiceLocationsByIdQuery_VariablesAdapter
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SiteInfo

data class GetServiceLocationsByIdQuery(
    val serviceLocationId: String
) : Query<GetServiceLocationsByIdQuery.Data> {
    /**
     * Returns the same string as OPERATION_ID, so the two must be changed together whenever
     * document() changes.
     */
    override fun id(): String = "04f3be8be27fb70bcc066376678c1f76efdb585e9266bb87e2cc0173384cc722"
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetServiceLocationsByIdQuerySelections.serviceLocationsByIdQuery)
  .build()


    override fun name(): String = "getServiceLocationsById"

    /**
     * The fields under location must stay in step with Location1 and the response adapter, which
     * fills Location1 by these names. The backslash before each dollar sign stops Kotlin string
     * templating, so the text carries literal GraphQL variables.
     */
    override fun document(): String =
            "query getServiceLocationsById(\$serviceLocationId: ID!) { serviceLocations(serviceLocationId: \$serviceLocationId) { locations { location { id pickupLocationId name address city state zip pickupSiblingEnabled pickupSiblingSite site active serviceType storeNumber pickupPointType minimumOrderForCheckout priceZone ecommStoreId } distance } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
            GetServiceLocationsByIdQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    override fun adapter(): ObjectAdapter<Data> = GetServiceLocationsByIdQuery_ResponseAdapter.Data.obj()

    companion object {
        const val OPERATION_ID: String = "04f3be8be27fb70bcc066376678c1f76efdb585e9266bb87e2cc0173384cc722"
    }

    data class Data(
        val serviceLocations: ServiceLocations?
    ) : Query.Data

    /**
     * Both the list and each of its elements may be null here, unlike the zip-based query, so
     * callers must skip null entries.
     */
    data class ServiceLocations(
        val locations: List<Location?>?
    )

    data class Location(
        val location: Location1?,
        val distance: Double?
    )

    /**
     * Property order follows the selection order in document(), where pickupLocationId comes
     * before name. Every field is nullable, so a null value in the reply is kept as null rather
     * than failing the parse.
     */
    data class Location1(
        val id: Int?,
        val pickupLocationId: String?,
        val name: String?,
        val address: String?,
        val city: String?,
        val state: String?,
        val zip: String?,
        val pickupSiblingEnabled: Boolean?,
        val pickupSiblingSite: SiteInfo?,
        val site: SiteInfo?,
        val active: Boolean?,
        val serviceType: ServiceType?,
        val storeNumber: String?,
        val pickupPointType: String?,
        val minimumOrderForCheckout: Int?,
        val priceZone: Int?,
        val ecommStoreId: Int?
    )
}
