/*
 * Describes a singleton bean of GraphQLClientConfigurationMergerBean to the ArC container and
 * builds its instance on demand. The constructor prepares a provider for the quarkusConfiguration
 * field and keeps the caller's supplier for the support field. doCreate instantiates the class,
 * fills both fields through child creational contexts, then calls enhanceGraphQLConfiguration. get
 * goes through the container's active Singleton context, which reuses the instance it holds or
 * calls create. equals compares only the identifier string.
 */
package io.quarkus.smallrye.graphql.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.inject.Singleton;

import java.lang.reflect.Member;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class GraphQLClientConfigurationMergerBean_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Holds a FixedValueSupplier around a provider built once in the constructor, so every
     * creation reuses that same provider for quarkusConfiguration.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Comes from the caller; the provider it yields fills the support field.
     */
    private final Supplier injectProviderSupplier2;

    public GraphQLClientConfigurationMergerBean_Bean(
            Supplier proxySupplier,
            Supplier injectProviderSupplier2) {
        try {
            // Classes below are looked up by name on this loader with initialize=false, so their
            // static initializers do not run during bean construction.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set qualifiers;
            Set injectQualifiers;
            Member member;
            Class ipClass;
            CurrentInjectionPointProvider ip;

            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            injectQualifiers = new HashSet();
            injectQualifiers.add(InjectLiteral.INSTANCE);
            member = Reflections.findField(GraphQLClientConfigurationMergerBean.class, "quarkusConfiguration");
            ipClass = Class.forName("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig", false, cl);
            // proxySupplier is the delegate that yields the GraphQLClientsConfig reference. This
            // wrapper also records the field, its type and its qualifiers as the current injection
            // point.
            ip = new CurrentInjectionPointProvider(this, proxySupplier, ipClass, qualifiers, injectQualifiers, member,
                    -1, false);
            injectProviderSupplier1 = new FixedValueSupplier(ip);
            this.injectProviderSupplier2 = injectProviderSupplier2;
            types = Sets.of(Object.class,
                    Class.forName("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean", false,
                            cl));
        } catch (Throwable e) {
            // A checked exception, such as ClassNotFoundException from Class.forName, escapes
            // through rethrow without being declared. A class missing from the context loader
            // therefore makes bean construction fail.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "44fb4f269fadde186eefeca4374013de84070ec5";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public GraphQLClientConfigurationMergerBean create(CreationalContext context) {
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

    private GraphQLClientConfigurationMergerBean doCreate(CreationalContext creationalContext) {
        try {
            GraphQLClientConfigurationMergerBean instance = new GraphQLClientConfigurationMergerBean();
            InjectableReferenceProvider provider;
            CreationalContextImpl childCtx;

            // Injection points
            try {
                provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
                // Each dependency gets its own child of the caller's context, so objects created
                // for that dependency are recorded under this creation.
                childCtx = CreationalContextImpl.child(provider, creationalContext);
                instance.quarkusConfiguration = (GraphQLClientsConfig) provider.get(childCtx);
            } catch (RuntimeException e) {
                // The failing field's full name goes into the message and the original exception
                // is kept as the cause. Only RuntimeExceptions are wrapped this way.
                throw new RuntimeException(
                        "Error injecting io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean.quarkusConfiguration",
                        e);
            }

            try {
                provider = (InjectableReferenceProvider) injectProviderSupplier2.get();
                childCtx = CreationalContextImpl.child(provider, creationalContext);
                instance.support = (GraphQLClientSupport) provider.get(childCtx);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean.support",
                        e);
            }

            // Runs after both injections, so both fields are already assigned when it is called.
            // If either injection throws, this call is skipped and no instance is returned.
            instance.enhanceGraphQLConfiguration();
            return instance;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public GraphQLClientConfigurationMergerBean get(CreationalContext creationalContext) {
        CreationalContextImpl ctx;
        Object obj;
        ctx = new CreationalContextImpl<Object>(this);
        // The active Singleton context returns the instance it already holds for this bean, or
        // creates one through create using ctx.
        obj = Arc.container().getActiveContext(Singleton.class).get(this, ctx);
        // No need to check the instance type - cast will fail
        // if there is a clashing custom context registered
        return (GraphQLClientConfigurationMergerBean) obj;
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
        return GraphQLClientConfigurationMergerBean.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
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
            // Any InjectableBean whose identifier matches counts as equal, whatever its class.
            return "44fb4f269fadde186eefeca4374013de84070ec5".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -393976872;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so nothing is checked at run time and the original throwable is thrown as
        // is. The RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
