/*
 * Meets the MembersInjector contract for BonusOfferDetailsQualifyingAdapter, which has no injected
 * fields, so injectMembers leaves the instance unchanged.
 */
package com.welvozo.squishedpea.rewards.view.adapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BonusOfferDetailsQualifyingAdapter_MembersInjector implements MembersInjector<BonusOfferDetailsQualifyingAdapter> {
  @Override
  public void injectMembers(BonusOfferDetailsQualifyingAdapter instance) {
    // No members to inject.
  }
}
