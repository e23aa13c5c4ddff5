package com.welvozo.squishedpea.graphql

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.AuthenticateMutation
import com.welvozo.squishedpea.GetSiteConfigQuery
import com.welvozo.squishedpea.GetUserProfileQuery
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.type.ServiceType
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import standin.server.StandInServer

/**
 * The rules the generated adapters rest on, through operations the app sends (sign-in and its profile, the
 * start screen's site config), by the GraphQL client as NetworkModule builds it, against the stand-in's store.
 */
class ResponseRulesTest {
    private lateinit var server: StandInServer
    private lateinit var client: ApolloClient
    private var token: String? = null

    @Before
    fun setUp() {
        server = StandInServer.start()
        System.setProperty(NetworkModule.SERVER_URL_PROPERTY, server.baseUrl)
        // The session token on each request, as the app's GraphqlInterceptor adds it.
        val interceptor = Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }
        client = NetworkModule().getServerClient(interceptor, Authenticator.NONE)
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun profileListKeepsNullAndUnknownEntriesAndOmittedKeysReadAsNull() = runBlocking {
        // Pat's store offers pickup, a type its record lost, and a type this app version doesn't know.
        val pat = server.db.users.first { it.login == "pat@example.com" }
        server.db.store(pat.storeId)!!.serviceTypes = listOf("P", null, "Z")
        token = client.mutation(AuthenticateMutation("pat@example.com", "Secret123!", "", false)).execute()
            .dataAssertNoErrors.authenticate!!.gqlToken

        val profile = client.query(GetUserProfileQuery()).execute().dataAssertNoErrors.userProfile!!

        assertEquals(pat.email, profile.email)
        assertEquals(listOf(ServiceType.P, null, ServiceType.UNKNOWN__), profile.refData!!.availableServiceTypes)
        // The server sends only the default location's type (null: her store offers several), store, zip and
        // click-and-collect flag: the other keys read as null.
        val default = profile.refData!!.customerDefaultDeliveryServiceLocation!!
        assertNull(default.serviceType)
        assertEquals(false, default.clickAndCollect)
        assertEquals(pat.storeId, default.serviceLocationId)
        assertEquals(server.db.store(pat.storeId)!!.zip, default.zip)
        assertNull(default.city)
    }

    @Test
    fun siteConfigJsonScalarKeepsTheStoresValuesAndTypes() = runBlocking {
        val siteConfig = client.query(GetSiteConfigQuery()).execute().dataAssertNoErrors.siteConfig!!

        assertEquals(server.baseUrl, siteConfig.domain)
        assertEquals("Pea Card", (siteConfig.brand as Map<*, *>)["cardName"])
        assertEquals(false, (siteConfig.feature as Map<*, *>)["allSpecials"])
    }
}
