/*
 * Describes the compiled field tree for the user profile query: userProfile takes no arguments and
 * returns a Profile whose scalars sit beside three nested objects, addresses, deliveryAddress and
 * refData. refData nests one more level, the customer's default delivery service location, so the
 * deepest path is userProfile.refData.customerDefaultDeliveryServiceLocation.storeId. Inner lists
 * are declared before the lists that nest them, because the object initializes properties top to
 * bottom.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.type.Profile
import com.welvozo.squishedpea.type.ProfileRefData
import com.welvozo.squishedpea.type.ServiceLocation
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.ShortCustomerType
import com.welvozo.squishedpea.type.UserAddress

import helpers.FieldFactory

object GetUserProfileQuerySelections {
    /**
     * Only the two address lines are read for each entry of the addresses list; city, zip and the
     * other fields are requested only for deliveryAddress.
     */
    val addressFields = listOf(
        CompiledField.Builder(
            name = "addressLine1",
            type = GraphQLString.type
        ).build(),
        FieldFactory.buildField(
            "addressLine2",
            GraphQLString.type
        )
    )

    /**
     * Full address for the single delivery address, including contact name, phone and delivery
     * instructions; every field is nullable, the Int addressId included.
     */
    val deliveryAddressFields = listOf(
        CompiledField.Builder(
            name = "addressId",
            type = GraphQLInt.type
        ).build(),
        FieldFactory.buildField(
            "firstName",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "lastName",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "addressLine1",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "addressLine2",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "city",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "state",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "zip",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "phone",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "deliveryInstructions",
            GraphQLString.type
        )
    )

    /**
     * Default delivery location: serviceType is read as a leaf, storeId and serviceLocationId are
     * Ints, and clickAndCollect is a nullable Boolean.
     */
    val serviceLocationFields = listOf(
        CompiledField.Builder(
            name = "serviceType",
            type = ServiceType.type
        ).build(),
        FieldFactory.buildField(
            "storeId",
            GraphQLInt.type
        ),
        FieldFactory.buildField(
            "city",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "zip",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "serviceLocationId",
            GraphQLInt.type
        ),
        CompiledField.Builder(
            name = "clickAndCollect",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * availableServiceTypes is a list of ServiceType with no sub-selection, so each element is
     * read as a leaf value; the location field pulls in serviceLocationFields.
     */
    val refDataFields = listOf(
        CompiledField.Builder(
            name = "availableServiceTypes",
            type = ServiceType.type.list()
        ).build(),
        CompiledField.Builder(
            name = "customerDefaultDeliveryServiceLocation",
            type = ServiceLocation.type
        ).selections(serviceLocationFields).build()
    )

    /**
     * Profile fields: firstName, lastName, email, handle, userId and cardNumber are non-null, with
     * userId typed as GraphQLID, while the rest may be null. addresses and deliveryAddress share
     * the UserAddress type but use different selections, two fields against ten.
     */
    val profileFields = listOf(
        CompiledField.Builder(
            name = "firstName",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "lastName",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "hasEBT",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "email",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "handle",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "userId",
            type = GraphQLID.type.notNull()
        ).build(),
        FieldFactory.buildField(
            "buddyEmail",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "opco",
            GraphQLString.type
        ),
        CompiledField.Builder(
            name = "userType",
            type = ShortCustomerType.type
        ).build(),
        FieldFactory.buildField(
            "currentOrderId",
            GraphQLString.type
        ),
        CompiledField.Builder(
            name = "cardNumber",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "preferredPaymentMethod",
            type = PaymentMethod.type
        ).build(),
        CompiledField.Builder(
            name = "addresses",
            type = UserAddress.type.list()
        ).selections(addressFields).build(),
        CompiledField.Builder(
            name = "deliveryAddress",
            type = UserAddress.type
        ).selections(deliveryAddressFields).build(),
        CompiledField.Builder(
            name = "refData",
            type = ProfileRefData.type
        ).selections(refDataFields).build()
    )

    /**
     * Root selection with no arguments, so no operation variable is bound at this level.
     */
    val userProfileFields = listOf(
        CompiledField.Builder(
            name = "userProfile",
            type = Profile.type
        ).selections(profileFields).build()
    )
}
