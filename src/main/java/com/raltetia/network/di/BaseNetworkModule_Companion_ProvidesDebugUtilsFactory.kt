/*
 * Supplies DebugUtils to the Dagger graph by handing each get() call to a DebugUtilsImpl_Factory,
 * so that factory decides which instance is returned.
 */
package com.raltetia.network.di

import com.raltetia.network.DebugUtils
import com.raltetia.network.DebugUtilsImpl_Factory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class BaseNetworkModule_Companion_ProvidesDebugUtilsFactory(
  private val debugUtilsFactory: DebugUtilsImpl_Factory,
) : Factory<DebugUtils> {
  override fun `get`(): DebugUtils = debugUtilsFactory.get()
}
