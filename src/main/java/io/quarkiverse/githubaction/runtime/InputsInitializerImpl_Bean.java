/*
 * Registers with the Quarkus ArC container a singleton bean whose instance is an
 * InputsInitializerImpl with a Jackson ObjectMapper injected into its objectMapper field. The
 * container calls get, which asks the active singleton context for the shared instance. That
 * context calls create only when no instance exists yet, and create builds the object through
 * doCreate. The ObjectMapper comes from the Supplier passed to the constructor, so that supplier
 * must yield an InjectableReferenceProvider whenever creation runs. Equality rests only on the
 * identifier string.
 */
package io.quarkiverse.githubaction.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class InputsInitializerImpl_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Queried on each creation rather than at construction; doCreate casts its get result to
     * InjectableReferenceProvider.
     */
    private final Supplier providerSupplier;

    public InputsInitializerImpl_Bean(Supplier providerSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class without running its static initializers. A missing
            // class raises ClassNotFoundException, which the catch below rethrows unchecked.
            Class implClass = Class.forName("io.quarkiverse.githubaction.runtime.InputsInitializerImpl", false, contextClassLoader);
            this.providerSupplier = providerSupplier;
            Class interfaceClass = Class.forName("io.quarkiverse.githubaction.InputsInitializer", false, contextClassLoader);
            // These three are the only types an injection point can request to receive this bean.
            this.types = Sets.of(implClass, Object.class, interfaceClass);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "fe7d2ad814bc445ad6337ef8bff956810e6a8fcb";
    }

    public Object get() {
        return this;
    }

    /**
     * The field is set after the no-argument constructor runs, so the object is complete only when
     * this method returns.
     */
    private InputsInitializerImpl doCreate(CreationalContext context) {
        try {
            InputsInitializerImpl result = new InputsInitializerImpl();
            try {
                InjectableReferenceProvider objectMapperProvider = (InjectableReferenceProvider) this.providerSupplier.get();
                CreationalContextImpl childContext = CreationalContextImpl.child(objectMapperProvider, context);
                result.objectMapper = (ObjectMapper) objectMapperProvider.get(childContext);
                return result;
            } catch (RuntimeException e) {
                // A runtime failure while obtaining the ObjectMapper is rewrapped with a message
                // naming the target field, and the original is kept as the cause.
                throw new RuntimeException("Error injecting com.fasterxml.jackson.databind.ObjectMapper io.quarkiverse.githubaction.runtime.InputsInitializerImpl.objectMapper", e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public InputsInitializerImpl create(CreationalContext context) {
        try {
            try {
                return doCreate(context);
            } catch (Exception e) {
                // Unchecked exceptions pass through unchanged. A checked one, possible because
                // doCreate rethrows without declaring, becomes a CreationException. Errors skip
                // this catch and reach the outer handler.
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The passed context is ignored. A fresh one bound to this bean goes to the singleton context,
     * which returns its existing instance or makes one through create, so later calls yield the
     * same object.
     */
    public InputsInitializerImpl get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        return (InputsInitializerImpl) container.getActiveContext(Singleton.class).get(this, ctx);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return InputsInitializerImpl.class;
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
            // Another descriptor of any class counts as equal if it reports the same identifier.
            return "fe7d2ad814bc445ad6337ef8bff956810e6a8fcb".equals(that.getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // Returns a fixed value that does not depend on any field.
        return 1401246703;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
