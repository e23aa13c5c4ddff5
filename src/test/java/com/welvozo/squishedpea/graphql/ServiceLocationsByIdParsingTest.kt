package com.welvozo.squishedpea.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.welvozo.squishedpea.GetServiceLocationsByIdQuery
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SiteInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** One store lookup as the server answers it, read through the operation's own adapters. */
class ServiceLocationsByIdParsingTest {
    private val query = GetServiceLocationsByIdQuery(serviceLocationId = "2345")

    @Test
    fun responseParsesNullableListEntriesAndUnknownEnum() {
        val json = """
            {"data":{"serviceLocations":{"locations":[
              null,
              {"distance":1.5,"location":{"id":12,"pickupLocationId":"PUP-3","name":"Main St",
                "serviceType":"Z","site":"prism","pickupSiblingSite":null,"storeNumber":"0042",
                "active":true}}
            ]}}}
        """.trimIndent()

        val data = query.parseJsonResponse(json, CustomScalarAdapters.Empty).dataAssertNoErrors
        val locations = data.serviceLocations!!.locations!!

        assertEquals(2, locations.size)
        assertNull(locations[0])
        val entry = locations[1]!!
        assertEquals(1.5, entry.distance!!, 0.0)
        val location = entry.location!!
        assertEquals(12, location.id)
        assertEquals("PUP-3", location.pickupLocationId)
        assertEquals("0042", location.storeNumber)
        assertEquals(true, location.active)
        // A value the app doesn't know yet becomes UNKNOWN__ rather than failing the response.
        assertEquals(ServiceType.UNKNOWN__, location.serviceType)
        assertEquals(SiteInfo.prism, location.site)
        assertNull(location.pickupSiblingSite)
        // Keys the server left out stay null.
        assertNull(location.address)
        assertNull(location.zip)
    }

    @Test
    fun nullServiceLocationsIsNotAnError() {
        val response = query.parseJsonResponse("""{"data":{"serviceLocations":null}}""", CustomScalarAdapters.Empty)
        assertNull(response.dataAssertNoErrors.serviceLocations)
    }

    @Test
    fun idScalarVariableIsSentAsString() {
        val writer = MapJsonWriter()
        writer.beginObject()
        query.serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        assertEquals(mapOf("serviceLocationId" to "2345"), writer.root())
    }
}
