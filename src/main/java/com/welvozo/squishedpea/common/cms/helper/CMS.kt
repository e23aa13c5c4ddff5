/*
 * Holds the store's CMS texts in two flows fed by one GraphQL query: a raw key-to-text map that
 * the wallet getters read on each call, and the same map turned into a typed bundle that screens
 * can observe. A first load starts in the background as soon as the singleton is built. A later
 * call to load replaces both values, and a failed load leaves the last good values in place.
 */
package com.welvozo.squishedpea.common.cms.helper

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import com.welvozo.squishedpea.GetCmsWithMessageKeyAndTextQuery
import com.welvozo.squishedpea.common.cms.data.model.CMSResourceBundleData
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.type.AppTargets
import com.welvozo.squishedpea.type.RegionParam
import com.welvozo.squishedpea.type.ScreenSizes
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The app's CMS texts: the resource bundle (message key to text) of the user's store, loaded once
 * when first made and again on [load]. Until the server answers, every text is empty.
 */
@Singleton
class CMS @Inject constructor(
    private val apolloClient: ApolloClient,
    private val serviceLocation: ServiceLocation
) {
    private val bundle = MutableStateFlow(CMSResourceBundleData())
    private val texts = MutableStateFlow<Map<String, String>>(emptyMap())

    val resourceBundleFlow: StateFlow<CMSResourceBundleData> = bundle.asStateFlow()
    val resourceBundle: CMSResourceBundleData get() = bundle.value

    /** The digital wallet's texts. */
    val walletContent = WalletContent()

    init {
        // Runs off the caller's thread, so construction returns before the query answers; until
        // then both flows hold their empty starting values.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { load() }
    }

    suspend fun load() {
        try {
            val response = apolloClient.query(
                GetCmsWithMessageKeyAndTextQuery(
                    AppTargets.Native, ScreenSizes.Mobile, serviceLocation.storeId.toString(),
                    Optional.present(listOf(RegionParam(RESOURCE_BUNDLE_REGION)))
                )
            ).execute()
            // Walks regions, then contents, then parts, skipping null levels at each step; a part
            // without a message key is dropped and a null text becomes an empty string, and when
            // two parts share a key toMap keeps the later one.
            val pairs = response.data?.cmsContentV2?.regionContents.orEmpty()
                .flatMap { it?.onRegionContent?.contents.orEmpty() }
                .flatMap { it?.scheduledContentData?.parts.orEmpty() }
                .mapNotNull { part -> part?.messageKey?.let { key -> key to part.messageText.orEmpty() } }
                .toMap()
            texts.value = pairs
            // The map is written out as a JSON object and read back into CMSResourceBundleData, so
            // each key fills the field of the same name and keys with no matching field are
            // ignored.
            bundle.value = Gson().fromJson(Gson().toJson(pairs), CMSResourceBundleData::class.java)
        } catch (e: Exception) {
            Timber.w(e, "CMS resource bundle not loaded")
        }
    }

    inner class WalletContent {
        fun getQrCodeInfoText(): String? = texts.value["WALLET_QR_CODE_INFO_TEXT"]
        fun getApplePayText(): String = texts.value["DIGITAL_WALLET_APPLE_PAY_TEXT"].orEmpty()
        fun getGooglePayText(): String = texts.value["DIGITAL_WALLET_GOOGLE_PAY_TEXT"].orEmpty()
    }

    /** The digital wallet's texts, as the payment list names them. */
    val digitalWallet: WalletContent get() = walletContent

    companion object {
        const val RESOURCE_BUNDLE_REGION = "resource_bundle"
    }
}
