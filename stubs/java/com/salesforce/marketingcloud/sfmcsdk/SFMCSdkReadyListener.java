// Stand-in (the marketing-cloud SDK is not served): called with the SDK once it is ready.
package com.salesforce.marketingcloud.sfmcsdk;

public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sfmcSdk);
}
