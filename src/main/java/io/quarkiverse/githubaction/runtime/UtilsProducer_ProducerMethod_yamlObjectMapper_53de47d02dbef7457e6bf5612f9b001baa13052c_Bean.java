/*
 * Registers with the ArC container a singleton producer-method bean whose instance is the
 * ObjectMapper returned by UtilsProducer.yamlObjectMapper. Creation first obtains the declaring
 * UtilsProducer from the provider supplied at construction and then calls that method on it. The
 * declaring bean must therefore be resolvable whenever this bean is first requested. The bean
 * carries the Yaml qualifier and Any but not Default, so under CDI rules only injection points
 * that ask for Yaml, or for Any, receive it.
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
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

public class UtilsProducer_ProducerMethod_yamlObjectMapper_53de47d02dbef7457e6bf5612f9b001baa13052c_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    /**
     * Serves twice: doCreate uses its get result as an InjectableReferenceProvider, and
     * getDeclaringBean uses it as an InjectableBean, so that result must implement both.
     */
    private final Supplier declaringProviderSupplier;

    public UtilsProducer_ProducerMethod_yamlObjectMapper_53de47d02dbef7457e6bf5612f9b001baa13052c_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Each Jackson supertype is loaded by name without initialization. The type set then
            // covers ObjectMapper, the types it extends or implements, Serializable and Object.
            Class objectCodecClass = Class.forName("com.fasterxml.jackson.core.ObjectCodec", false, contextClassLoader);
            Class objectMapperClass = Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false, contextClassLoader);
            Class versionedClass = Class.forName("com.fasterxml.jackson.core.Versioned", false, contextClassLoader);
            Class treeCodecClass = Class.forName("com.fasterxml.jackson.core.TreeCodec", false, contextClassLoader);
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.types = Sets.of(Serializable.class, objectCodecClass, Object.class, objectMapperClass, versionedClass, treeCodecClass);
            // Without Default in this set, an unqualified ObjectMapper injection point does not
            // match this bean.
            this.qualifiers = Sets.of(Any.Literal.INSTANCE, UtilsProducer$Yaml_ArcAnnotationLiteral.INSTANCE);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "5ca2e6a890d52d320cd1a0d0bd132e624e61ab36";
    }

    public Object get() {
        return this;
    }

    private ObjectMapper doCreate(CreationalContext context) {
        // The declaring instance is requested under a fresh context bound to this bean, and the
        // context passed by the caller is not used here.
        CreationalContextImpl parentCreationalContext = new CreationalContextImpl(this);
        // The supplier yields the declaring bean's provider, and its get returns the UtilsProducer
        // whose yamlObjectMapper result becomes this bean's instance.
        return ((UtilsProducer) ((InjectableReferenceProvider) this.declaringProviderSupplier
                .get()).get(parentCreationalContext))
                        .yamlObjectMapper();
    }

    public ObjectMapper create(CreationalContext context) {
        try {
            try {
                return doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    // Unchecked exceptions pass through, and checked ones from the producer call
                    // are wrapped in a CreationException.
                    throw (RuntimeException) e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public ObjectMapper get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The singleton context keeps the first ObjectMapper produced, so yamlObjectMapper runs
        // only when no instance exists yet.
        return (ObjectMapper) container.getActiveContext(Singleton.class).get(this, ctx);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        // Reports the declaring class, while getImplementationClass reports the produced
        // ObjectMapper type.
        return UtilsProducer.class;
    }

    public Class getImplementationClass() {
        return ObjectMapper.class;
    }

    public InjectableBean.Kind getKind() {
        // Marks the bean as backed by a method call rather than by a class constructor.
        return InjectableBean.Kind.PRODUCER_METHOD;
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
            // Any descriptor reporting this identifier is equal, whatever its class.
            return "5ca2e6a890d52d320cd1a0d0bd132e624e61ab36".equals(that.getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // Returns a fixed value that does not depend on any field.
        return -793290274;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
