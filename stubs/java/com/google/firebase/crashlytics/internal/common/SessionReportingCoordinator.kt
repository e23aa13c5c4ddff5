// Stand-in for Crashlytics' coordinator of report sending (Crashlytics is not served).
package com.google.firebase.crashlytics.internal.common

class SessionReportingCoordinator
