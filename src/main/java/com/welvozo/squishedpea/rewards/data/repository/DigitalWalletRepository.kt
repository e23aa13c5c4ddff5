/*
 * Forwards the rewards card's wallet calls to DigitalWalletRemoteDataSource and returns its
 * PeapodResult untouched. These calls cover QR token creation and refresh, plus the pay-by-bank
 * customer id, session and account info. No dispatcher switch or error mapping happens here, so
 * threading and failure handling are whatever the data source does.
 */
package com.welvozo.squishedpea.rewards.data.repository

import com.welvozo.squishedpea.DigitalWalletSessionInPaybyBankQuery
import com.welvozo.squishedpea.DigitalWalletUserAccountsInfoQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.rewards.data.model.QRTokenResponse
import com.welvozo.squishedpea.rewards.data.model.RefreshQRDetails
import com.welvozo.squishedpea.rewards.data.remotedatasource.DigitalWalletRemoteDataSource

/**
 * The digital wallet calls the rewards card screen makes, each passed to the remote data source.
 */
class DigitalWalletRepository(
    private val remoteDataSource: DigitalWalletRemoteDataSource,
) {
    /**
     * Both token calls take the same RefreshQRDetails; only the data source method chosen differs.
     */
    suspend fun generateToken(details: RefreshQRDetails): PeapodResult<QRTokenResponse> =
        remoteDataSource.generateTokenWithGraphQL(details)

    suspend fun refreshToken(details: RefreshQRDetails): PeapodResult<QRTokenResponse> =
        remoteDataSource.refreshTokenWithGraphQL(details)

    suspend fun getFdCustomerIdPayByBank(): PeapodResult<String> =
        remoteDataSource.getFdCustomerIdPayByBank()

    suspend fun getSessionPayByBank(): PeapodResult<DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank> =
        remoteDataSource.getSessionPayByBank()

    suspend fun getUserAccountInfo(): PeapodResult<DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo> =
        remoteDataSource.getUserAccountInfo()
}
