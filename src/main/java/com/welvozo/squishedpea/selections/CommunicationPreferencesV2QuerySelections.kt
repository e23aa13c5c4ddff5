/*
 * Describes the communication-preferences query. Its communicationPreferencesV2 field is
 * polymorphic, so the selection asks for __typename plus one inline fragment per concrete type.
 * The fields read for a result therefore depend on the type the server reports. The arguments come
 * from the communicationInput and cardNumber variables.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.CommunicationPreferencesV2
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLString

object CommunicationPreferencesV2QuerySelections {
  /**
   * Phone subscriptions add primaryPhone and secondaryPhone to the name, Boolean active and mode
   * fields they share with email subscriptions.
   */
  val onPhoneAlertSubscriptionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "active",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "mode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "primaryPhone",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "secondaryPhone",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Email subscriptions carry only the shared name, active and mode fields.
   */
  val onEmailAlertSubscriptionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "active",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "mode",
        type = GraphQLString.type
      ).build()
  )

  /**
   * For a __typename of EmailAlertSubscription only the email fragment matches, giving name,
   * active and mode. PhoneAlertSubscription also gives the two phone numbers, and any other type
   * name returns just __typename.
   */
  val communicationPreferencesV2Fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PhoneAlertSubscription",
        possibleTypes = listOf("PhoneAlertSubscription")
      ).selections(onPhoneAlertSubscriptionFields).build(),
      CompiledFragment.Builder(
        typeCondition = "EmailAlertSubscription",
        possibleTypes = listOf("EmailAlertSubscription")
      ).selections(onEmailAlertSubscriptionFields).build()
  )

  /**
   * Both arguments are bound to operation variables of the same name rather than to literal
   * values.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "communicationPreferencesV2",
        type = CommunicationPreferencesV2.type
      ).arguments(listOf(
        CompiledArgument.Builder("communicationInput", CompiledVariable("communicationInput")).build(),
        CompiledArgument.Builder("cardNumber", CompiledVariable("cardNumber")).build()
      )).selections(communicationPreferencesV2Fields).build()
  )
}
