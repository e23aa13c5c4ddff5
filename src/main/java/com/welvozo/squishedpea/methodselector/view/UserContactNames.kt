package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.login.helper.User

/** The pickup contact as the profile gives it: the shopper's name and phone number. */
internal data class CustomerAddress(val firstName: String?, val lastName: String?, val telephone: String?)

internal val User.Profile.customerAddress: CustomerAddress
    get() = CustomerAddress(firstName, lastName, phoneNumber.ifEmpty { null })

/** A location's site id is its site's code. */
internal val com.welvozo.squishedpea.type.SiteInfo.siteId: String
    get() = rawValue
