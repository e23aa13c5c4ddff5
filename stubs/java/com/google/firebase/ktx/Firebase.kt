// Stand-in (the Firebase SDKs are not served): the older ktx receiver of `Firebase.analytics`.
package com.google.firebase.ktx

object Firebase
