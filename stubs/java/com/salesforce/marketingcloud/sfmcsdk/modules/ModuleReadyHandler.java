// Stand-in for the marketing-cloud SDK (not served): told when a module is ready to use.
package com.salesforce.marketingcloud.sfmcsdk.modules;

public interface ModuleReadyHandler {
    void ready(ModuleInterface module);
}
