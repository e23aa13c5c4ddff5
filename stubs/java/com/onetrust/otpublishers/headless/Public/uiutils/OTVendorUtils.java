// Stand-in for the consent SDK's vendor list helpers (the SDK is not served): only the called members.
package com.onetrust.otpublishers.headless.Public.uiutils;

public final class OTVendorUtils {
    private OTVendorUtils() {}

    /** Told when the user switches a vendor list item (vendorMode: which vendor list) on or off. */
    public interface ItemListener {
        void onItemClick(String vendorMode, boolean set);
    }
}
