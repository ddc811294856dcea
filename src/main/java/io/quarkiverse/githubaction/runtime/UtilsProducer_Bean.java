/*
 * Registers with the ArC container the singleton bean for UtilsProducer itself, created with its
 * no-argument constructor. It can be injected only as UtilsProducer or Object. Its get delegates
 * to the active singleton context, so all users share one UtilsProducer. The yamlObjectMapper
 * producer bean in this package gets a UtilsProducer from its declaring provider and calls that
 * method on it.
 */
package io.quarkiverse.githubaction.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class UtilsProducer_Bean implements InjectableBean, Supplier {
    private final Set types;

    public UtilsProducer_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            Class producerClass = Class.forName("io.quarkiverse.githubaction.runtime.UtilsProducer", false, contextClassLoader);
            // No interface appears in this set, so an injection point must ask for UtilsProducer
            // or Object to receive this bean.
            this.types = Sets.of(Object.class, producerClass);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "d689ffeab2e646c82d5c51af48eed97fa1d6c9f4";
    }

    public Object get() {
        // Returns the descriptor, not a UtilsProducer, so a holder of this Supplier receives the
        // bean metadata and its provider methods.
        return this;
    }

    private UtilsProducer doCreate(CreationalContext context) {
        // Takes no dependencies, so creation cannot fail on injection, only in the constructor
        // itself.
        return new UtilsProducer();
    }

    public UtilsProducer create(CreationalContext context) {
        try {
            try {
                return doCreate(context);
            } catch (Exception e) {
                // Runtime exceptions propagate unchanged, and checked ones become a
                // CreationException.
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public UtilsProducer get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // Every call returns the instance held by the singleton context, which create fills on
        // first demand.
        return (UtilsProducer) container.getActiveContext(Singleton.class).get(this, ctx);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return UtilsProducer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (other instanceof InjectableBean) {
            InjectableBean that = (InjectableBean) other;
            // Equality depends solely on the identifier string.
            return "d689ffeab2e646c82d5c51af48eed97fa1d6c9f4".equals(that.getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // Returns a fixed value that does not depend on any field.
        return 1966296118;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
