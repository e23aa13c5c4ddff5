package com.welvozo.squishedpea.rewards.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The fragment declares no injected fields, so injecting its members does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class SetupPayByBankFragment_MembersInjector implements MembersInjector<SetupPayByBankFragment> {
  @Override
  public void injectMembers(SetupPayByBankFragment instance) {
    // No members to inject.
  }
}
