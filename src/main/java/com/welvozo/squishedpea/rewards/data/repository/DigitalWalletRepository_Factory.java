/*
 * Dagger factory that builds a new DigitalWalletRepository on each get().
 */
package com.welvozo.squishedpea.rewards.data.repository;

import com.welvozo.squishedpea.rewards.data.remotedatasource.DigitalWalletRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DigitalWalletRepository_Factory implements Factory<DigitalWalletRepository> {
  public final Provider<DigitalWalletRemoteDataSource> remoteDataSourceProvider;

  public DigitalWalletRepository_Factory(
      dagger.internal.Provider<DigitalWalletRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public final DigitalWalletRepository get() {
    // Unlike the client factories, this one fetches the data source eagerly from its provider when
    // the repository is built, without a DoubleCheck.lazy wrapper.
    return new DigitalWalletRepository(remoteDataSourceProvider.get());
  }
}
