/*
 * Holds the title, description, icon resource and service type that one row of the method selector
 * list shows.
 */
package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.type.ServiceType

class MethodSelector(
        val title:String,
        val description:String,
        val iconRes:Int,
        val serviceType: ServiceType
)
