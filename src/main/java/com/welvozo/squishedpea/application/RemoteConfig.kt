/*
 * Holds the app's remotely configured settings: it loads bundled defaults, fetches server values
 * and copies every parameter into typed fields that the rest of the app reads. Construction starts
 * the defaults step, which then runs processData and emits true on initialized, so callers should
 * wait for that signal before reading. fetchData and real-time config updates each activate new
 * values and run processData again, overwriting the fields. processData is the only writer of the
 * parameter fields, and most URLs pass through getUrl so that relative paths become absolute.
 */
package com.welvozo.squishedpea.application

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsEventConfig
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.data.DeepLinkData
import com.welvozo.squishedpea.cart.data.model.dataclass.FeatureProductSubstitutionData
import com.welvozo.squishedpea.utils.boxValue
import com.welvozo.squishedpea.utils.extension.isWebUrl
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONArray
import timber.log.Timber
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injector scope; creating it immediately starts the asynchronous defaults load
 * through the init block.
 */
@Singleton
class RemoteConfig @Inject constructor() {

    /**
     * The default Firebase Remote Config instance, so the settings and defaults applied here also
     * hold for any other code using that instance.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Set only after the bundled defaults are applied and processData has filled the fields for
     * the first time.
     */
    private var isInitialized: Boolean = false
    /**
     * Set on the first fetchDefaults call and never cleared, so the setup in fetchDefaults runs at
     * most once per instance.
     */
    private var isInitializing: Boolean = false

    /**
     * With replay 1, a collector that subscribes after the defaults load still receives the true
     * value, and DROP_OLDEST means tryEmit never fails for lack of buffer space.
     */
    private val _initialized = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Read-only view of _initialized, so only fetchDefaults can emit.
     */
    val initialized: SharedFlow<Boolean> = _initialized.asSharedFlow()

    // region remote config params
    var adobeSdkAppId = ""
        private set
    /**
     * Each public field in this region has a private setter and is rewritten on every processData
     * run, so its initial value only holds until the defaults are first applied.
     */
    var adobeSdkEnabled = false
        private set

    /**
     * Parsed from JSON in processData and used there to fill the two ignore lists; it is null when
     * the stored string is empty.
     */
    private var analyticsEventConfig: AnalyticsEventConfig? = null

    /**
     * Filled from the provider named by GA; it keeps its previous value when the analytics config
     * or its providers are missing.
     */
    var analyticsIgnoreListGA: List<String>? = null
        private set

    var analyticsIgnoreListAdobe: List<String>? = null
        private set

    /**
     * Numeric parameters are read with getLong, so a key that has no value anywhere reads as 0,
     * not the initial value shown.
     */
    var apiTransmitAttempts: Long = 0
        private set

    var apiTransmitInterval: Long = 0
        private set

    var apiUseGetRewardsPreference = false
        private set

    var apiUseUserCookiesV2 = false
        private set

    var appStoreAppLink = ""
        private set

    var brandAccountDeleteEnabled: Boolean = false
        private set

    var brandAccountDeleteUrl: String = ""
        private set

    var brandAccountFailureReportLink: String = ""
        private set

    var brandAccountUrl = ""
        private set

    var brandBonusEarnPointsUrl = ""
        private set

    var brandBonusOffersUrl = ""
        private set

    var brandCardName = ""
        private set

    var brandChatUrl = ""
        private set

    var brandFeedbackUrl = ""
        private set

    var brandGiftCardPurchaseLink = ""
        private set

    var brandHelpPhoneNumber = ""
        private set

    var brandHelpUrl = ""
        private set

    var brandNewUser = false
        private set

    var brandPharmacyAppLink = ""
        private set

    var brandPharmacyFallbackLink = ""
        private set

    var brandPrivacyCenterLink = ""
        private set

    var brandPrivacyStatementLink = ""
        private set

    var brandRecipesUrl = ""
        private set

    /**
     * Reading this before the first processData run throws UninitializedPropertyAccessException,
     * because it has no initial value.
     */
    lateinit var brandRnRewardsCharity: String
        private set

    lateinit var brandRnRewardsSpecialOffer: String
        private set

    var brandReturningUser = false
        private set

    var brandSnapEbtOverviewLink = ""
        private set

    var brandSpecialOffersUrl = ""
        private set

    var brandStoreLocatorUrl = ""
        private set

    var brandTermsAndConditionsUrl = ""
        private set

    var chaseFrontEndServerUrl = ""
        private set

    var chaseMerchantId = ""
        private set

    var citrusAdCatalogId = ""
        private set

    var citrusAdContentStandardId = ""
        private set

    var citrusAdContentStandardIdBannerX = ""
        private set

    var customerSupportUrl = ""
        private set

    var dataDogApplicationId = ""
        private set

    var dataDogClientToken = ""
        private set

    /**
     * Read with getLong and narrowed with toInt, so the server value should use the same numbers
     * as the Log priority constants.
     */
    var datadogDefaultLogLevel = Log.WARN
        private set

    /**
     * Maps a name to a log level and is built by convertCustomLogToMap; an empty stored string
     * yields an empty map.
     */
    var datadogCustomLogLevel: Map<String, Int> = mutableMapOf()
        private set

    var datadogRumSessionSamplingRate = 0.0
        private set

    /**
     * Entries hold only the path part of each web URL, rewritten by formatToPathData.
     */
    var deeplinkURLs = listOf<DeepLinkData>()
        private set

    var digitalWalletApiRetryCount: Long = 0
        private set

    var epsilonCompanyId = ""
        private set

    var epsilonCompanyMagic = ""
        private set

    var epsilonFormId = ""
        private set

    var epsilonId = ""
        private set

    var epsilonSiteId = ""
        private set

    var featureBannerX = false
        private set

    var featureCartCmsTile = false
        private set

    var featureCitrusBannerAd = false
        private set

    var featureCitrusBannerX = false
        private set

    var featureCouponNoResult = false
        private set

    var featureCouponSearchNoResultsCouponCarouselVariant = false
        private set

    var featureCouponSearch = false
        private set

    var featureCouponsBannerX = false
        private set

    var featureDigitalWallet = false
        private set

    var featureEditCardOnFile = false
        private set

    var featureEmailVerification = false
        private set

    var featureFlybuyDateTimeCheck = false
        private set

    var featureHomeBannerXMiddle = false
        private set

    var featureOnboarding = false
        private set

    var featureNewShoppingList = false
        private set

    var featurePayByBankEcommerce = false
        private set

    var featurePayByBankInstore = false
        private set

    /**
     * Null when the stored string is empty, since Gson returns null for empty input.
     */
    var featureProductSubstitution: FeatureProductSubstitutionData? = null
        private set

    var featureRemoveCardMandate = false
        private set

    var featureRoktAd = false
        private set

    var featureScanAndSave = false
        private set

    var featureShopAllSales = false
        private set

    var featureShowScissorIcon = false
        private set

    var featureSuperSkinnyBannerX = ""
        private set

    var featureSwapAndSave = false
        private set

    var featureWeeklyAdAddressHeader = false
        private set

    var featureWeeklyAdBannerX = false
        private set

    var featureWeeklyAdSearch = false
        private set

    var featureWeightedItems = false
        private set

    var flippAccessToken = ""
        private set

    var flippMerchantId = ""
        private set

    var flippStoreCode = ""
        private set

    var fltgAppId = ""
        private set

    var fltgWebsiteLink = ""
        private set

    var flybuyEnabledCheckSiteConfig = false
        private set

    var fuelRewardsWebsiteLinks = ""
        private set

    var glassboxAppId = ""
        private set

    var glassboxReportUrl = ""
        private set

    var googleWalletBarcodeType = ""
        private set

    var googleWalletClassId = ""
        private set

    var googleWalletIssuerId = ""
        private set

    var googleWalletIssuerName = ""
        private set

    var googleWalletProgramName = ""
        private set

    var inAppReview = false
        private set

    var isComplexOrtecEnabled = false
        private set

    var isSimpleOrtecEnabled = false
        private set

    var mandatoryUpdateVersion = ""
        private set

    var marketingCloudAccessToken = ""
        private set

    var marketingCloudAppId = ""
        private set

    var marketingCloudMid = ""
        private set

    var marketingCloudSenderId = ""
        private set

    var marketingCloudServerUrl = ""
        private set

    var methodSelectorRedirectToUnata = false
        private set

    /**
     * Overwritten by getBoolean in processData, so a key with no value anywhere turns this into
     * false despite the true initial value.
     */
    var nativeShelfHeader = true
        private set

    var notificationPermissionAskTTL: Long = 720
        private set

    var oneSignalAppId = ""
        private set

    var ortecComplexFerryPickupMessage = ""
        private set

    var ortecFerryPickupServiceLocationIds = ""
        private set

    /**
     * Parsed from a JSON array string, with an empty value read as an empty array.
     */
    var ortecZipcodes: JSONArray = JSONArray()
        private set

    var passwordResetDialogCount: Long = 5
        private set

    var qualtricsBrandId = ""
        private set

    var qualtricsCouponRelatedViewList = ""
        private set

    var qualtricsProjectId = ""
        private set

    var qualtricsViewList = ""
        private set

    /**
     * A comma-separated list of parameter keys; the real-time update listener in fetchDefaults
     * reads it on each update.
     */
    var realTimeUpdateExclusions = ""
        private set

    var resendTimeInterval: Long = 0
        private set

    var roktAccountId = ""
        private set

    var roktViewList = ""
        private set

    var scanitDeviceType = ""
        private set

    var scanitTrackingId = ""
        private set

    var scanitVersion = ""
        private set

    var sendBirdAppId = ""
        private set

    var ship2me = false
        private set

    var show2WayChat = false
        private set

    var showDOA = false
        private set

    var showMaintenanceMode = false
        private set

    var showMultipleOrder = false
        private set

    var showNativeCharityDonations = false
        private set

    var showNativeMyAccount = true
        private set

    var showNativeMyOrders = true
        private set

    var showNativeOrderStatusDetails = false
        private set

    var showNativeSpecialOffers = false
        private set

    var showPrivacyOption = false
        private set

    var showScanIt = false
        private set

    /**
     * Unlike the other string fields, this keeps its current value when the fetched string is
     * empty.
     */
    var userAgent = "gntc/5480 Platform/Android AppVersion/8.4.1 App/PNA"
        private set

    // endregion

    companion object {
        private const val ADOBE = "adobe"
        private const val FETCH_INTERVAL_EVERY_REQUEST = 0L
        /**
         * One hour in seconds; fetchDefaults and configureSettings both use it as the minimum
         * fetch interval.
         */
        private const val FETCH_INTERVAL_ONE_HOUR = 3600L
        private const val GA = "ga"

        /** The fetch settings: a fetch within an hour of the last one is served from cache. */
        @JvmStatic
        fun configureSettings(builder: FirebaseRemoteConfigSettings.Builder) {
            // Applies the same interval that fetchDefaults sets on the shared instance.
            builder.setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_ONE_HOUR)
        }
    }

    /**
     * Starts the asynchronous defaults load; the fields are not yet filled when the constructor
     * returns.
     */
    init {
        fetchDefaults()
    }

    /**
     * Takes only the first key of each object in the array. For [{"net":3},{"db":6,"ui":2}] the
     * result is {net=3, db=6}, and "ui" is dropped. A later object with the same key overwrites an
     * earlier one, and a non-object entry or a non-numeric value throws from the org.json getters.
     */
    private fun convertCustomLogToMap(customLogData: JSONArray): Map<String, Int> {
        val customLogMap = mutableMapOf<String, Int>()

        for (index in 0 until customLogData.length()) {
            val jsonObject = customLogData.getJSONObject(index)
            for (key in jsonObject.keys()) {
                customLogMap[key] = jsonObject.getInt(key)
                // Stops after the first key, so any later keys in the same object are ignored.
                break
            }
        }

        return customLogMap
    }

    private fun formatToPathData(deepLinkList: ArrayList<DeepLinkData>) = deepLinkList.apply {
        for ((index, value) in this.withIndex()) {
            if (value.urlPath.isWebUrl) {
                // Mutates the same DeepLinkData object; the set call only stores that same object
                // back at its index.
                value.urlPath = URL(value.urlPath).path
                set(index, value)
            }
        }
    }

    /**
     * Returns empty strings and values that isWebUrl accepts unchanged, and otherwise adds the
     * fixed site base after removing leading slashes, so "/help" and "help" both become the base
     * followed by "help".
     */
    private fun getUrl(potentialUrl: String) =
        if (potentialUrl.isEmpty() || potentialUrl.isWebUrl) {
            potentialUrl
        } else {
            "https://shop.example/" + potentialUrl.trimStart('/')
        }

    /**
     * Copies every parameter from the currently active config into the fields, synchronously, in
     * the order written. It runs after the defaults load, after each fetchData completion and
     * after each real-time activation. An exception partway through, such as malformed JSON,
     * leaves every later field with its previous value.
     */
    internal fun processData() {
        adobeSdkAppId = remoteConfig.getString("adobe_sdk_app_id")
        adobeSdkEnabled = remoteConfig.getBoolean("adobe_sdk_enabled")

        // One Gson instance is shared by the analytics and deep link parsing in this method.
        val gson = Gson()
        val analyticsEventConfigStr = remoteConfig.getString("analytics_event_config")
        // Gson returns null for an empty string, which leaves analyticsEventConfig null and skips
        // the loop below.
        analyticsEventConfig = gson.fromJson<AnalyticsEventConfig>(
            analyticsEventConfigStr,
            object : TypeToken<AnalyticsEventConfig>() {}.type,
        )

        with(analyticsEventConfig) {
            Timber.d("Remote config value for analytics_event_config: ${analyticsEventConfig}")
            // With a null config or null providers, neither ignore list is assigned, so both keep
            // the values from the previous run.
            this?.providers?.let { providers ->
                for (provider in providers) {
                    // Provider names other than the two constants are skipped; if a name appears
                    // twice, the later provider's list wins.
                    when (provider.name) {
                        GA -> {
                            analyticsIgnoreListGA = provider.config.ignoreList
                            Timber.d("Remote config value for analyticsIgnoreListGA: $analyticsIgnoreListGA")
                        }
                        ADOBE -> {
                            analyticsIgnoreListAdobe = provider.config.ignoreList
                            Timber.d("Remote config value for analyticsIgnoreListAdobe: $analyticsIgnoreListAdobe")
                        }
                    }
                }
            }
        }

        apiTransmitAttempts = remoteConfig.getLong("api_transmit_attempts")
        apiTransmitInterval = remoteConfig.getLong("api_transmit_interval")

        apiUseGetRewardsPreference = remoteConfig.getBoolean("api_use_get_rewards_preference")
        apiUseUserCookiesV2 = remoteConfig.getBoolean("api_use_user_cookies_v2")

        // Each getUrl call below turns a relative path into an absolute URL under the site base
        // and keeps full URLs and empty values as they are.
        appStoreAppLink = remoteConfig.getString("app_store_app_link").let { appStoreAppLink ->
            getUrl(appStoreAppLink)
        }

        brandAccountDeleteEnabled = remoteConfig.getBoolean("brand_account_delete_enabled")
        brandAccountDeleteUrl = remoteConfig.getString("brand_account_delete_url").let { brandAccountDeleteUrl ->
            getUrl(brandAccountDeleteUrl)
        }

        brandAccountFailureReportLink = remoteConfig.getString("brand_account_failure_report_link").let { brandAccountFailureReportLink ->
            getUrl(brandAccountFailureReportLink)
        }

        brandAccountUrl = remoteConfig.getString("brand_account_url").let { brandAccountUrl ->
            getUrl(brandAccountUrl)
        }

        brandBonusEarnPointsUrl = remoteConfig.getString("brand_bonus_earn_points_url").let { brandBonusEarnPointsUrl ->
            getUrl(brandBonusEarnPointsUrl)
        }

        brandBonusOffersUrl = remoteConfig.getString("brand_bonus_offers_url").let { brandBonusOffersUrl ->
            getUrl(brandBonusOffersUrl)
        }

        brandCardName = remoteConfig.getString("brand_card_name")

        brandChatUrl = remoteConfig.getString("brand_chat_url").let { brandChatUrl ->
            getUrl(brandChatUrl)
        }

        brandFeedbackUrl = remoteConfig.getString("brand_feedback_url").let { brandFeedbackUrl ->
            getUrl(brandFeedbackUrl)
        }

        brandGiftCardPurchaseLink = remoteConfig.getString("brand_gift_card_purchase_link").let { brandGiftCardPurchaseLink ->
            getUrl(brandGiftCardPurchaseLink)
        }

        brandHelpPhoneNumber = remoteConfig.getString("brand_help_phone_number")

        brandHelpUrl = remoteConfig.getString("brand_help_url").let { brandHelpUrl ->
            getUrl(brandHelpUrl)
        }

        brandNewUser = remoteConfig.getBoolean("brand_new_user")

        // Stored as it is, without getUrl, unlike the fallback link below.
        brandPharmacyAppLink = remoteConfig.getString("brand_pharmacy_app_link")

        brandPharmacyFallbackLink = remoteConfig.getString("brand_pharmacy_fallback_link")
            .let { brandPharmacyFallbackLink ->
                getUrl(brandPharmacyFallbackLink)
            }

        brandPrivacyCenterLink = remoteConfig.getString("brand_privacy_center_url")
            .let { brandPrivacyCenterLink ->
                getUrl(brandPrivacyCenterLink)
            }

        brandPrivacyStatementLink = remoteConfig.getString("brand_privacy_statement_url")
            .let { brandPrivacyStatementLink ->
                getUrl(brandPrivacyStatementLink)
            }

        brandRecipesUrl = remoteConfig.getString("brand_recipes_url").let { brandRecipesUrl ->
            getUrl(brandRecipesUrl)
        }

        // This first assignment initializes the lateinit field.
        brandRnRewardsCharity = remoteConfig.getString("brand_rn_rewards_charity")
        Timber.d("Remote config value for brand_rn_rewards_charity: $brandRnRewardsCharity")

        brandRnRewardsSpecialOffer = remoteConfig.getString("brand_rn_rewards_special_offer")
        Timber.d(
            "Remote config value for brand_rn_rewards_special_offer: $brandRnRewardsSpecialOffer",
        )

        brandReturningUser = remoteConfig.getBoolean("brand_returning_user")

        brandSnapEbtOverviewLink = remoteConfig.getString("brand_snap_ebt_overview_link")
            .let { brandSnapEbtOverviewLink ->
                getUrl(brandSnapEbtOverviewLink)
            }

        brandSpecialOffersUrl = remoteConfig.getString("brand_special_offers_url")
            .let { brandSpecialOffersUrl ->
                getUrl(brandSpecialOffersUrl)
            }

        brandStoreLocatorUrl = remoteConfig.getString("brand_store_locator_url")
            .let { brandStoreLocatorUrl ->
                getUrl(brandStoreLocatorUrl)
            }

        brandTermsAndConditionsUrl = remoteConfig.getString("brand_terms_and_conditions_url")
            .let { brandTermsAndConditionsUrl ->
                getUrl(brandTermsAndConditionsUrl)
            }

        chaseFrontEndServerUrl = remoteConfig.getString("chase_front_end_server_url")
        Timber.d("Remote config value for chase_front_end_server_url: $chaseFrontEndServerUrl")

        chaseMerchantId = remoteConfig.getString("chase_merchant_id")
        Timber.d("Remote config value for chase_merchant_id: $chaseMerchantId")

        citrusAdCatalogId = remoteConfig.getString("citrus_ad_catalog_id")

        citrusAdContentStandardId = remoteConfig.getString("citrus_ad_content_standard_id")

        citrusAdContentStandardIdBannerX = remoteConfig.getString("citrus_ad_content_standard_id_banner_x")

        // Unlike getUrl, this always adds the site base: "/support" becomes the base followed by
        // "support", and an empty value gives the base alone.
        customerSupportUrl =
            "https://shop.example/" + remoteConfig.getString("customer_support_url").trimStart('/')

        dataDogApplicationId = remoteConfig.getString("datadog_application_id")
        dataDogClientToken = remoteConfig.getString("datadog_client_token")

        // toInt keeps only the low 32 bits of the long, which is exact for values in Int range
        // such as the Log priority constants.
        datadogDefaultLogLevel = remoteConfig.getLong("datadog_default_log_level").toInt()
        Timber.d("Remote config value for datadog_default_log_level: $datadogDefaultLogLevel")

        // An empty string is read as "[]", as for the zip codes below; a malformed one makes the
        // `JSONArray` constructor throw.
        datadogCustomLogLevel =
            convertCustomLogToMap(JSONArray(remoteConfig.getString("datadog_custom_log_level").ifEmpty { "[]" }))
        // The log line shows the map after first-key-only conversion, not the raw JSON.
        Timber.d("Remote config value for datadog_custom_log_level: $datadogCustomLogLevel")

        datadogRumSessionSamplingRate = remoteConfig.getDouble("datadog_rum_sessions_sampling_rate")
        Timber.d("Remote config value for datadog_rum_sessions_sampling_rate: $datadogRumSessionSamplingRate")

        // Gson returns null for empty input, which is read as no deep links.
        gson.fromJson<ArrayList<DeepLinkData>>(
            remoteConfig.getString("deeplink_urls"),
            object : TypeToken<ArrayList<DeepLinkData>>() {}.type,
        ).let { deeplinkURLs = formatToPathData(it ?: arrayListOf()) }
        // The logged list already has its web URLs reduced to paths.
        Timber.d("Remote config value for deeplink_urls: $deeplinkURLs")

        digitalWalletApiRetryCount = remoteConfig.getLong("digitalwallet_api_retry_attempts")

        epsilonCompanyId = remoteConfig.getString("epsilon_company_id")
        epsilonCompanyMagic = remoteConfig.getString("epsilon_company_magic")
        epsilonFormId = remoteConfig.getString("epsilon_form_id")
        epsilonId = remoteConfig.getString("epsilon_id")
        epsilonSiteId = remoteConfig.getString("epsilon_site_id")

        featureBannerX = remoteConfig.getBoolean("feature_banner_x")
        featureCartCmsTile = remoteConfig.getBoolean("feature_cart_cms_tile")
        featureCitrusBannerAd = remoteConfig.getBoolean("feature_citrus_ad")
        featureCitrusBannerX = remoteConfig.getBoolean("feature_citrus_banner_x")

        // Registers the flag value under a test name; setAbTestUserProperty at the end of this
        // method joins all registered entries into one user property.
        featureCouponNoResult = remoteConfig.getBoolean("feature_coupon_no_result").also {
            AnalyticsHelper.addRegistry("coupon_no_result", it)
        }

        featureCouponSearchNoResultsCouponCarouselVariant =
            remoteConfig.getBoolean("feature_coupon_search_no_results_coupon_carousel_variant").also {
                AnalyticsHelper.addRegistry(
                    "coupon_search_no_results_coupon_carousel_variant",
                    it,
                )
            }

        featureCouponsBannerX = remoteConfig.getBoolean("feature_coupons_banner_x")
        featureCouponSearch = remoteConfig.getBoolean("feature_coupons_search")
        featureDigitalWallet = remoteConfig.getBoolean("feature_digital_wallet")
        featureEditCardOnFile = remoteConfig.getBoolean("feature_edit_card_on_file")
        featureEmailVerification = remoteConfig.getBoolean("feature_email_verification")
        featureFlybuyDateTimeCheck = remoteConfig.getBoolean("feature_flybuy_date_time_check")
        featureHomeBannerXMiddle = remoteConfig.getBoolean("feature_home_banner_x_middle")
        featureNewShoppingList = remoteConfig.getBoolean("feature_new_shopping_list")

        featureOnboarding = remoteConfig.getBoolean("feature_onboarding")
        featurePayByBankEcommerce = remoteConfig.getBoolean("feature_pay_by_bank_ecommerce")
        featurePayByBankInstore = remoteConfig.getBoolean("feature_pay_by_bank_instore")

        // An empty string gives null; malformed JSON throws from Gson and stops the rest of
        // processData.
        featureProductSubstitution = Gson().fromJson(
            remoteConfig.getString("feature_product_substitution"),
            FeatureProductSubstitutionData::class.java,
        )

        featureRemoveCardMandate = remoteConfig.getBoolean("feature_remove_card_mandate")
        featureRoktAd = remoteConfig.getBoolean("feature_rokt_ad")

        featureScanAndSave = remoteConfig.getBoolean("feature_scan_and_save").also {
            AnalyticsHelper.addRegistry("scan_save", it)
        }

        featureShopAllSales = remoteConfig.getBoolean("feature_shop_all_sales")
        featureShowScissorIcon = remoteConfig.getBoolean("feature_show_scissor_icon")

        featureSuperSkinnyBannerX = remoteConfig.getString("feature_super_skinny_banner_x")

        featureSwapAndSave = remoteConfig.getBoolean("feature_swap_and_save")

        featureWeeklyAdAddressHeader = remoteConfig.getBoolean("feature_weekly_ad_address_header")
        featureWeeklyAdBannerX = remoteConfig.getBoolean("feature_weekly_ad_banner_x")
        featureWeeklyAdSearch = remoteConfig.getBoolean("feature_weekly_ad_search")
        featureWeightedItems = remoteConfig.getBoolean("feature_weighted_items")

        flippAccessToken = remoteConfig.getString("flipp_access_token")
        flippMerchantId = remoteConfig.getString("flipp_merchant_id")
        flippStoreCode = remoteConfig.getString("flipp_store_code")
        fltgAppId = remoteConfig.getString("fltg_app_id")

        fltgWebsiteLink = remoteConfig.getString("fltg_website_link").let { fltgWebsiteLink ->
            getUrl(fltgWebsiteLink)
        }

        flybuyEnabledCheckSiteConfig = remoteConfig.getBoolean("flybuy_enabled_check_site_config")

        fuelRewardsWebsiteLinks = remoteConfig.getString("fuel_rewards_website_link").let { fuelRewardsWebsiteLinks ->
            getUrl(fuelRewardsWebsiteLinks)
        }

        glassboxAppId = remoteConfig.getString("glassbox_app_id")

        glassboxReportUrl = remoteConfig.getString("glassbox_report_url").let { glassboxReportUrl ->
            getUrl(glassboxReportUrl)
        }

        googleWalletBarcodeType = remoteConfig.getString("google_wallet_barcode_type")
        googleWalletClassId = remoteConfig.getString("google_wallet_class_id")
        googleWalletIssuerId = remoteConfig.getString("google_wallet_issuer_id")
        googleWalletIssuerName = remoteConfig.getString("google_wallet_issuer_name")
        googleWalletProgramName = remoteConfig.getString("google_wallet_program_name")
        inAppReview = remoteConfig.getBoolean("in_app_review")
        isComplexOrtecEnabled = remoteConfig.getBoolean("is_complex_ortec_enabled")
        isSimpleOrtecEnabled = remoteConfig.getBoolean("is_simple_ortec_enabled")
        mandatoryUpdateVersion = remoteConfig.getString("mandatory_update_version")
        marketingCloudAccessToken = remoteConfig.getString("marketing_cloud_access_token")
        marketingCloudAppId = remoteConfig.getString("marketing_cloud_app_id")
        marketingCloudMid = remoteConfig.getString("marketing_cloud_mid")
        marketingCloudSenderId = remoteConfig.getString("marketing_cloud_sender_id")

        marketingCloudServerUrl = remoteConfig.getString("marketing_cloud_server_url").let { marketingCloudServerUrl ->
            getUrl(marketingCloudServerUrl)
        }

        methodSelectorRedirectToUnata = remoteConfig.getBoolean("method_selector_redirect_to_unata")
        nativeShelfHeader = remoteConfig.getBoolean("native_shelf_header")
        notificationPermissionAskTTL = remoteConfig.getLong("notification_permission_ask_ttl")
        oneSignalAppId = remoteConfig.getString("one_signal_app_id")
        ortecComplexFerryPickupMessage = remoteConfig.getString("ortec_complex_ferry_pickup_message")

        ortecFerryPickupServiceLocationIds =
            remoteConfig.getString("ortec_ferry_pickup_service_location_ids")

        // The empty-to-"[]" substitution keeps the JSONArray constructor from throwing on an unset
        // parameter; malformed text still throws.
        ortecZipcodes = remoteConfig.getString("ortec_zipcodes").let {
            val ortecZipcodes = if (it.isEmpty()) "[]" else it
            JSONArray(ortecZipcodes)
        }

        passwordResetDialogCount = remoteConfig.getLong("password_reset_dialog_count")
        qualtricsBrandId = remoteConfig.getString("qualtrics_brand_id")
        qualtricsCouponRelatedViewList = remoteConfig.getString("qualtrics_coupon_related_view_list")
        qualtricsProjectId = remoteConfig.getString("qualtrics_project_id")
        qualtricsViewList = remoteConfig.getString("qualtrics_view_list")
        realTimeUpdateExclusions = remoteConfig.getString("real_time_update_exclusions")
        resendTimeInterval = remoteConfig.getLong("resend_time_interval")
        roktAccountId = remoteConfig.getString("rokt_account_id")
        roktViewList = remoteConfig.getString("rokt_view_list")
        scanitDeviceType = remoteConfig.getString("scanit_device_type")
        scanitTrackingId = remoteConfig.getString("scanit_tracking_id")
        scanitVersion = remoteConfig.getString("scanit_version")
        sendBirdAppId = remoteConfig.getString("sendbird_app_id")
        ship2me = remoteConfig.getBoolean("ship2me")
        show2WayChat = remoteConfig.getBoolean("show_2way_chat")
        showDOA = remoteConfig.getBoolean("show_doa")
        showMaintenanceMode = remoteConfig.getBoolean("show_maintenance_mode")
        showMultipleOrder = remoteConfig.getBoolean("show_multi_order")
        // Set to boxed true on every run, independent of any config value.
        AnalyticsHelper.setUserProperty(
            "native_cart",
            boxValue(true),
        )
        showNativeCharityDonations = remoteConfig.getBoolean("show_native_charity_donations")
        showNativeMyAccount = remoteConfig.getBoolean("show_native_my_account")
        showNativeMyOrders = remoteConfig.getBoolean("show_native_my_orders")
        showNativeOrderStatusDetails = remoteConfig.getBoolean("show_native_order_status_details")
        showNativeSpecialOffers = remoteConfig.getBoolean("show_native_special_offers")
        showPrivacyOption = remoteConfig.getBoolean("show_privacy_option")
        showScanIt = remoteConfig.getBoolean("show_scanit")

        // Only a non-empty value replaces userAgent, so the built-in string stays in use until the
        // server provides one.
        remoteConfig.getString("user_agent").also {
            if (it.isNotEmpty()) {
                userAgent = it
            }
        }

        // Runs last so that the joined value includes every addRegistry call made earlier in this
        // run.
        setAbTestUserProperty()
    }

    /**
     * Publishes the registry entries that processData added, joined by AnalyticsHelper into one
     * value, as the ab_tests user property.
     */
    private fun setAbTestUserProperty() {
        AnalyticsHelper.setUserProperty(
            "ab_tests",
            AnalyticsHelper.joinRegistryEntries(),
        )
    }

    /**
     * Starts an asynchronous fetch-and-activate limited by the one-hour minimum interval. The try
     * block only catches errors thrown while starting the task; errors from processData happen
     * later in the listener and are not caught here.
     */
    fun fetchData() {
        try {
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Remote config parameters fetched and activated successfully")
                } else {
                    Timber.w("Remote config parameters could not be fetched and activated. Using cached values")
                }

                // Runs on failure too, so the fields are refreshed from whatever values are
                // already active: earlier activated values or the bundled defaults.
                processData()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Does the one-time setup, guarded by isInitializing: the fetch settings, the bundled defaults
     * with the first processData run, and the real-time update listener. Later calls do nothing,
     * so the listener is registered only once.
     */
    fun fetchDefaults() {
        if (!isInitializing) {
            isInitializing = true

            // Not awaited; setting the defaults and the listener does not wait for this task to
            // finish.
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_ONE_HOUR)
                    .build(),
            )

            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Remote config default parameters set")
                    // Fills the fields before the flag is set and the signal is emitted, so a
                    // collector that sees true can read them.
                    processData()
                    isInitialized = true
                    // tryEmit always succeeds here because the flow drops the oldest value instead
                    // of suspending.
                    _initialized.tryEmit(true)
                } else {
                    // No value is emitted on this path, so collectors of initialized receive
                    // nothing from this call.
                    Timber.w("Remote config parameters could not be set")
                }
            }

            remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // The list is rebuilt from the current realTimeUpdateExclusions on every
                    // update. With "a, b", trimming gives [a, b], and an update touching {b, c}
                    // matches b.
                    val excludedKeys = realTimeUpdateExclusions.split(",").map { it.trim() }

                    // Skip activation when any of the updated keys is excluded from real-time updates
                    if (excludedKeys.any { configUpdate.updatedKeys.contains(it) })
                        // One excluded key blocks the whole update, including the keys that are
                        // not excluded, such as c in the example above.
                        return

                    // Activation makes the fetched values current, and processData then copies
                    // them into the fields.
                    remoteConfig.activate().addOnCompleteListener {
                        processData()
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    Timber.w("Config update error with code:  ${error.code} and error: $error")
                }
            })
        }
    }

    /**
     * True only while neither flag is set, that is, before fetchDefaults has started its setup.
     */
    val isNotInitialized get(): Boolean {
        return !isInitialized && !isInitializing
    }
}
