/*
 * Builds a CouponListViewModel on each call to get, asking each of the five Dagger providers for
 * its dependency at that moment rather than holding instances itself.
 */
package com.welvozo.squishedpea.save.viewmodel

import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.CouponClipPersistenceDataHelper
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.shop.helper.ShoppingList

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CouponListViewModel_Factory(
  private val repositoryProvider: Provider<SaveRepository>,
  private val userProvider: Provider<User>,
  private val helperProvider: Provider<CouponClipPersistenceDataHelper>,
  private val listProvider: Provider<ShoppingList>,
  private val locationProvider: Provider<ServiceLocation>
) : Factory<CouponListViewModel> {
  /**
   * Provider order must match the view model's constructor, which takes its arguments by position;
   * whether each call gets new dependencies is up to the providers' scopes.
   */
  override fun `get`(): CouponListViewModel {
    return CouponListViewModel(repositoryProvider.get(), userProvider.get(), helperProvider.get(),
        listProvider.get(), locationProvider.get())
  }
}
