/*
 * Wraps the font path map bound to the graph. On each get it reads the map from the
 * InstanceFactory and hands it to CommonModule.fontFamilyStore, so every get builds a new
 * FontFamilyStoreImpl over the same map.
 */
package com.raltetia.core.di

import com.raltetia.common.api.FontFamilyStore
import com.raltetia.core.utilities.FontFamilyStoreImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class CommonModule_FontFamilyStoreFactory(
  private val fontFilePathMapProvider: InstanceFactory<Map<*, *>>
) : Factory<FontFamilyStore> {
  public override fun `get`(): FontFamilyStore = fontFamilyStore(fontFilePathMapProvider.get())

  public companion object {
    public fun create(fontFilePathMapProvider: InstanceFactory<Map<*, *>>): CommonModule_FontFamilyStoreFactory =
        CommonModule_FontFamilyStoreFactory(fontFilePathMapProvider)

    // Callable without a factory instance, when the map is already in hand.
    public fun fontFamilyStore(fontFilePathMap: Map<*, *>): FontFamilyStore {
      val instance = CommonModule.fontFamilyStore(fontFilePathMap)
      return checkNotNull(instance) {
        "Cannot return null from a non-@Nullable @Provides method"
      }
    }
  }
}
