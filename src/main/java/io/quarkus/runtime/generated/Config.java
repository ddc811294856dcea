package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig;

public final class Config {

    public static volatile ConfigurationRuntimeConfig ConfigurationRuntimeConfig;
    public static volatile GraphQLClientsConfig GraphQLClientsConfig;

}
