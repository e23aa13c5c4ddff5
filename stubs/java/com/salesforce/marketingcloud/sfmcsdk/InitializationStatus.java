// Stand-in for the marketing-cloud SDK (not served): how its start-up went.
package com.salesforce.marketingcloud.sfmcsdk;

public class InitializationStatus {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;

    private final int status;

    public InitializationStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
