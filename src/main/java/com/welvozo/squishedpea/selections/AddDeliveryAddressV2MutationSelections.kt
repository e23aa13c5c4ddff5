/*
 * Describes the response shape of the addDeliveryAddressV2 mutation, whose root field returns
 * AddressValidationResult and may resolve to one of three concrete types. The root field passes
 * the deliveryAddress and userConfirmed variables. validationSelections always asks for
 * __typename, code and msg, then attaches one fragment per concrete type. Each fragment pulls in
 * its own field list, and two of those nest a further list of objects, so the lists are declared
 * leaf-first before the properties that reference them.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.AddressValidationResult
import com.welvozo.squishedpea.type.CorrectedInfo
import com.welvozo.squishedpea.type.DeliveryAddressInfo
import com.welvozo.squishedpea.type.GraphQLString

object AddDeliveryAddressV2MutationSelections {
    /**
     * These fields are read only when __typename is AddressResult. responseId appears here and in
     * CorrectedStreet, but not in CorrectedCityState.
     */
    val addressResultFields = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "responseId",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * Sub-fields of each CorrectedInfo element. The list is declared before correctedStreetFields,
     * which nests it.
     */
    val correctedInfoFields = listOf(
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "field",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * Fields for the CorrectedStreet case. code and msg repeat the ones selected outside the
     * fragments. correctedInfo is a list, so every element carries its own result and field.
     */
    val correctedStreetFields = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "responseId",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "correctedInfo",
            type = CorrectedInfo.type.list(),
        )
        .apply { selections(correctedInfoFields) }
        .build(),
    )

    /**
     * City and state of each DeliveryAddressInfo entry in the info list of the CorrectedCityState
     * case.
     */
    val infoFields = listOf(
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "state",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * Fields for CorrectedCityState. Unlike the other two cases, it has no responseId, and it
     * returns its entries as info rather than correctedInfo.
     */
    val correctedCityStateFields = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "info",
            type = DeliveryAddressInfo.type.list(),
        )
        .apply { selections(infoFields) }
        .build(),
    )

    /**
     * __typename is non-null and decides which fragment applies. For example, a response with
     * __typename CorrectedStreet gets code and msg from the top level plus result, responseId and
     * correctedInfo from the second fragment, while the other two fragments contribute nothing.
     * Each fragment lists exactly one possible type, equal to its type condition.
     */
    val validationSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "AddressResult",
            possibleTypes = listOf(
                "AddressResult",
            ),
        )
        .apply { selections(addressResultFields) }
        .build(),
        CompiledFragment.Builder(
            typeCondition = "CorrectedStreet",
            possibleTypes = listOf(
                "CorrectedStreet",
            ),
        )
        .apply { selections(correctedStreetFields) }
        .build(),
        CompiledFragment.Builder(
            typeCondition = "CorrectedCityState",
            possibleTypes = listOf(
                "CorrectedCityState",
            ),
        )
        .apply { selections(correctedCityStateFields) }
        .build(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "addDeliveryAddressV2",
            type = AddressValidationResult.type,
        )
        .apply {
            // Both values come from operation variables, so userConfirmed travels in the same call
            // as the address it applies to.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "deliveryAddress",
                    value = CompiledVariable("deliveryAddress"),
                ).build(),
                CompiledArgument.Builder(
                    name = "userConfirmed",
                    value = CompiledVariable("userConfirmed"),
                ).build(),
            ))
            selections(validationSelections)
        }
        .build()
    )

}
