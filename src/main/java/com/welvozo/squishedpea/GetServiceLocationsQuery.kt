/*
 * Describes a GraphQL query that finds service locations for a zip code, an Opco value and a
 * service type through an Apollo client. Callers build it through the three-argument constructor,
 * which fixes customerType. The variables adapter then writes all four declared variables from
 * this object's properties. The reply passes through the response adapter into Data,
 * ServiceLocations, Location and Location1, and rootField gives the same selection tree to
 * Apollo's cache layer.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetServiceLocationsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetServiceLocationsQuery_VariablesAdapter
import com.welvozo.squishedpea.type.Opco
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.ShortCustomerType
import com.welvozo.squishedpea.type.SiteInfo

/**
 * Because customerType is a constructor property, it takes part in equals, hashCode and toString,
 * even though public callers cannot choose it.
 */
data class GetServiceLocationsQuery private constructor(
    val zip: String,
    val customerType: ShortCustomerType,
    val opco: Opco,
    val serviceType: ServiceType
) : Query<GetServiceLocationsQuery.Data> {
  // The customer type is always sent as ShortCustomerType.C.
  constructor(zip: String, opco: Opco, serviceType: ServiceType) : this(zip, ShortCustomerType.C, opco, serviceType)

  /**
   * Must equal OPERATION_ID below, so any change to document() needs both strings updated
   * together.
   */
  override fun id(): String = "fb1250ad798b49b12624b0cefc4559a422cf36cf163bee1ad047e7cd7d5e7420"
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetServiceLocationsQuerySelections.serviceLocationsField)
  .build()


  override fun name(): String = "getServiceLocations"

  /**
   * All four variables are declared non-null, matching the non-null Kotlin properties. This
   * selection lists name before pickupLocationId, and Location1 follows that order.
   */
  override fun document(): String =
          "query getServiceLocations(\$zip: String!, \$customerType: ShortCustomerType!, \$opco: Opco!, \$serviceType: ServiceType!) { serviceLocations(zip: \$zip, customerType: \$customerType, opco: \$opco, serviceType: \$serviceType) { locations { location { id name pickupLocationId address city state zip pickupSiblingEnabled pickupSiblingSite site active serviceType storeNumber pickupPointType minimumOrderForCheckout priceZone ecommStoreId } distance } } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
          GetServiceLocationsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

  /**
   * obj() wraps the response adapter so that it reads the JSON object under data into Data.
   */
  override fun adapter(): ObjectAdapter<Data> = GetServiceLocationsQuery_ResponseAdapter.Data.obj()

  companion object {
    const val OPERATION_ID: String = "fb1250ad798b49b12624b0cefc4559a422cf36cf163bee1ad047e7cd7d5e7420"
  }

  data class Data(
    val serviceLocations: ServiceLocations?
  ) : Query.Data

  /**
   * Each list element is non-null here, unlike in the by-ID query, so a null entry inside
   * locations cannot be represented in this type.
   */
  data class ServiceLocations(
    val locations: List<Location>?
  )

  data class Location(
    val location: Location1?,
    val distance: Double?
  )

  data class Location1(
    val id: Int?,
    val name: String?,
    val pickupLocationId: String?,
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
