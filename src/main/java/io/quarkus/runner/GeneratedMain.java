package io.quarkus.runner;

import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;

public class GeneratedMain {

    public static void main(String[] args) {
        try {
            Config.createRunTimeConfig();
            new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938().deploy(new StartupContext());
        } catch (RuntimeException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

}
