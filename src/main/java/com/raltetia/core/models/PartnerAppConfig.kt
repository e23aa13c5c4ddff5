/*
 * Bundles four string settings for a partner app; equality compares all four.
 */
package com.raltetia.core.models

data class PartnerAppConfig(
    val clientPackageName: String,
    val appVersion: String,
    val roktTagId: String,
    val frameworkType: String,
)
