/*
 * Supplies FontFamilyStore objects, building a new one on each get() call from whatever map the
 * injected provider returns at that moment.
 */
package com.raltetia.core.utilities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FontFamilyStore_Factory implements Factory<FontFamilyStore> {
  public final Provider<Map> mapProvider;

  public FontFamilyStore_Factory(Provider<Map> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public FontFamilyStore get() {
    // The map is fetched here, not when the factory is constructed.
    return new FontFamilyStore(mapProvider.get());
  }
}
