/*
 * Exposes the GraphQLClientsConfig config root as a synthetic bean. It reads the object from the
 * static field Config.GraphQLClientsConfig instead of constructing one. get does no context
 * lookup: it calls create on every request and relies on that field for the object it returns.
 * getScope is not overridden here. If the field is still null, createSynthetic throws
 * CreationException, which doCreate wraps again with this bean's identifier.
 */
package io.quarkus.smallrye.graphql.client.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.runtime.generated.Config;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class GraphQLClientsConfig_1d3a9a20dc3e0726e08bbd4acd1d71aa0bd47777_Synthetic_Bean
        implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Always empty here. It is given to each SyntheticCreationalContextImpl as its parameter map.
     */
    private final Map params;

    public GraphQLClientsConfig_1d3a9a20dc3e0726e08bbd4acd1d71aa0bd47777_Synthetic_Bean() {
        try {
            // initialize=false loads the config type without running its static initializer.
            types = Sets.of(Class.forName("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig", false,
                    Thread.currentThread().getContextClassLoader()), Object.class);
            params = Collections.emptyMap();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "1d3a9a20dc3e0726e08bbd4acd1d71aa0bd47777";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public GraphQLClientsConfig create(CreationalContext context) {
        try {
            return doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    private GraphQLClientsConfig doCreate(CreationalContext creationalContext) {
        try {
            GraphQLClientsConfig instance;
            SyntheticCreationalContextImpl ctx;

            // Dependencies
            ctx = new SyntheticCreationalContextImpl(creationalContext, this.params, Collections.emptyMap());
            // A failure is rewrapped with this bean's identifier. A missing config root therefore
            // yields a CreationException whose cause is the inner CreationException naming the
            // RUN_TIME phase.
            try {
                instance = createSynthetic(ctx);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder("Error creating synthetic bean [");
                sb.append("1d3a9a20dc3e0726e08bbd4acd1d71aa0bd47777");
                sb.append("]: ");
                sb.append(e.toString());
                throw new CreationException(sb.toString(), e);
            }
            return instance;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private GraphQLClientsConfig createSynthetic(SyntheticCreationalContext context) {
        try {
            GraphQLClientsConfig bean;
            // The static field is read on each creation and not cached in this bean, so a value
            // assigned after construction is still picked up.
            bean = Config.GraphQLClientsConfig;
            // A null value means the RUN_TIME config root has not been assigned yet.
            if (bean != null) {
                return bean;
            }
            throw new CreationException(
                    "Config root [io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig] with config phase [RUN_TIME] not initialized yet.");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public GraphQLClientsConfig get(CreationalContext creationalContext) {
        GraphQLClientsConfig bean;
        // Every call goes through create, and no context stores the result between calls.
        bean = create(creationalContext);
        // The incoming context is cast to CreationalContextImpl. Only when that context holds
        // dependent instances is the new bean registered with its parent through
        // addDependencyToParent; otherwise nothing is recorded.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, bean, creationalContext);
        }
        return bean;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return GraphQLClientsConfig.class;
    }

    @Override
    public Class getImplementationClass() {
        return GraphQLClientsConfig.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            // Any InjectableBean with this identifier counts as equal.
            return "1d3a9a20dc3e0726e08bbd4acd1d71aa0bd47777".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -156262665;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the original throwable is thrown unchanged and unchecked.
        throw (T) thrown;
    }

}
