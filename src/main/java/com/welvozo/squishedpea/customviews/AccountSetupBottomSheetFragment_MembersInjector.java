/*
 * Member injector for AccountSetupBottomSheetFragment that has nothing to set: injectMembers
 * leaves the given instance unchanged, so calling it does nothing.
 */
package com.welvozo.squishedpea.customviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AccountSetupBottomSheetFragment_MembersInjector implements MembersInjector<AccountSetupBottomSheetFragment> {
  @Override
  public void injectMembers(AccountSetupBottomSheetFragment instance) {
  }
}
