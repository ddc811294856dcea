/*
 * Checks how the generated runtime configuration treats build-time fixed and runtime properties,
 * how the build-time mismatch check behaves, and which mapping classes are used. Each test sets
 * system properties and then rebuilds the runtime config from them through start. Properties
 * persist across calls within a test and are cleared only after it ends. So the order of steps
 * inside a test decides which values each rebuild sees.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.runtime.BuilderConfig;
import io.quarkus.runtime.LaunchConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.stork.StorkConfiguration;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration_2022638849Impl;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {

    private static final String MISMATCH = "quarkus.configuration.build-time-mismatch-at-runtime";

    /**
     * start only adds system properties, so without this cleanup values from one test would leak
     * into the next.
     */
    @AfterEach
    void clearProperties() {
        for (String name : new String[] { "quarkus.application.name", "quarkus.log.level", MISMATCH,
                "quarkus.vertx.worker-pool-size" }) {
            System.clearProperty(name);
        }
    }

    private static SmallRyeConfig start(Map<String, String> properties) {
        properties.forEach(System::setProperty);
        // Rebuilds the runtime configuration from the system properties set so far, then unwraps
        // it to reach getConfigMapping.
        Config.createRunTimeConfig();
        return ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
    }

    private static void checkBuildTimeConfig() {
        // A fresh StartupContext each time; deploy compares runtime values against build-time
        // fixed ones and throws in fail mode.
        new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938().deploy(new StartupContext());
    }

    @Test
    void buildTimeFixedValueWinsOverASystemPropertyWhileRunTimeDefaultYields() {
        SmallRyeConfig config = start(Map.of());
        assertEquals("maven-lockfile-github-action", config.getValue("quarkus.application.name", String.class));
        assertEquals("WARNING", config.getValue("quarkus.log.level", String.class));

        config = start(Map.of("quarkus.application.name", "foo", "quarkus.log.level", "INFO"));
        // The build-time fixed name ignores the system property, while the runtime log level,
        // WARNING by default, takes the override.
        assertEquals("maven-lockfile-github-action", config.getValue("quarkus.application.name", String.class));
        assertEquals("INFO", config.getValue("quarkus.log.level", String.class));
    }

    @Test
    void buildTimeCheckFailsOnlyInFailModeAndOnlyForAChangedProperty() {
        start(Map.of(MISMATCH, "fail"));
        // Fail mode alone passes, because no build-time property differs yet.
        assertDoesNotThrow(ConfigTest::checkBuildTimeConfig);

        // MISMATCH is still fail from the previous start, so the changed name now throws.
        start(Map.of("quarkus.application.name", "foo"));
        IllegalStateException e = assertThrows(IllegalStateException.class, ConfigTest::checkBuildTimeConfig);
        assertTrue(e.getMessage().contains(
                "quarkus.application.name is set to 'foo' but it is build time fixed to 'maven-lockfile-github-action'"),
                e.getMessage());

        // The name stays foo, so this last check shows a changed property passes once fail mode is
        // off.
        System.clearProperty(MISMATCH);
        start(Map.of());
        assertDoesNotThrow(ConfigTest::checkBuildTimeConfig);
    }

    /**
     * Field names in declaration order, so the comparison below is sensitive to ordering.
     */
    private static List<String> fieldNames(Class<?> type) {
        return Arrays.stream(type.getDeclaredFields()).map(Field::getName).collect(Collectors.toList());
    }

    @Test
    void vertxMappingIsTheProjectsClassAndReadsDefaultsAndOverrides() {
        SmallRyeConfig config = start(Map.of("quarkus.vertx.worker-pool-size", "7"));
        VertxConfiguration vertx = config.getConfigMapping(VertxConfiguration.class);
        // SmallRye's own generated class declares the same fields in another order
        assertEquals(fieldNames(VertxConfiguration_2022638849Impl.class), fieldNames(vertx.getClass()));
        assertEquals(7, vertx.workerPoolSize());
        // Not set by any property, so 20 is the mapping's default; the 7 above comes from the
        // override.
        assertEquals(20, vertx.internalBlockingPoolSize());
        // These mappings must also be registered in the rebuilt configuration.
        assertNotNull(config.getConfigMapping(LaunchConfig.class));
        assertNotNull(config.getConfigMapping(BuilderConfig.class));
        assertNotNull(config.getConfigMapping(StorkConfiguration.class));
    }
}
