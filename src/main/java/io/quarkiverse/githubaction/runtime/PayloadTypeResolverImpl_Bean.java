/*
 * Registers with the ArC container a singleton bean whose instance is a PayloadTypeResolverImpl,
 * built with its no-argument constructor and given no injected dependencies. The bean can be
 * injected as the PayloadTypeResolver interface, as the implementation class or as Object.
 * Requests go through get, which delegates to the active singleton context. That context returns
 * the shared instance and calls create only when none exists yet.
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

public class PayloadTypeResolverImpl_Bean implements InjectableBean, Supplier {
    private final Set types;

    public PayloadTypeResolverImpl_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Both classes are loaded through the thread's context class loader without
            // initialization. If either is missing, the exception is rethrown as is through
            // sneakyThrow.
            Class interfaceClass = Class.forName("io.quarkiverse.githubaction.runtime.PayloadTypeResolver", false, contextClassLoader);
            Class implClass = Class.forName("io.quarkiverse.githubaction.runtime.PayloadTypeResolverImpl", false, contextClassLoader);
            this.types = Sets.of(interfaceClass, implClass, Object.class);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "be7135eb29802a4f22a9b452733e8b234873330a";
    }

    /**
     * Returning itself lets this descriptor act as a Supplier of the bean, the form that other
     * bean constructors in this package accept.
     */
    public Object get() {
        return this;
    }

    private PayloadTypeResolverImpl doCreate(CreationalContext context) {
        // Nothing is injected, so the creational context goes unused.
        return new PayloadTypeResolverImpl();
    }

    public PayloadTypeResolverImpl create(CreationalContext context) {
        try {
            try {
                return doCreate(context);
            } catch (Exception e) {
                // Runtime exceptions propagate unchanged, and any other Exception is wrapped in a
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

    public PayloadTypeResolverImpl get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // A fresh context bound to this bean replaces the caller's, and the singleton context
        // decides whether create runs.
        return (PayloadTypeResolverImpl) container.getActiveContext(Singleton.class).get(this, ctx);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return PayloadTypeResolverImpl.class;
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
            // Equality depends only on the reported identifier, not on the other object's class.
            return "be7135eb29802a4f22a9b452733e8b234873330a".equals(that.getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // Returns a fixed value that does not depend on any field.
        return -703469459;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
