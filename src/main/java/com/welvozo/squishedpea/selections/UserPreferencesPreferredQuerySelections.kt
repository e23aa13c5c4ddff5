/*
 * Describes, for Apollo, a query that reads seven user preferences in one request by selecting
 * userPreference seven times, each with a different fixed preference key as a literal argument.
 * Every child list has the same shape: a non-null name of type UserPreferenceKey and a nullable
 * value of type PdlUserPreferenceType. So each returned preference echoes its key and may lack a
 * value. No argument comes from a variable, so the query needs no input. The per-preference lists
 * sit above userPreferenceSelections because that list embeds them while the object initializes.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.PdlUserPreferenceType
import com.welvozo.squishedpea.type.UserPreference
import com.welvozo.squishedpea.type.UserPreferenceKey

/**
 * Holds one child list per preference plus the root list. The child lists have the same content
 * but are separate vals, so one entry's selection can change without touching the others.
 */
object UserPreferencesPreferredQuerySelections {
    /**
     * Child of the PREFERRED_DELIVERY entry. Its value field is built with CompiledField.Builder,
     * while the six lists below build value through SelectionBuilders. In all seven, the selected
     * name and type are the same.
     */
    val `preferredDeliveryFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "name",
            type = UserPreferenceKey.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = PdlUserPreferenceType.type
        ).build()
    )

    /**
     * Child of the PREFERRED_IN_STORE entry; same name and value pair as the other children.
     */
    val `preferredInStoreFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "name",
            type = UserPreferenceKey.type.notNull()
        ).build(),
        SelectionBuilders.buildCompiledField(name = "value",
                         type = PdlUserPreferenceType.type)
    )

    /**
     * Child of the PREFERRED_PUP entry.
     */
    val `preferredPupFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "name",
            type = UserPreferenceKey.type.notNull()
        ).build(),
        SelectionBuilders.buildCompiledField(name = "value",
                         type = PdlUserPreferenceType.type)
    )

    /**
     * Child of the PICKUP_PHONE_NUMBER entry. name is non-null, so a returned preference object
     * must carry it. value is nullable, so a preference without a value can come back as null.
     */
    val `pickupPhoneNumberFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "name",
            type = UserPreferenceKey.type.notNull()
        ).build(),
        SelectionBuilders.buildCompiledField(name = "value",
                         type = PdlUserPreferenceType.type)
    )

    /**
     * Child of the PICKUP_CAR_TYPE entry.
     */
    val `pickupCarTypeFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "name",
            type = UserPreferenceKey.type.notNull()
        ).build(),
        SelectionBuilders.buildCompiledField(name = "value",
                         type = PdlUserPreferenceType.type)
    )

    /**
     * Child of the PICKUP_CAR_COLOR entry.
     */
    val `pickupCarColorFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "name",
            type = UserPreferenceKey.type.notNull()
        ).build(),
        SelectionBuilders.buildCompiledField(name = "value",
                         type = PdlUserPreferenceType.type)
    )

    /**
     * Child of the PICKUP_CUSTOMER_TOKEN entry.
     */
    val `pickupCustomerTokenFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "name",
            type = UserPreferenceKey.type.notNull()
        ).build(),
        SelectionBuilders.buildCompiledField(name = "value",
                         type = PdlUserPreferenceType.type)
    )

    /**
     * Seven sibling fields share the name userPreference and differ only in their literal
     * preference argument. Apollo's normalized cache keys a field by its name together with its
     * arguments, so the PICKUP_CAR_TYPE and PICKUP_CAR_COLOR entries, for example, are stored as
     * separate cache fields. Adding an eighth preference means declaring one more child list above
     * and one more field here, with its key as the literal argument.
     */
    val `userPreferenceSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "userPreference",
            type = UserPreference.type
        ).selections(
            selections = `preferredDeliveryFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "preference",
                value = "PREFERRED_DELIVERY"
            ).build()
        )).build(),
        CompiledField.Builder(
            name = "userPreference",
            type = UserPreference.type
        ).selections(
            selections = `preferredInStoreFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "preference",
                value = "PREFERRED_IN_STORE"
            ).build()
        )).build(),
        CompiledField.Builder(
            name = "userPreference",
            type = UserPreference.type
        ).selections(
            selections = `preferredPupFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "preference",
                value = "PREFERRED_PUP"
            ).build()
        )).build(),
        CompiledField.Builder(
            name = "userPreference",
            type = UserPreference.type
        ).selections(
            selections = `pickupPhoneNumberFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "preference",
                value = "PICKUP_PHONE_NUMBER"
            ).build()
        )).build(),
        CompiledField.Builder(
            name = "userPreference",
            type = UserPreference.type
        ).selections(
            selections = `pickupCarTypeFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "preference",
                value = "PICKUP_CAR_TYPE"
            ).build()
        )).build(),
        CompiledField.Builder(
            name = "userPreference",
            type = UserPreference.type
        ).selections(
            selections = `pickupCarColorFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "preference",
                value = "PICKUP_CAR_COLOR"
            ).build()
        )).build(),
        CompiledField.Builder(
            name = "userPreference",
            type = UserPreference.type
        ).selections(
            selections = `pickupCustomerTokenFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "preference",
                value = "PICKUP_CUSTOMER_TOKEN"
            ).build()
        )).build()
    )
}
