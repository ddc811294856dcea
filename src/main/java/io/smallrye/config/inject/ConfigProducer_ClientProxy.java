/*
 * Client proxy for the application-scoped ConfigProducer. It holds only the bean descriptor and
 * finds the current instance in the active application context.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.enterprise.context.ApplicationScoped;

public class ConfigProducer_ClientProxy extends ConfigProducer implements ClientProxy {

    private final ConfigProducer_Bean bean;

    public ConfigProducer_ClientProxy(ConfigProducer_Bean bean) {
        this.bean = bean;
    }

    /**
     * The instance is looked up on every call rather than cached, so the proxy follows whatever
     * instance the application context holds.
     */
    public Object arc_contextualInstance() {
        return ClientProxies.getApplicationScopedDelegate(Arc.container().getActiveContext(ApplicationScoped.class), bean);
    }

    public InjectableBean arc_bean() {
        return bean;
    }
}
