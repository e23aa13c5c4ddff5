/*
 * Describes, as Apollo compiled selections, the response shape of the updateDeliveryAddressV2
 * mutation. It has one root field that takes three variables and returns an
 * AddressValidationResult, and the object's concrete type decides which extra fields are read. The
 * lists are built bottom-up as vals, and object properties initialize top to bottom. So each
 * nested list must be declared above the val that embeds it. The root list at the bottom is the
 * entry point, and the other lists are its pieces.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.AddressValidationResult
import com.welvozo.squishedpea.type.CorrectedInfo
import com.welvozo.squishedpea.type.DeliveryAddressInfo
import com.welvozo.squishedpea.type.GraphQLString

/**
 * Holds only immutable lists, built once when the object is first accessed; nothing here is
 * rebuilt per request.
 */
object UpdateDeliveryAddressV2MutationSelections {
    /**
     * Read only when the returned object's runtime type is AddressResult, through the first
     * fragment in updateDeliveryAddressV2Fields. Its code and msg repeat the two fields already
     * selected unconditionally at the parent level. Identical scalar selections at one level merge
     * into a single response key, so they do not produce duplicate values.
     */
    val `addressResultSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField(name = "msg",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "result",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "responseId",
                         type = GraphQLString.type)
    )

    /**
     * Selection applied to each element of the correctedInfo list in correctedStreetSelections.
     * The list type sits on the parent field, so these two scalars are read once per element.
     */
    val `correctedInfoFields`: List<CompiledField>  = listOf(
        SelectionBuilders.buildCompiledField(name = "result",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "field",
                         type = GraphQLString.type)
    )

    /**
     * Used under the CorrectedStreet fragment. It repeats the AddressResult fields and adds the
     * nested correctedInfo list. That list is built with list() and no notNull, so the server may
     * return null for it as well as an empty list.
     */
    val `correctedStreetSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField(name = "result",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "msg",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "responseId",
                         type = GraphQLString.type),
        CompiledField.Builder(
            name = "correctedInfo",
            type = CorrectedInfo.type.list()
        ).selections(
            selections = `correctedInfoFields`
        ).build()
    )

    /**
     * Read from each element of the info list in correctedCityStateSelections, giving one city and
     * state pair per element.
     */
    val `deliveryAddressInfoFields`: List<CompiledField>  = listOf(
        SelectionBuilders.buildCompiledField(name = "city",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "state",
                         type = GraphQLString.type)
    )

    /**
     * CorrectedCityState branch. Unlike the other two branches it selects no responseId, so code
     * reading this type's result must not expect that key.
     */
    val `correctedCityStateSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField(name = "result",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "msg",
                         type = GraphQLString.type),
        CompiledField.Builder(
            name = "info",
            type = DeliveryAddressInfo.type.list()
        ).selections(
            selections = `deliveryAddressInfoFields`
        ).build()
    )

    /**
     * Typed as CompiledSelection because it mixes plain fields with fragments. __typename is the
     * only non-null field here, and it must stay: Apollo uses it to decide which fragment applies.
     * For example, a response with __typename "CorrectedStreet" yields __typename, code and msg
     * plus the five CorrectedStreet fields, and the other two fragments are skipped. Each fragment
     * lists exactly one possible type, so an object of any other type gets only the three shared
     * fields.
     */
    val `updateDeliveryAddressV2Fields`: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        SelectionBuilders.buildCompiledField(name = "code",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "msg",
                         type = GraphQLString.type),
        CompiledFragment.Builder(
            typeCondition = "AddressResult",
            possibleTypes = listOf("AddressResult")
        ).selections(
            selections = `addressResultSelections`
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CorrectedStreet",
            possibleTypes = listOf("CorrectedStreet")
        ).selections(
            selections = `correctedStreetSelections`
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CorrectedCityState",
            possibleTypes = listOf("CorrectedCityState")
        ).selections(
            selections = `correctedCityStateSelections`
        ).build()
    )

    /**
     * Entry point for the mutation. Each CompiledVariable holds only a variable name, and the
     * value is looked up by that name when the arguments are resolved. So addressId,
     * deliveryAddress and userConfirmation must match the operation's variable names exactly.
     */
    val `updateDeliveryAddressV2Selections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "updateDeliveryAddressV2",
            type = AddressValidationResult.type
        ).selections(
            selections = `updateDeliveryAddressV2Fields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "addressId",
                value = CompiledVariable("addressId")
            ).build(),
            CompiledArgument.Builder(
                name = "deliveryAddress",
                value = CompiledVariable("deliveryAddress")
            ).build(),
            CompiledArgument.Builder(
                name = "userConfirmation",
                value = CompiledVariable("userConfirmation")
            ).build()
        )).build()
    )
}
