/*
 * Describes the application-scoped ConfigProducer bean to the ArC container. create makes real
 * instances, while injection points receive one shared client proxy instead.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;

import java.util.Set;
import java.util.function.Supplier;

public class ConfigProducer_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(ConfigProducer.class, Object.class);
    /**
     * One proxy is created per descriptor and reused for every injection.
     */
    private final ConfigProducer_ClientProxy proxy = new ConfigProducer_ClientProxy(this);

    public String getIdentifier() {
        return "0ac5adc51767062b6881d94644de0f78f8567615";
    }

    /**
     * Returns the descriptor itself, so it can be passed wherever a Supplier is expected.
     */
    public Object get() {
        return this;
    }

    public ConfigProducer create(CreationalContext creationalContext) {
        return new ConfigProducer();
    }

    /**
     * Ignores the context and always returns the shared proxy. The proxy finds the real instance,
     * which create builds, in the application context.
     */
    public ConfigProducer get(CreationalContext creationalContext) {
        return proxy;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    public String toString() {
        return Beans.toString(this);
    }
}
