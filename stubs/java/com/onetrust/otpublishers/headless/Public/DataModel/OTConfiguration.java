// Stand-in for the consent SDK's UI configuration (the SDK is not served): holds the type faces
// the app hands to the consent screens.
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OTConfiguration {
    private final Map<String, Typeface> typeFaces;

    private OTConfiguration(Map<String, Typeface> typeFaces) {
        this.typeFaces = Collections.unmodifiableMap(new LinkedHashMap<>(typeFaces));
    }

    public Map<String, Typeface> getOtTypeFaceMap() { return typeFaces; }

    public static final class OTConfigurationBuilder {
        private final Map<String, Typeface> typeFaces = new LinkedHashMap<>();

        private OTConfigurationBuilder() {}

        public static OTConfigurationBuilder newInstance() { return new OTConfigurationBuilder(); }

        public OTConfigurationBuilder addOTTypeFace(String name, Typeface typeface) {
            typeFaces.put(name, typeface);
            return this;
        }

        public OTConfiguration build() { return new OTConfiguration(typeFaces); }
    }
}
