/*
 * These classes describe the nested JSON theme for a consent UI, so that Gson can turn the whole
 * document into one typed object tree. OneTrustConfig wraps a single UIConfigData, which holds one
 * theme per screen: banner, preference center, vendor list, purpose details, vendor details,
 * permission consent and SDK list. Each theme pairs plain colour strings with TypeFaceData for
 * text or TypeFaceWithBorder for buttons and search bars. Colours, sizes and radii stay as raw
 * strings here, and no code in this file parses them.
 */
package com.welvozo.squishedpea.privacy.data

import com.google.gson.annotations.SerializedName

/**
 * No property carries a SerializedName, so under Gson's default naming each JSON key must match
 * the property name exactly, including the capitalised UIConfig.
 */
data class OneTrustConfig(
    var UIConfig: UIConfigData,
) {
    /**
     * Several themes declare their own Buttons, Links or Summary. Each one is a separate type
     * scoped to its theme, so a Buttons object from one theme cannot stand in for one from
     * another.
     */
    data class UIConfigData(
        var bannerTheme: BannerTheme,
        var globalTheme: GlobalTheme,
        var pageHeader: TypeFaceData,
        var permissionConsentTheme: PermissionConsentTheme,
        var preferenceCenterTheme: PreferenceCenterTheme,
        var purposeDetailsTheme: PurposeDetailsTheme,
        var sdkListTheme: SdkListTheme,
        var vendorDetailsTheme: VendorDetailsTheme,
        var vendorListTheme: VendorListTheme,
    ) {
        /**
         * The key shouldShowlinkUnderline has a lowercase l, and the JSON key must be spelled the
         * same way to bind.
         */
        data class GlobalTheme(
            var linkColor: String,
            var shouldShowlinkUnderline: Boolean,
        )

        /**
         * The banner splits its styling into button, link and summary groups, with a single
         * background colour for the whole banner.
         */
        data class BannerTheme(
            var backgroundColor: String,
            var buttons: Buttons,
            var links: Links,
            var summary: Summary,
        ) {
            /**
             * Here closeButtonColor is a bare colour string, while closeButton carries full text
             * and border styling.
             */
            data class Buttons(
                var acceptAll: TypeFaceWithBorder,
                var closeButton: TypeFaceWithBorder,
                var closeButtonColor: String,
                var rejectAll: TypeFaceWithBorder,
                var showPreferences: TypeFaceWithBorder,
            )

            data class Summary(
                var description: TypeFaceData,
                var title: TypeFaceData,
            )

            data class Links(
                var policyLink: TypeFaceData,
                var vendorList: TypeFaceData,
            )
        }

        /**
         * The toggle colours are kept as separate thumb-on, thumb-off and track strings.
         */
        data class PreferenceCenterTheme(
            var backgroundColor: String,
            var buttons: Buttons,
            var lineBreakColor: String,
            var links: Links,
            var purposesAlwaysActiveStatus: TypeFaceData,
            var purposesTitle: TypeFaceData,
            var rightChevronColor: String,
            var showLogoOnPC: Boolean,
            var summary: Summary,
            var toggleThumbColorOff: String,
            var toggleThumbColorOn: String,
            var toggleTrackColor: String,
        ) {
            data class Summary(
                var description: TypeFaceData,
                var title: TypeFaceData,
            )

            data class Links(
                var policyLink: TypeFaceData,
                var vendorList: TypeFaceData,
            )

            data class Buttons(
                var acceptAll: TypeFaceWithBorder,
                var backButtonColor: String,
                var closeButton: TypeFaceWithBorder,
                var closeButtonColor: String,
                var confirmMyChoice: TypeFaceWithBorder,
                var rejectAll: TypeFaceWithBorder,
            )
        }

        /**
         * The filter colours cover three states: off, on and the current selection.
         */
        data class VendorListTheme(
            var allowAllToggleText: TypeFaceData,
            var backgroundColor: String,
            var buttons: Buttons,
            var filterItemTitle: TypeFaceData,
            var filterNavText: TypeFaceData,
            var filterOffColor: String,
            var filterOnColor: String,
            var filterSelectionColor: String,
            var lineBreakColor: String,
            var rightChevronColor: String,
            var searchBar: TypeFaceWithBorder,
            var title: TypeFaceData,
            var toggleThumbColorOff: String,
            var toggleThumbColorOn: String,
            var toggleTrackColor: String,
        ) {
            data class Buttons(
                var applyFilter: TypeFaceWithBorder,
                var backButtonColor: String,
                var confirmMyChoices: TypeFaceWithBorder,
            )
        }

        /**
         * The consent and legitimate-interest titles are styled separately, with one shared set of
         * toggle colours.
         */
        data class PurposeDetailsTheme(
            var backButtonColor: String,
            var backgroundColor: String,
            var consentTitle: TypeFaceData,
            var groupSummary: GroupSummary,
            var legitInterestTitle: TypeFaceData,
            var lineBreakColor: String,
            var links: Links,
            var purposesAlwaysActiveStatus: TypeFaceData,
            var toggleThumbColorOff: String,
            var toggleThumbColorOn: String,
            var toggleTrackColor: String,
        ) {
            data class GroupSummary(
                var description: TypeFaceData,
                var title: TypeFaceData,
            )

            data class Links(
                var fullLegalText: TypeFaceData,
                var sdkList: TypeFaceData,
                var vendorList: TypeFaceData,
            )
        }

        data class VendorDetailsTheme(
            var backButtonColor: String,
            var backgroundColor: String,
            var consentTitle: TypeFaceData,
            var detailsSummary: DetailsSummary,
            var legitInterestTitle: TypeFaceData,
            var links: Links,
            var title: TypeFaceData,
            var toggleThumbColorOff: String,
            var toggleThumbColorOn: String,
            var toggleTrackColor: String,
        ) {
            data class DetailsSummary(
                var description: TypeFaceData,
                var title: TypeFaceData,
            )

            data class Links(
                var privacyNotice: TypeFaceData,
            )
        }

        /**
         * Only two actions are themed here, giving and cancelling consent.
         */
        data class PermissionConsentTheme(
            var backgroundColor: String,
            var buttons: Buttons,
            var consentSummaryTheme: ConsentSummaryTheme,
        ) {
            data class Buttons(
                var cancelConsent: TypeFaceWithBorder,
                var giveConsent: TypeFaceWithBorder,
            )

            data class ConsentSummaryTheme(
                var description: TypeFaceData,
                var title: TypeFaceData,
            )
        }

        data class SdkListTheme(
            var backgroundColor: String,
            var filterList: FilterList,
            var filterOffColor: String,
            var filterOnColor: String,
            var lineBreakColor: String,
            var searchBar: TypeFaceWithBorder,
            var summary: Summary,
        ) {
            data class Summary(
                var description: TypeFaceData,
                var title: TypeFaceData,
            )

            /**
             * The SDK list filter carries its own nested Buttons type, which is separate from the
             * Buttons types in the other themes.
             */
            data class FilterList(
                var buttons: Buttons,
                var navItem: TypeFaceData,
                var sdkItem: TypeFaceData,
                var selectionColor: String,
            ) {
                data class Buttons(
                    var applyFilter: TypeFaceWithBorder,
                    var backButtonColor: String,
                )
            }
        }
    }

    /**
     * TypeFace has no members and serves only as the shared supertype of both styling classes, so
     * code can accept either one.
     */
    abstract class TypeFace(
    )

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can use
     * it, and any key absent from the JSON then keeps its empty string or Normal.
     */
    data class TypeFaceData(
        val fontName: String = "",
        val fontSize: String = "",
        var fontTextStyle: FontTextStyle = FontTextStyle.Normal,
        val textColor: String = "",
        var typeFaceKey: String = "",
    ) : TypeFace()

    /**
     * This class adds background and border fields on top of the text fields in TypeFaceData, and
     * it uses the same all-defaults pattern.
     */
    data class TypeFaceWithBorder(
        var backgroundColor: String = "",
        val borderColor: String = "",
        val borderRadius: String = "",
        val borderWidth: String = "",
        val fontName: String = "",
        val fontSize: String = "",
        var fontTextStyle: FontTextStyle = FontTextStyle.Normal,
        var textColor: String = "",
        var typeFaceKey: String = "",
    ) : TypeFace()

    /**
     * Gson reads this style as a numeric string, not as the constant's name.
     */
    enum class FontTextStyle {
        /**
         * For example, a JSON value of "0" becomes Normal and "3" becomes Bold_Italic, as set by
         * the SerializedName on each constant.
         */
        @SerializedName("0")
        Normal,

        @SerializedName("1")
        Bold,

        @SerializedName("2")
        Italic,

        @SerializedName("3")
        Bold_Italic,
    }

    /**
     * The JSON codes here are not contiguous: "0" maps to Default, then "4" to "6" map to Center,
     * Left and Right.
     */
    enum class TextAlignment {
        @SerializedName("0")
        Default,

        /**
         * The codes "1", "2" and "3" have no constant in this enum.
         */
        @SerializedName("4")
        Center,

        @SerializedName("5")
        Left,

        @SerializedName("6")
        Right,
    }
}
