/*
 * Registers the application's beans with the ArC container. It builds each bean descriptor, passes
 * some descriptors to others that depend on them, and returns them together with the known
 * qualifier names. Declaring beans are built first, so the producer-method and merger beans get
 * the same descriptor instances that also appear in the list.
 */
package io.quarkus.arc.setup;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkiverse.githubaction.runtime.InputsInitializerImpl_Bean;
import io.quarkiverse.githubaction.runtime.PayloadTypeResolverImpl_Bean;
import io.quarkiverse.githubaction.runtime.UtilsProducer_Bean;
import io.quarkiverse.githubaction.runtime.UtilsProducer_ProducerMethod_yamlObjectMapper_53de47d02dbef7457e6bf5612f9b001baa13052c_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean_Bean;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport_5a4eabe8a985fc7e5080c5e6925e884e83be6ba4_Synthetic_Bean;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig_1d3a9a20dc3e0726e08bbd4acd1d71aa0bd47777_Synthetic_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_4a56f5f833b805b4318038e33b0d81b8dbf5dbe2_Bean;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // These are kept in locals because each one is both listed as a bean and passed to a
        // dependent descriptor below. The dependent must refer to the exact instance that is
        // registered.
        UtilsProducer_Bean utilsProducer = new UtilsProducer_Bean();
        GraphQLClientsConfig_1d3a9a20dc3e0726e08bbd4acd1d71aa0bd47777_Synthetic_Bean clientsConfig = new GraphQLClientsConfig_1d3a9a20dc3e0726e08bbd4acd1d71aa0bd47777_Synthetic_Bean();
        GraphQLClientSupport_5a4eabe8a985fc7e5080c5e6925e884e83be6ba4_Synthetic_Bean clientSupport = new GraphQLClientSupport_5a4eabe8a985fc7e5080c5e6925e884e83be6ba4_Synthetic_Bean();
        ConfigProducer_Bean configProducer = new ConfigProducer_Bean();
        List beans = List.of(utilsProducer,
                new UtilsProducer_ProducerMethod_yamlObjectMapper_53de47d02dbef7457e6bf5612f9b001baa13052c_Bean(utilsProducer),
                new PayloadTypeResolverImpl_Bean(),
                new InputsInitializerImpl_Bean(new FixedValueSupplier<InjectableReferenceProvider<ObjectMapper>>(ctx -> new ObjectMapper())),
                clientsConfig,
                clientSupport,
                new GraphQLClientConfigurationMergerBean_Bean(clientsConfig, clientSupport),
                configProducer,
                new ConfigProducer_ProducerMethod_produceStringConfigProperty_4a56f5f833b805b4318038e33b0d81b8dbf5dbe2_Bean(configProducer));
        // Qualifiers are named by their binary class names, which is why the nested Yaml
        // annotation is written with a $.
        Set qualifiers = Set.of("jakarta.enterprise.inject.Any", "jakarta.enterprise.inject.Default",
                "jakarta.enterprise.context.Initialized", "jakarta.enterprise.context.BeforeDestroyed",
                "jakarta.enterprise.context.Destroyed", "org.eclipse.microprofile.config.inject.ConfigProperty",
                "io.quarkiverse.githubaction.runtime.UtilsProducer$Yaml");
        // name and defaultValue are ignored when ConfigProperty qualifiers are matched, so one
        // String producer serves every injection point, whatever property it names.
        Map qualifierNonbindingMembers = Map.of("org.eclipse.microprofile.config.inject.ConfigProperty",
                Set.of("name", "defaultValue"));
        // Apart from the beans and the two qualifier structures, every argument is an empty
        // collection or supplier.
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), List::of, qualifierNonbindingMembers,
                qualifiers);
    }

}
