/*
 * Describes one GraphQL query that, for a communication input and card number, returns a list of
 * subscription entries and maps the reply onto value classes. Each entry is either phone-based,
 * carrying phone numbers, or email-based. Apollo writes the two variables through
 * serializeVariables, sends the document or OPERATION_ID, and decodes the reply through adapter()
 * into Data. Each entry keeps its __typename plus one nullable holder per inline fragment, so
 * readers branch on the type or null-check both holders.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CommunicationPreferencesV2Query_ResponseAdapter
import com.welvozo.squishedpea.adapter.CommunicationPreferencesV2Query_VariablesAdapter
import com.welvozo.squishedpea.type.CommunicationInput
import com.welvozo.squishedpea.type.Mode

/**
 * This query retrieves the users general contact preferences.
 */
class CommunicationPreferencesV2Query(
  val communicationInput: CommunicationInput,
  val cardNumber: String
) : Query<CommunicationPreferencesV2Query.Data> {
  /**
   * Gives Apollo the compiled selection tree rooted at a "data" field of the schema's Query type,
   * so the reply can be walked without parsing the document.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CommunicationPreferencesV2QuerySelections.__root)
  .build()

  /**
   * The lower-case first letter matches the operation name written in OPERATION_DOCUMENT, not the
   * class name.
   */
  override fun name(): String  = "communicationPreferencesV2"

  override fun id(): String  = OPERATION_ID

  override fun document(): String  = OPERATION_DOCUMENT

  /**
   * obj(false) wraps the generated Data adapter without buffering the JSON object first.
   */
  override fun adapter(): ObjectAdapter<Data>  = CommunicationPreferencesV2Query_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so the generated adapter can write communicationInput and cardNumber
    // from it.
    CommunicationPreferencesV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommunicationPreferencesV2Query) return false
    if (communicationInput !== other.communicationInput) return false
    if (cardNumber != other.cardNumber) return false
    return true
  }

  /**
   * Worked number: if communicationInput hashes to 2 and cardNumber to 5, the result is 31 * 2 + 5
   * = 67.
   */
  override fun hashCode(): Int  = 31 * communicationInput.hashCode() + cardNumber.hashCode()

  override fun toString(): String  = "CommunicationPreferencesV2Query(communicationInput=$communicationInput, cardNumber=$cardNumber)"

  /**
   * null and an empty list are distinct values here: null hashes to 0, an empty list to 1, and
   * they compare unequal.
   */
  class Data(val communicationPreferencesV2: List<CommunicationPreferencesV2>?) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (communicationPreferencesV2 != other.communicationPreferencesV2) return false
      return true
    }

    override fun hashCode(): Int  = communicationPreferencesV2?.hashCode() ?: 0

    override fun toString(): String  = "Data(communicationPreferencesV2=$communicationPreferencesV2)"
  }

  /**
   * typename records which concrete type the server sent. The two holders are filled from the
   * matching "... on PhoneAlertSubscription" and "... on EmailAlertSubscription" selections, so
   * both must be treated as possibly null.
   */
  class CommunicationPreferencesV2(
    val typename: String,
    val onPhoneAlertSubscription: OnPhoneAlertSubscription?,
    val onEmailAlertSubscription: OnEmailAlertSubscription?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CommunicationPreferencesV2) return false
      if (typename != other.typename) return false
      if (onPhoneAlertSubscription != other.onPhoneAlertSubscription) return false
      if (onEmailAlertSubscription != other.onEmailAlertSubscription) return false
      return true
    }

    /**
     * Nests the hash as 31 * (31 * h(typename) + h(phone)) + h(email), where a null holder
     * contributes 0.
     */
    override fun hashCode(): Int  = 31 * (31 * typename.hashCode() + (onPhoneAlertSubscription?.hashCode()
        ?: 0)) + (onEmailAlertSubscription?.hashCode() ?: 0)

    override fun toString(): String  = "CommunicationPreferencesV2(__typename=$typename, onPhoneAlertSubscription=$onPhoneAlertSubscription, onEmailAlertSubscription=$onEmailAlertSubscription)"
  }

  /**
   * Fields follow the PhoneAlertSubscription fragment in the document. name uses the same
   * CommunicationInput type as the query's input variable.
   */
  class OnPhoneAlertSubscription(
    val name: CommunicationInput?,
    val active: Boolean?,
    val mode: Mode?,
    val primaryPhone: String?,
    val secondaryPhone: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnPhoneAlertSubscription) return false
      if (name !== other.name) return false
      if (active != other.active) return false
      if (mode != other.mode) return false
      if (primaryPhone != other.primaryPhone) return false
      if (secondaryPhone != other.secondaryPhone) return false
      return true
    }

    /**
     * Five-step 31 chain where each null field adds 0, so an entry with every field null hashes to
     * 0.
     */
    override fun hashCode(): Int  = 31 * (31 * (31 * (31 * (name?.hashCode() ?: 0) + (active?.hashCode()
        ?: 0)) + (mode?.hashCode() ?: 0)) + (primaryPhone?.hashCode() ?: 0)) +
        (secondaryPhone?.hashCode() ?: 0)

    override fun toString(): String  = "OnPhoneAlertSubscription(name=$name, active=$active, mode=$mode, primaryPhone=$primaryPhone, secondaryPhone=$secondaryPhone)"
  }

  /**
   * Email entries carry the same name, active and mode as phone entries but no phone numbers.
   */
  class OnEmailAlertSubscription(
    val name: CommunicationInput?,
    val active: Boolean?,
    val mode: Mode?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnEmailAlertSubscription) return false
      if (name !== other.name) return false
      if (active != other.active) return false
      if (mode != other.mode) return false
      return true
    }

    /**
     * Worked number: with name and mode null and active true, Boolean true hashes to 1231, giving
     * 31 * (31 * 0 + 1231) + 0 = 38161.
     */
    override fun hashCode(): Int  = 31 * (31 * (name?.hashCode() ?: 0) + (active?.hashCode() ?: 0)) + (mode?.hashCode() ?: 0)

    override fun toString(): String  = "OnEmailAlertSubscription(name=$name, active=$active, mode=$mode)"
  }

  companion object {
    /**
     * Fixed identifier returned by id(); Apollo can send it in place of the document text, so it
     * stays paired with OPERATION_DOCUMENT.
     */
    val OPERATION_ID: String  = "68ff019897a25d292b3e50cb1335cd881eef939aacf17b9c817b4526dba5d60f"

    /**
     * Escaped '$' signs stay literal; both inline fragments here must line up with the holder
     * classes and the response adapter.
     */
    val OPERATION_DOCUMENT: String  = "query communicationPreferencesV2(\$communicationInput: CommunicationInput!, \$cardNumber: String!) { communicationPreferencesV2(communicationInput: \$communicationInput, cardNumber: \$cardNumber) { __typename ... on PhoneAlertSubscription { name active mode primaryPhone secondaryPhone } ... on EmailAlertSubscription { name active mode } } }"
  }
}
