/*
 * Describes a singleton synthetic bean of GraphQLClientSupport to the container. Its instance does
 * not come from a constructor but from a function registered in ArcRecorder.syntheticBeanProviders
 * under a fixed key. get goes through the active Singleton context, which calls create when it
 * needs an instance. create runs doCreate, which builds a SyntheticCreationalContextImpl with no
 * parameters and no injected references; createSynthetic then applies the registered function to
 * it. Until that function is registered, creation fails with CreationException.
 */
package io.quarkus.smallrye.graphql.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class GraphQLClientSupport_5a4eabe8a985fc7e5080c5e6925e884e83be6ba4_Synthetic_Bean
        implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Empty for this bean. It is passed unchanged to each SyntheticCreationalContextImpl as the
     * parameter map.
     */
    private final Map params;

    public GraphQLClientSupport_5a4eabe8a985fc7e5080c5e6925e884e83be6ba4_Synthetic_Bean() {
        try {
            // Resolved with initialize=false, so loading the type here does not run its static
            // initializer.
            types = Sets.of(Class.forName("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport", false,
                    Thread.currentThread().getContextClassLoader()), Object.class);
            params = Collections.emptyMap();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "5a4eabe8a985fc7e5080c5e6925e884e83be6ba4";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public GraphQLClientSupport create(CreationalContext context) {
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

    private GraphQLClientSupport doCreate(CreationalContext creationalContext) {
        try {
            GraphQLClientSupport instance;
            SyntheticCreationalContextImpl ctx;

            // Dependencies
            ctx = new SyntheticCreationalContextImpl(creationalContext, this.params, Collections.emptyMap());
            // Any Exception from the lookup is rewrapped, including the CreationException that
            // createSynthetic throws itself. For example, a missing provider yields "Error
            // creating synthetic bean [" plus the identifier, "]: " and the inner exception's
            // toString, with the inner exception as cause.
            try {
                instance = createSynthetic(ctx);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder("Error creating synthetic bean [");
                sb.append("5a4eabe8a985fc7e5080c5e6925e884e83be6ba4");
                sb.append("]: ");
                sb.append(e.toString());
                throw new CreationException(sb.toString(), e);
            }
            return instance;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private GraphQLClientSupport createSynthetic(SyntheticCreationalContext context) {
        try {
            Function provider;
            // The lookup key is a separate fixed string and differs from the value getIdentifier
            // returns.
            provider = ArcRecorder.syntheticBeanProviders
                    .get("io_quarkus_smallrye_graphql_client_runtime_GraphQLClientSupport_6a26c0efdfe9b8611bbbaf0adc4e7e5b64d87c8c");
            // A null entry means no provider has been registered under this key yet. The message
            // below links that case to accessing a RUNTIME_INIT synthetic bean during STATIC_INIT.
            if (provider != null) {
                // The function's result is cast, so a function that returns another type fails
                // here with ClassCastException.
                return (GraphQLClientSupport) provider.apply(context);
            }
            throw new CreationException(
                    "Synthetic bean instance for io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport not initialized yet: io_quarkus_smallrye_graphql_client_runtime_GraphQLClientSupport_6a26c0efdfe9b8611bbbaf0adc4e7e5b64d87c8c\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public GraphQLClientSupport get(CreationalContext creationalContext) {
        CreationalContextImpl ctx;
        Object obj;
        ctx = new CreationalContextImpl<Object>(this);
        // The Singleton context either hands back the instance it holds or builds one through
        // create.
        obj = Arc.container().getActiveContext(Singleton.class).get(this, ctx);
        // No need to check the instance type - cast will fail
        // if there is a clashing custom context registered
        return (GraphQLClientSupport) obj;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return GraphQLClientSupport.class;
    }

    @Override
    public Class getImplementationClass() {
        return GraphQLClientSupport.class;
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
            // Equality rests only on the identifier, so any InjectableBean reporting this
            // identifier is equal.
            return "5a4eabe8a985fc7e5080c5e6925e884e83be6ba4".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -225110786;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
