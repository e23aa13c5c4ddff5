// Stand-in (the Firebase SDKs are not served): the receiver the app reads `Firebase.analytics` from.
package com.google.firebase

object Firebase
