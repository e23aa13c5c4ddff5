// Stand-in for the marketing-cloud SDK (not served): a module of the SDK (push, in-app, ...).
package com.salesforce.marketingcloud.sfmcsdk.modules;

public interface ModuleInterface {
}
