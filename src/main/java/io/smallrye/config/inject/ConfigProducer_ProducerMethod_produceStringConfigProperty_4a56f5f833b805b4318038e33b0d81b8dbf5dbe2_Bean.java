/*
 * Describes to the ArC container a bean of type String produced by
 * ConfigProducer.produceStringConfigProperty, and creates its instances. Creation resolves the
 * declaring ConfigProducer through its provider and unwraps the client proxy to the real instance.
 * It then obtains the current InjectionPoint from an InjectionPointProvider and passes it to the
 * producer method. The container reads the bean's types and qualifiers from the sets fixed in the
 * constructor and compares beans only by a constant identifier.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceStringConfigProperty_4a56f5f833b805b4318038e33b0d81b8dbf5dbe2_Bean implements InjectableBean, Supplier {

    private final Supplier declaringProviderSupplier;

    private final Set types;
    private final Set qualifiers;
    /**
     * Always yields the same InjectionPointProvider, created once for this bean.
     */
    private final Supplier injectProviderSupplier;

    public ConfigProducer_ProducerMethod_produceStringConfigProperty_4a56f5f833b805b4318038e33b0d81b8dbf5dbe2_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());

        // Lists String together with its supertypes and Comparable<String>, so injection points
        // declared with any of these types can match this bean.
        this.types = Sets.of(Serializable.class, String.class, CharSequence.class, Object.class, new ParameterizedTypeImpl(Comparable.class, new Type[]{ String.class }));
        // Matches @ConfigProperty with an empty name and the unconfigured default value, plus
        // @Any.
        this.qualifiers = Sets.of(new ConfigProperty_ArcAnnotationLiteral("", ConfigProperty.UNCONFIGURED_VALUE), Any.Literal.INSTANCE);
    }

    public String getIdentifier() {
        return "0fe08552a178a543bf6b34647226cf6de5aa5826";
    }

    /**
     * Returns the bean itself, so it can serve as its own supplier.
     */
    public Object get() {
        return this;
    }

    private String doCreate(final CreationalContext creationalContext) {
        // The declaring bean is fetched with a new CreationalContextImpl owned by this bean.
        // arc_contextualInstance then unwraps the client proxy, so the producer method runs on the
        // underlying instance.
        Object declaringInstance = ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl(this))).arc_contextualInstance();
        InjectableReferenceProvider injectProvider = (InjectableReferenceProvider) injectProviderSupplier.get();
        // The injection point is obtained in a child of the caller's context, which ties it to
        // this creation.
        Object injectInstance = injectProvider.get(CreationalContextImpl.child(injectProvider, creationalContext));

        return ((ConfigProducer) declaringInstance).produceStringConfigProperty((InjectionPoint) injectInstance);
    }

    /**
     * Runtime exceptions pass through unchanged, while checked ones are wrapped in
     * CreationException.
     */
    public String create(final CreationalContext creationalContext) {
        try {
            return this.doCreate(creationalContext);
        } catch (Exception exception) {
            if (exception instanceof RuntimeException) {
                throw (RuntimeException) exception;
            } else {
                throw new CreationException(exception);
            }
        }
    }

    public String get(final CreationalContext creationalContext) {
        String instance = this.create(creationalContext);
        // The result is registered with the parent context only when this creational context holds
        // dependent instances; otherwise the String is returned as is.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        } else {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
            return instance;
        }
    }

    public Set getTypes() {
        return this.types;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public InjectableBean getDeclaringBean() {
        return ((InjectableBean) declaringProviderSupplier.get());
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    public Class getImplementationClass() {
        return String.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when the other InjectableBean reports the same identifier, whatever its
     * class.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    InjectableBean that = (InjectableBean) obj;

                    return "0fe08552a178a543bf6b34647226cf6de5aa5826".equals(that.getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // A constant value, so all beans that are equal under equals share one hash code.
        return -611629579;
    }

    public String toString() {
        return Beans.toString(this);
    }
}
