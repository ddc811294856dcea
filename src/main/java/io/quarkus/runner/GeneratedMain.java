/*
 * Starts the application in a fixed order: it builds the runtime configuration, registers the
 * GraphQL client-support supplier, boots the ArC container, runs the build-time configuration
 * check and initializes the GraphQL configuration merger.
 */
package io.quarkus.runner;

import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.graphql.client.runtime.SmallRyeGraphQLClientRecorder;

import java.util.List;
import java.util.Map;

public class GeneratedMain {

    public static void main(String[] args) {
        try {
            // This runs first so the configuration is registered before any bean or the build-time
            // check can read it.
            Config.createRunTimeConfig();
            ArcRecorder arcRecorder = new ArcRecorder();
            SmallRyeGraphQLClientRecorder graphQLClientRecorder = new SmallRyeGraphQLClientRecorder();
            // The supplier is registered under this key before Arc.initialize, so it is already in
            // place when the container starts.
            arcRecorder.initStaticSupplierBeans(Map.of(
                    "io_quarkus_smallrye_graphql_client_runtime_GraphQLClientSupport_6a26c0efdfe9b8611bbbaf0adc4e7e5b64d87c8c",
                    arcRecorder.createFunction(graphQLClientRecorder.clientSupport(Map.of(), List.of()))));
            Arc.initialize();
            new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938().deploy(new StartupContext());
            graphQLClientRecorder.initializeConfigurationMergerBean();
        } catch (RuntimeException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

}
