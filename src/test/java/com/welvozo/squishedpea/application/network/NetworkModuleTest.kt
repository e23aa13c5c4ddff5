/*
 * Builds the app's ApolloClient through NetworkModule.getServerClient after pointing the server
 * URL property at a freshly started StandInServer, then sends the service locations query over it.
 * An interceptor records each request URL in sentTo, so a test can check exactly where calls went.
 * setUp must set the property before the client is built. tearDown closes the client, stops the
 * server and clears the property.
 */
package com.welvozo.squishedpea.application.network

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.type.Opco
import com.welvozo.squishedpea.type.ServiceType
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import standin.server.StandInServer

/** The app's GraphQL client, built by NetworkModule from the one URL setting, against the stand-in server. */
class NetworkModuleTest {
    private lateinit var server: StandInServer
    private lateinit var client: ApolloClient
    /**
     * One entry per HTTP request, in the order sent.
     */
    private val sentTo = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StandInServer.start()
        System.setProperty(NetworkModule.SERVER_URL_PROPERTY, server.baseUrl)
        // GraphqlInterceptor is not in the build yet: an interceptor in its place that notes where calls go.
        val interceptor = Interceptor { chain -> sentTo += chain.request().url.toString(); chain.proceed(chain.request()) }
        client = NetworkModule().getServerClient(interceptor, Authenticator.NONE)
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun serviceLocationsComeFromTheConfiguredServer() = runBlocking {
        val response = client.query(GetServiceLocationsQuery("04101", Opco.HNFD, ServiceType.P)).execute()

        assertFalse(response.hasErrors())
        val locations = response.data!!.serviceLocations!!.locations!!
        assertTrue(locations.isNotEmpty())
        assertTrue(locations.all { it.location!!.serviceType == ServiceType.P })
        // Exactly one request was sent, and it went to the server's base URL plus /graphql.
        assertEquals(listOf("${server.baseUrl}/graphql"), sentTo)
    }

    @Test
    fun aWrongZipComesBackAsAGraphqlError() = runBlocking {
        // The server answers the two-digit zip with a GraphQL error rather than a transport
        // failure, so execute returns normally with errors set and data null.
        val response = client.query(GetServiceLocationsQuery("12", Opco.HNFD, ServiceType.P)).execute()

        assertTrue(response.hasErrors())
        assertNull(response.data)
        assertEquals("Please enter a valid zip code", response.errors!!.first().message)
    }
}
