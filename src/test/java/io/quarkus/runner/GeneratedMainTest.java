/*
 * Boots the generated application main once in this JVM, then checks what the resulting container
 * and configuration provide. These cover JSON-supplied inputs, event payload types, the YAML
 * mapper, config-property lookups and GraphQL client settings. The build-time mismatch check runs
 * in a separate child JVM. Every test except that one reads state left by the start-up in start,
 * so start must run first.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkiverse.githubaction.InputsInitializer;
import io.quarkiverse.githubaction.runtime.PayloadTypeResolver;
import io.quarkiverse.githubaction.runtime.UtilsProducer$Yaml_ArcAnnotationLiteral;
import io.quarkiverse.githubapp.event.Event;
import io.quarkus.arc.Arc;
import io.smallrye.graphql.client.impl.GraphQLClientConfiguration;
import io.smallrye.graphql.client.impl.GraphQLClientsConfiguration;

import java.io.File;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GeneratedMainTest {

    @BeforeAll
    static void start() {
        // The three properties are set before main runs so that the GraphQL client configuration
        // built at start-up picks them up; the quoted key lets the dotted client name org.acme.Api
        // stay one key segment.
        System.setProperty("quarkus.smallrye-graphql-client.github.url", "http://localhost:8080/graphql");
        System.setProperty("quarkus.smallrye-graphql-client.github.header.Authorization", "token");
        System.setProperty("quarkus.smallrye-graphql-client.\"org.acme.Api\".url", "http://localhost:8081/graphql");
        GeneratedMain.main(new String[0]);
    }

    @Test
    void startFailsWithTheMismatchMessageAndANonZeroExitInFailMode() throws Exception {
        // A child JVM on the same classpath runs fail mode, so its exit and its changed
        // application name never touch the container shared by the other tests.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dquarkus.application.name=foo", "-Dquarkus.configuration.build-time-mismatch-at-runtime=fail",
                "-cp", System.getProperty("java.class.path"), GeneratedMain.class.getName())
                .redirectErrorStream(true).start();
        // Output is read to the end before waitFor so a full pipe cannot stall the child; the
        // merged stderr means the mismatch message lands in this string.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(1, process.waitFor());
        assertTrue(output.contains(
                "quarkus.application.name is set to 'foo' but it is build time fixed to 'maven-lockfile-github-action'"), output);
    }

    /**
     * Target type with a single field, so the YAML test can show that an extra key is ignored
     * rather than rejected.
     */
    public static class Named {
        public String name;
    }

    @Test
    void inputsComeFromJsonInputs() {
        // JSON_INPUTS is set by Surefire (pom.xml)
        assertEquals(Map.of("goal", "generate"),
                Arc.container().instance(InputsInitializer.class).get().createInputs().all());
    }

    @Test
    void payloadTypeOfEveryEventAndNullForAnUnknownName() throws Exception {
        PayloadTypeResolver resolver = Arc.container().instance(PayloadTypeResolver.class).get();
        int events = 0;
        // The jar holding Event is scanned, so every event type it ships is checked without
        // keeping a list here.
        try (JarFile jar = new JarFile(new File(Event.class.getProtectionDomain().getCodeSource().getLocation().toURI()))) {
            for (JarEntry entry : Collections.list(jar.entries())) {
                String name = entry.getName();
                // Names containing '$' are nested classes and are skipped; only top-level classes
                // in the event package are loaded.
                if (name.startsWith("io/quarkiverse/githubapp/event/") && name.endsWith(".class") && !name.contains("$")) {
                    // A path such as a/b/Foo.class becomes a.b.Foo before loading; classes without
                    // an Event annotation give null and are skipped.
                    Event event = Class.forName(name.replace('/', '.').replace(".class", "")).getAnnotation(Event.class);
                    if (event != null) {
                        assertEquals(event.payload(), resolver.getPayloadType(event.name()), event.name());
                        events++;
                    }
                }
            }
        }
        // The count proves the scan really found the annotated types, so an empty loop cannot pass
        // unnoticed.
        assertEquals(28, events);
        // An unknown event name yields null rather than an exception.
        assertNull(resolver.getPayloadType("nope"));
    }

    @Test
    void yamlObjectMapperReadsYamlAndIgnoresUnknownProperties() throws Exception {
        // The qualifier literal selects the YAML mapper instead of any default ObjectMapper bean.
        ObjectMapper yaml = Arc.container().instance(ObjectMapper.class, UtilsProducer$Yaml_ArcAnnotationLiteral.INSTANCE).get();
        assertEquals(Map.of("a", 1, "b", List.of("x", "y")), yaml.readValue("a: 1\nb: [x, y]\n", Map.class));
        assertEquals("x", yaml.readValue("name: x\nunknown: y\n", Named.class).name);
    }

    /**
     * Resolves a String the way a field with ConfigProperty of this name and default would be
     * injected.
     */
    private static String configProperty(String name, String defaultValue) {
        return Arc.container().select(String.class, new ConfigProperty_ArcAnnotationLiteral(name, defaultValue)).get();
    }

    @Test
    void configPropertyGivesTheValueOrItsDefaultAndFailsWithNeither() {
        // UNCONFIGURED_VALUE means no default, so the value must come from configuration.
        assertEquals("maven-lockfile-github-action", configProperty("quarkus.application.name", ConfigProperty.UNCONFIGURED_VALUE));
        assertEquals("fallback", configProperty("missing.key", "fallback"));
        // With neither a configured value nor a default, the lookup throws, and the message names
        // the missing key.
        NoSuchElementException e = assertThrows(NoSuchElementException.class,
                () -> configProperty("missing.key", ConfigProperty.UNCONFIGURED_VALUE));
        assertTrue(e.getMessage().contains("missing.key"), e.getMessage());
    }

    @Test
    void graphQLClientsHoldTheirUrlAndHeaders() {
        GraphQLClientConfiguration github = GraphQLClientsConfiguration.getInstance().getClient("github");
        assertEquals("http://localhost:8080/graphql", github.getUrl());
        assertEquals(Map.of("Authorization", "token"), github.getHeaders());
        // No property sets subprotocols, so this list is the value the client configuration falls
        // back to.
        assertEquals(List.of("graphql-transport-ws"), github.getWebsocketSubprotocols());
        assertEquals("http://localhost:8081/graphql", GraphQLClientsConfiguration.getInstance().getClient("org.acme.Api").getUrl());
    }
}
