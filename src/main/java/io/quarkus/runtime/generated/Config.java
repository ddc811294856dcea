/*
 * Builds the runtime SmallRyeConfig, registers it globally and then copies selected values into
 * two public static holders. The static initializer first defines a renamed copy of the Vert.x
 * configuration mapping class, so that step runs on the first use of Config, before
 * createRunTimeConfig. The GraphQL client map groups every property under the client prefix by its
 * third segment and reads each client's settings once.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig.BuildTimeMismatchAtRuntime;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfig;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration_2022638849Impl;
import io.smallrye.config.NameIterator;
import io.smallrye.config.SmallRyeConfig;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.OptionalInt;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

public final class Config {

    /**
     * Volatile so that other threads see the values assigned in createRunTimeConfig. Both fields
     * stay null until that method runs.
     */
    public static volatile ConfigurationRuntimeConfig ConfigurationRuntimeConfig;
    public static volatile GraphQLClientsConfig GraphQLClientsConfig;

    static {
        // SmallRye Config looks the mapping up as VertxConfiguration-2022638849Impl, a name Java source can't spell
        try (InputStream in = VertxConfiguration_2022638849Impl.class
                .getResourceAsStream("VertxConfiguration_2022638849Impl.class")) {
            // ISO-8859-1 turns each byte into one char and back without loss, so only the class
            // name changes. The new name is the same length as the old one, which keeps the
            // constant pool's length prefixes valid.
            byte[] bytes = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1)
                    .replace("VertxConfiguration_2022638849Impl", "VertxConfiguration-2022638849Impl")
                    .getBytes(StandardCharsets.ISO_8859_1);
            // A private lookup on VertxConfiguration defines the new class in that type's package,
            // and defineClass requires the bytes to belong to that package.
            MethodHandles.privateLookupIn(VertxConfiguration.class, MethodHandles.lookup()).defineClass(bytes);
        } catch (IOException | IllegalAccessException e) {
            // An exception here aborts class initialization, so any later use of Config fails too.
            throw new IllegalStateException(e);
        }
    }

    public static void createRunTimeConfig() {
        // The builder adds two sources: the build-time fixed values, wrapped so they can be
        // disabled, and the runtime defaults.
        SmallRyeConfig config = new RunTimeMappingsConfigBuilder().configBuilder(ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withSources(new DisableableConfigSource(new BuildTimeRunTimeFixedConfigSource()), new RunTimeDefaultsConfigSource()))
                .build();
        // The config is registered with Quarkus and with the MicroProfile resolver for the current
        // context class loader, so both lookup paths find this same instance.
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());

        ConfigurationRuntimeConfig = new ConfigurationRuntimeConfig();
        // Falls back to warn when the property is not set.
        ConfigurationRuntimeConfig.buildTimeMismatchAtRuntime = config
                .getOptionalValue("quarkus.configuration.build-time-mismatch-at-runtime", BuildTimeMismatchAtRuntime.class)
                .orElse(BuildTimeMismatchAtRuntime.warn);

        GraphQLClientsConfig = new GraphQLClientsConfig();
        GraphQLClientsConfig.clients = new HashMap<>();
        // Trace for quarkus.smallrye-graphql-client.github.url: next(2) skips the first two
        // segments, so the key is github. After next(), the prefix is
        // quarkus.smallrye-graphql-client.github. with a trailing dot.
        for (String name : config.getPropertyNames()) {
            if (name.startsWith("quarkus.smallrye-graphql-client.")) {
                NameIterator ni = new NameIterator(name);
                ni.next(2);
                String key = ni.getNextSegment();
                ni.next();
                String prefix = ni.getAllPreviousSegments() + ".";
                // computeIfAbsent reads a client only for its first matching property. Later
                // properties of the same client, such as its header entries, reuse the stored
                // entry.
                GraphQLClientsConfig.clients.computeIfAbsent(key, k -> readGraphQLClientConfig(config, prefix));
            }
        }
    }

    /**
     * Reads one client's settings under the given prefix. Settings that are not set stay as empty
     * Optionals, while headers and the init payload default to empty maps.
     */
    private static GraphQLClientConfig readGraphQLClientConfig(SmallRyeConfig config, String prefix) {
        GraphQLClientConfig client = new GraphQLClientConfig();
        client.url = config.getOptionalValue(prefix + "url", String.class);
        client.headers = config.getOptionalValues(prefix + "header", String.class, String.class).orElse(new HashMap<>());
        // The default is a new mutable list holding graphql-transport-ws, so each client gets its
        // own list.
        client.subprotocols = config.getOptionalValues(prefix + "subprotocols", String.class)
                .or(() -> Optional.of(new ArrayList<>(List.of("graphql-transport-ws"))));
        client.executeSingleResultOperationsOverWebsocket = config
                .getOptionalValue(prefix + "execute-single-result-operations-over-websocket", Boolean.class);
        client.websocketInitializationTimeout = config.getValue(prefix + "websocket-initialization-timeout", OptionalInt.class);
        client.trustStore = config.getOptionalValue(prefix + "trust-store", String.class);
        client.trustStorePassword = config.getOptionalValue(prefix + "trust-store-password", String.class);
        client.trustStoreType = config.getOptionalValue(prefix + "trust-store-type", String.class);
        client.keyStore = config.getOptionalValue(prefix + "key-store", String.class);
        client.keyStorePassword = config.getOptionalValue(prefix + "key-store-password", String.class);
        client.keyStoreType = config.getOptionalValue(prefix + "key-store-type", String.class);
        client.proxyHost = config.getOptionalValue(prefix + "proxy-host", String.class);
        client.proxyPort = config.getValue(prefix + "proxy-port", OptionalInt.class);
        client.proxyUsername = config.getOptionalValue(prefix + "proxy-username", String.class);
        client.proxyPassword = config.getOptionalValue(prefix + "proxy-password", String.class);
        client.maxRedirects = config.getValue(prefix + "max-redirects", OptionalInt.class);
        client.initPayload = config.getOptionalValues(prefix + "init-payload", String.class, String.class).orElse(new HashMap<>());
        client.allowUnexpectedResponseFields = config.getOptionalValue(prefix + "allow-unexpected-response-fields", Boolean.class);
        return client;
    }

}
