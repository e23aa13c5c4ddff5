package com.welvozo.squishedpea.timeslot.view

import com.welvozo.squishedpea.login.helper.User

/** Signed in is the user's logged-in state. */
internal val User.isSignedIn: Boolean
    get() = isLoggedIn
