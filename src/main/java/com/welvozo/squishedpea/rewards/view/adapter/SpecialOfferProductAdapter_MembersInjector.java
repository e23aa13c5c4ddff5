/*
 * Meets the MembersInjector contract for SpecialOfferProductAdapter. The adapter has no injected
 * fields, so injectMembers does nothing with the instance.
 */
package com.welvozo.squishedpea.rewards.view.adapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SpecialOfferProductAdapter_MembersInjector implements MembersInjector<SpecialOfferProductAdapter> {
  @Override
  public void injectMembers(SpecialOfferProductAdapter instance) {
    // No members to inject.
  }
}
