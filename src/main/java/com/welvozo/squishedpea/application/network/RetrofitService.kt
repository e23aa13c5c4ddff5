package com.welvozo.squishedpea.application.network

/**
 * The app's general REST service, built on the client of [NetworkModule.getClient]. Written from
 * its one caller, NetworkModule_GetServiceFactory, which calls none of its requests.
 */
interface RetrofitService
