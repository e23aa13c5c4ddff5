/*
 * Dagger factory that builds a new DeliTimeSlotRemoteDataSource on every get call, asking the
 * ApolloClient provider each time, so client sharing depends on that provider.
 */
package com.welvozo.squishedpea.deli.timeslot.data

import com.apollographql.apollo3.ApolloClient
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
class DeliTimeSlotRemoteDataSource_Factory(
    private val serverClientProvider: Provider<ApolloClient>
) : Factory<DeliTimeSlotRemoteDataSource> {

    override fun `get`() = DeliTimeSlotRemoteDataSource(
        serverClientProvider.`get`()
    )
}
