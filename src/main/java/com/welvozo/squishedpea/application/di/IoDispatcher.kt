package com.welvozo.squishedpea.application.di

import javax.inject.Qualifier

/** Marks the coroutine dispatcher for server and disk work (DispatcherModule's IO dispatcher). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
