/*
 * Supplies a fixed set of configuration values as one config source: application name and version,
 * Jackson serialization switches, live reload timing, locales, logging levels and TLS trust. It is
 * given the highest possible ordinal, so its values are ranked above any source with a lower
 * ordinal.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DefaultsConfigSource;

import java.util.HashMap;
import java.util.Map;

public final class BuildTimeRunTimeFixedConfigSource extends DefaultsConfigSource {

    /**
     * The static block below fills this map once, when the class initializes and before any
     * constructor can run. Every instance passes this same map to its superclass.
     */
    static final Map properties = new HashMap();

    static {
        properties.put("quarkus.analytics.timeout", "3000");
        properties.put("quarkus.application.name", "maven-lockfile-github-action");
        properties.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        properties.put("quarkus.application.version", "4.2.1");
        properties.put("quarkus.default-locale", "en-");
        properties.put("quarkus.jackson.accept-case-insensitive-enums", "false");
        properties.put("quarkus.jackson.fail-on-empty-beans", "true");
        properties.put("quarkus.jackson.fail-on-unknown-properties", "false");
        properties.put("quarkus.jackson.timezone", "UTC");
        properties.put("quarkus.jackson.write-dates-as-timestamps", "false");
        properties.put("quarkus.jackson.write-durations-as-timestamps", "true");
        properties.put("quarkus.live-reload.connect-timeout", "30s");
        properties.put("quarkus.live-reload.instrumentation", "false");
        properties.put("quarkus.live-reload.retry-interval", "2s");
        properties.put("quarkus.live-reload.retry-max-attempts", "10");
        properties.put("quarkus.locales", "en-");
        properties.put("quarkus.log.category.*.min-level", "inherit");
        properties.put("quarkus.log.metrics.enabled", "false");
        properties.put("quarkus.log.min-level", "DEBUG");
        properties.put("quarkus.tls.trust-all", "false");
    }

    public BuildTimeRunTimeFixedConfigSource() {
        // The third argument is the ordinal. Integer.MAX_VALUE (2147483647) cannot be exceeded, so
        // another source can at most tie this one, never outrank it.
        super(properties, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
    }

}
