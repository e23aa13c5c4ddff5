package com.welvozo.squishedpea.methodselector.viewmodel

import com.welvozo.squishedpea.AddPickupContactInfoMutation

/** The saved contact as the contact view model reads it: present when the server took it. */
internal val AddPickupContactInfoMutation.AddPickupContactInfo.contactInfo: String?
    get() = code.takeIf { result == "success" }
