// Stand-in for Crashlytics' native crash component (Crashlytics is not served).
package com.google.firebase.crashlytics.internal

interface CrashlyticsNativeComponent
