/*
 * Describes the argument-free getUserProfile GraphQL query, which fetches one userProfile object
 * with its addresses, delivery address and reference data. An Apollo client builds the request
 * from id(), name() and document(), calls serializeVariables (which writes nothing here), and
 * decodes the JSON reply through adapter() into Data, UserProfile and the nested address and
 * reference-data classes. rootField() gives the same selection tree to the normalized cache. The
 * class holds no state, so any two instances are interchangeable.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetUserProfileQuery_ResponseAdapter
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.ShortCustomerType

class GetUserProfileQuery : Query<GetUserProfileQuery.Data> {
  override fun adapter(): ObjectAdapter<Data> =
    GetUserProfileQuery_ResponseAdapter.Data.obj(false)

  /**
   * id() supplies the operation identifier that persisted-query requests can send in place of the
   * full document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The query declares no variables, so the writer is left untouched.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
  }

  /**
   * With no fields to compare, equality goes by class alone, so every GetUserProfileQuery equals
   * every other; hashCode below hashes the class to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
  /**
   * Builds the compiled root selection for the normalized cache; its selections must stay in step
   * with the fields in OPERATION_DOCUMENT, or cached and fetched shapes diverge.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetUserProfileQuerySelections.userProfileFields)
  .build()


  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "ff268995569799e854cb86e0cf60a66e1ad0cd307b649aed8b9d04d24ee1d586"

    const val OPERATION_NAME: String = "getUserProfile"

    /**
     * The raw string is indented in the source; trimIndent drops the blank first and last lines
     * and the common leading whitespace, leaving the one-line query.
     */
    val OPERATION_DOCUMENT: String =
      """
      query getUserProfile { userProfile { firstName lastName hasEBT email handle userId buddyEmail opco userType currentOrderId cardNumber preferredPaymentMethod addresses { addressLine1 addressLine2 } deliveryAddress { addressId firstName lastName addressLine1 addressLine2 city state zip phone deliveryInstructions } refData { availableServiceTypes customerDefaultDeliveryServiceLocation { serviceType storeId city zip serviceLocationId clickAndCollect } } } }
      """.trimIndent()
  }

  /**
   * userProfile is nullable, so a reply without a profile decodes to Data(null) rather than
   * failing.
   */
  data class Data(
    val userProfile: UserProfile?,
  ) : Query.Data

  /**
   * firstName, lastName, email, handle, userId and cardNumber are non-null in the schema.
   */
  data class UserProfile(
    val firstName: String,
    val lastName: String,
    val hasEBT: Boolean?,
    val email: String,
    val handle: String,
    val userId: String,
    val buddyEmail: String?,
    val opco: String?,
    val userType: ShortCustomerType?,
    val currentOrderId: String?,
    val cardNumber: String,
    val preferredPaymentMethod: PaymentMethod?,
    val addresses: List<Address?>?,
    val deliveryAddress: DeliveryAddress?,
    val refData: RefData?,
  )

  /**
   * Both lines are nullable, and the enclosing addresses list may itself be null or hold null
   * entries (List<Address?>?).
   */
  data class Address(
    val addressLine1: String?,
    val addressLine2: String?,
  )

  data class DeliveryAddress(
    val addressId: Int?,
    val firstName: String?,
    val lastName: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val phone: String?,
    val deliveryInstructions: String?,
  )

  /**
   * availableServiceTypes is a nullable list whose ServiceType entries may also be null; the
   * default location carries the store and service location ids as Int?.
   */
  data class RefData(
    val availableServiceTypes: List<ServiceType?>?,
    val customerDefaultDeliveryServiceLocation: CustomerDefaultDeliveryServiceLocation?,
  )

  data class CustomerDefaultDeliveryServiceLocation(
    val serviceType: ServiceType?,
    val storeId: Int?,
    val city: String?,
    val zip: String?,
    val serviceLocationId: Int?,
    val clickAndCollect: Boolean?,
  )
}
