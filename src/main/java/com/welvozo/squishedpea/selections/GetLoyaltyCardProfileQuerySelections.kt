/*
 * Compiles the selection tree for a loyalty profile lookup: loyaltyProfile(cardNumber) returns a
 * nullable LoyaltyProfile whose fields include a nested nullable UserAddress object. Every leaf
 * field here is a nullable scalar, so the server may return null for any of them. Fields come from
 * two builders, CompiledField.Builder(...).build() and SelectionBuilders.buildCompiledField(...);
 * both forms yield a CompiledField, as the list types require.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString

public object GetLoyaltyCardProfileQuerySelections {
  /**
   * Leaf fields of the nested address object: name, street lines, city, state, zip and phone, all
   * nullable Strings with no arguments or subselections.
   */
  @JvmField
  public val addressSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "firstName",
        type = GraphQLString.type
      )
      .build(),
      SelectionBuilders.buildCompiledField(
        name = "lastName",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "addressLine1",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "addressLine2",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "city",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "state",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "zip",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "phone",
        type = GraphQLString.type
      )
  )

  /**
   * Only address has subselections, so this list must be declared after addressSelections; the
   * other fields are scalar leaves of String, Boolean or Int type.
   */
  @JvmField
  public val profileSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "address",
        type = com.welvozo.squishedpea.type.UserAddress.type
      )
      .selections(addressSelections)
      .build(),
      SelectionBuilders.buildCompiledField(
        name = "cardNumber",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "email",
        type = GraphQLString.type
      ),
      CompiledField.Builder(
        name = "fuelRewardsOptIn",
        type = GraphQLBoolean.type
      )
      .build(),
      SelectionBuilders.buildCompiledField(
        name = "login",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "houseHoldId",
        type = GraphQLString.type
      ),
      SelectionBuilders.buildCompiledField(
        name = "storeNumber",
        type = GraphQLString.type
      ),
      CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type
      )
      .build(),
      SelectionBuilders.buildCompiledField(
        name = "termsAndConditionsAccepted",
        type = GraphQLBoolean.type
      )
  )

  /**
   * The root field; cardNumber is read from the operation variables, so the same selection serves
   * any card number passed in.
   */
  @JvmField
  public val loyaltyProfileSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "loyaltyProfile",
        type = com.welvozo.squishedpea.type.LoyaltyProfile.type
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "cardNumber",
          value = CompiledVariable("cardNumber")
        )
        .build()
      ))
      .selections(profileSelections)
      .build()
  )
}
