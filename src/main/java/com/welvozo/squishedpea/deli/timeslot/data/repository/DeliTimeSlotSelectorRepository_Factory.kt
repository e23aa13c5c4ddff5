/*
 * Dagger factory that builds a DeliTimeSlotSelectorRepository on each get call from three sources:
 * a new remote data source from its factory, the user from a provider, and the dispatcher from
 * DispatcherModule's IO dispatcher factory.
 */
package com.welvozo.squishedpea.deli.timeslot.data.repository

import com.welvozo.squishedpea.application.di.DispatcherModule_ProvidesIoDispatcherFactory
import com.welvozo.squishedpea.deli.timeslot.data.DeliTimeSlotRemoteDataSource_Factory
import com.welvozo.squishedpea.login.helper.User
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
class DeliTimeSlotSelectorRepository_Factory(
    private val remoteDataSourceProvider: DeliTimeSlotRemoteDataSource_Factory,
    private val userProvider: Provider<User>,
    private val dispatcherProvider: DispatcherModule_ProvidesIoDispatcherFactory
) : Factory<DeliTimeSlotSelectorRepository> {

    /**
     * Arguments follow constructor order, and each call asks every source again rather than
     * keeping an earlier instance.
     */
    override fun `get`() = DeliTimeSlotSelectorRepository(
        remoteDataSourceProvider.`get`(),
        userProvider.`get`(),
        dispatcherProvider.`get`()
    )
}
