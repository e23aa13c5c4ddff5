/*
 * Logs the result of fetching digital wallet account info at warning level through Timber. A
 * Success state logs its customerId and a Failure state logs its error; any other state, including
 * null, is ignored.
 */
package com.welvozo.squishedpea.rewards.view;

import androidx.lifecycle.Observer;

import com.welvozo.squishedpea.rewards.viewmodel.RewardsCardViewModel;

import timber.log.Timber;

import app.util.AppUtils;

public final class SetupPayByBankStateObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        // The raw Observer receives Object, so this cast throws ClassCastException for any other
        // type. A null value passes the cast and then fails both instanceof checks.
        RewardsCardViewModel.digitalWalletUserAccountInfoState state = (RewardsCardViewModel.digitalWalletUserAccountInfoState) value;
        if (state instanceof RewardsCardViewModel.digitalWalletUserAccountInfoState.Success) {
            Timber.w(AppUtils.INSTANCE.concatTwo("SetupPayByBank Success! FD Customer ID: ", ((RewardsCardViewModel.digitalWalletUserAccountInfoState.Success) state).customerId));
            return;
        }
        if (state instanceof RewardsCardViewModel.digitalWalletUserAccountInfoState.Failure) {
            Timber.w(AppUtils.INSTANCE.concatTwo("SetupPayByBank Failed to get FD Customer ID: ", ((RewardsCardViewModel.digitalWalletUserAccountInfoState.Failure) state).error));
            return;
        }
    }
}
