package com.welvozo.squishedpea.siteconfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The brand's site settings, one instance for the app. It is empty until the site config has been
 * loaded; isInitialized() tells which. Reading the brand before then throws.
 */
@Singleton
public class SiteConfig {

    private Brand brand;

    private Feature feature;

    @Inject
    public SiteConfig() {
    }

    public boolean isInitialized() {
        return brand != null;
    }

    public Brand getBrand() {
        if (brand == null) {
            throw new IllegalStateException("site config is not loaded");
        }
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public Feature getFeature() {
        return feature;
    }

    public void setFeature(Feature feature) {
        this.feature = feature;
    }
}
