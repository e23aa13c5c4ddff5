/*
 * Dagger factory for the web view client, which has no dependencies. One shared factory instance
 * is created lazily, and each get call builds a new client.
 */
package com.welvozo.squishedpea.globalwebview.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GlobalWebViewClient_Factory implements Factory<GlobalWebViewClient> {
  @Override
  public GlobalWebViewClient get() {
    return newInstance();
  }

  public static GlobalWebViewClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlobalWebViewClient newInstance() {
    return new GlobalWebViewClient();
  }

  // Holder class, so the single factory is created only when create first reads it.
  private static final class InstanceHolder {
    private static final GlobalWebViewClient_Factory INSTANCE = new GlobalWebViewClient_Factory();
  }
}
