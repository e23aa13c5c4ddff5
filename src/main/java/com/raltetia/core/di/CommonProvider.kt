package com.raltetia.core.di

/**
 * What the SDK's shared graph hands to the graphs of its features; the app provider and
 * CommonComponent stand for it.
 */
interface CommonProvider
