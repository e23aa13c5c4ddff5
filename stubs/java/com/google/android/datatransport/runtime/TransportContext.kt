// Stand-in for the data transport's destination of events: the backend name.
package com.google.android.datatransport.runtime

data class TransportContext(val backendName: String)
