/*
 * Implements the VertxConfiguration mapping by reading every member once, in the constructor, from
 * the SmallRye config held by a ConfigMappingContext. The context's shared StringBuilder carries
 * the current key prefix. Each member name goes through the context's naming strategy and is
 * appended after a dot to form the full key, then the builder is cut back to the saved prefix
 * length. Scalar members are converted with the converter the context supplies for that member.
 * Three nested groups are built by the context under their own prefix and registered as enclosed
 * fields. After construction the accessors only return the stored fields.
 */
package io.quarkus.vertx.core.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;
import io.smallrye.config.SmallRyeConfig;

import java.time.Duration;
import java.util.OptionalInt;

import org.eclipse.microprofile.config.spi.Converter;

public class VertxConfiguration_2022638849Impl

        implements ConfigMappingObject, VertxConfiguration {

    private boolean classpathResolving;

    private OptionalInt eventLoopsPoolSize;

    private Duration maxEventLoopExecuteTime;

    private Duration warningExceptionTime;

    private int workerPoolSize;

    private Duration maxWorkerExecuteTime;

    private int internalBlockingPoolSize;

    private float growthResistance;

    private boolean prefill;

    private boolean useAsyncDNS;

    private EventBusConfiguration eventbus;

    private ClusterConfiguration cluster;

    private boolean preferNativeTransport;

    private AddressResolverConfiguration resolver;

    private Duration keepAliveTime;

    private OptionalInt queueSize;

    private boolean caching;

    /**
     * Leaves every field at its Java default (false, 0, 0.0f or null) and reads nothing from
     * config.
     */
    public VertxConfiguration_2022638849Impl() {
    }

    /**
     * The caller must leave mc's builder holding this mapping's prefix, since every key is built
     * on top of it. The builder is returned to that same length when the constructor ends. Members
     * are read in declaration order, and a failed read does not stop the remaining ones.
     */
    public VertxConfiguration_2022638849Impl(final ConfigMappingContext mc) {
        StringBuilder sb;

        /*
         * classpath-resolving
         */

        int length0 = (sb = mc.getStringBuilder()).length();

        // length0 saves the incoming prefix length, and every section truncates back to it. A dot
        // is added only when the prefix is non-empty, so a root mapping gets bare names. For
        // example, with prefix "quarkus.vertx" (13 chars) and a kebab-case strategy, the key
        // becomes "quarkus.vertx.classpath-resolving", and setLength(13) later restores the
        // prefix.
        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("classpathResolving"));

        SmallRyeConfig config1;
        String name2;
        Converter<Boolean> converter3;

        config1 = mc.getConfig();
        name2 = sb.toString();
        // The converter is looked up by interface and member name, so each member can carry its
        // own conversion rule rather than one shared per Java type.
        converter3 = mc.getValueConverter(VertxConfiguration.class, "classpathResolving");
        try {
            // When the value cannot be obtained or converted, the exception is handed to
            // mc.reportProblem instead of propagating. The field then keeps its default of false
            // and construction continues with the next member.
            this.classpathResolving = config1.getValue(name2, converter3);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        // This truncation is required: without it, the next member's name would be appended after
        // this one instead of after the prefix.
        sb.setLength(length0);

        /*
         * event-loops-pool-size
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("eventLoopsPoolSize"));

        SmallRyeConfig config4;
        String name5;
        Converter<OptionalInt> converter6;

        config4 = mc.getConfig();
        name5 = sb.toString();
        converter6 = mc.getValueConverter(VertxConfiguration.class, "eventLoopsPoolSize");
        try {
            // The OptionalInt comes entirely from the converter. If the read fails and is
            // reported, the field stays null rather than empty.
            this.eventLoopsPoolSize = config4.getValue(name5, converter6);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * max-event-loop-execute-time
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("maxEventLoopExecuteTime"));

        SmallRyeConfig config7;
        String name8;
        Converter<Duration> converter9;

        config7 = mc.getConfig();
        name8 = sb.toString();
        converter9 = mc.getValueConverter(VertxConfiguration.class, "maxEventLoopExecuteTime");
        try {
            this.maxEventLoopExecuteTime = config7.getValue(name8, converter9);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * warning-exception-time
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("warningExceptionTime"));

        SmallRyeConfig config10;
        String name11;
        Converter<Duration> converter12;

        config10 = mc.getConfig();
        name11 = sb.toString();
        converter12 = mc.getValueConverter(VertxConfiguration.class, "warningExceptionTime");
        try {
            this.warningExceptionTime = config10.getValue(name11, converter12);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * worker-pool-size
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("workerPoolSize"));

        SmallRyeConfig config13;
        String name14;
        Converter<Integer> converter15;

        config13 = mc.getConfig();
        name14 = sb.toString();
        converter15 = mc.getValueConverter(VertxConfiguration.class, "workerPoolSize");
        try {
            // The Integer from getValue is unboxed into the int field. If the converter produced
            // null, the resulting NullPointerException is a RuntimeException, so it is caught and
            // reported like any other failure.
            this.workerPoolSize = config13.getValue(name14, converter15);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * max-worker-execute-time
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("maxWorkerExecuteTime"));

        SmallRyeConfig config16;
        String name17;
        Converter<Duration> converter18;

        config16 = mc.getConfig();
        name17 = sb.toString();
        converter18 = mc.getValueConverter(VertxConfiguration.class, "maxWorkerExecuteTime");
        try {
            this.maxWorkerExecuteTime = config16.getValue(name17, converter18);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * internal-blocking-pool-size
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("internalBlockingPoolSize"));

        SmallRyeConfig config19;
        String name20;
        Converter<Integer> converter21;

        config19 = mc.getConfig();
        name20 = sb.toString();
        converter21 = mc.getValueConverter(VertxConfiguration.class, "internalBlockingPoolSize");
        try {
            this.internalBlockingPoolSize = config19.getValue(name20, converter21);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * growth-resistance
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("growthResistance"));

        SmallRyeConfig config22;
        String name23;
        Converter<Float> converter24;

        config22 = mc.getConfig();
        name23 = sb.toString();
        converter24 = mc.getValueConverter(VertxConfiguration.class, "growthResistance");
        try {
            // The Float result is unboxed into the primitive field, which stays 0.0f if the read
            // is reported as a problem.
            this.growthResistance = config22.getValue(name23, converter24);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * prefill
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("prefill"));

        SmallRyeConfig config25;
        String name26;
        Converter<Boolean> converter27;

        config25 = mc.getConfig();
        name26 = sb.toString();
        converter27 = mc.getValueConverter(VertxConfiguration.class, "prefill");
        try {
            this.prefill = config25.getValue(name26, converter27);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * use-async-dns
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("useAsyncDNS"));

        SmallRyeConfig config28;
        String name29;
        Converter<Boolean> converter30;

        config28 = mc.getConfig();
        name29 = sb.toString();
        converter30 = mc.getValueConverter(VertxConfiguration.class, "useAsyncDNS");
        try {
            this.useAsyncDNS = config28.getValue(name29, converter30);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * eventbus
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        // The group's name is appended before constructGroup and only cut back afterwards. The
        // group is therefore built while the shared builder holds this path, so its members are
        // resolved under it.
        sb.append(mc.applyNamingStrategy("eventbus"));

        this.eventbus = mc.constructGroup(EventBusConfiguration.class);
        // Registers the parent mapping, the member name and the freshly built child group with the
        // context. This happens only after the group object exists.
        mc.registerEnclosedField(VertxConfiguration.class, "eventbus", this, this.eventbus);

        sb.setLength(length0);

        /*
         * cluster
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("cluster"));

        this.cluster = mc.constructGroup(ClusterConfiguration.class);
        mc.registerEnclosedField(VertxConfiguration.class, "cluster", this, this.cluster);

        sb.setLength(length0);

        /*
         * prefer-native-transport
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("preferNativeTransport"));

        SmallRyeConfig config31;
        String name32;
        Converter<Boolean> converter33;

        config31 = mc.getConfig();
        name32 = sb.toString();
        converter33 = mc.getValueConverter(VertxConfiguration.class, "preferNativeTransport");
        try {
            this.preferNativeTransport = config31.getValue(name32, converter33);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * resolver
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("resolver"));

        // Built with the same append, construct, register and truncate order as eventbus and
        // cluster.
        this.resolver = mc.constructGroup(AddressResolverConfiguration.class);
        mc.registerEnclosedField(VertxConfiguration.class, "resolver", this, this.resolver);

        sb.setLength(length0);

        /*
         * keep-alive-time
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("keepAliveTime"));

        SmallRyeConfig config34;
        String name35;
        Converter<Duration> converter36;

        config34 = mc.getConfig();
        name35 = sb.toString();
        converter36 = mc.getValueConverter(VertxConfiguration.class, "keepAliveTime");
        try {
            this.keepAliveTime = config34.getValue(name35, converter36);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * queue-size
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("queueSize"));

        SmallRyeConfig config37;
        String name38;
        Converter<OptionalInt> converter39;

        config37 = mc.getConfig();
        name38 = sb.toString();
        converter39 = mc.getValueConverter(VertxConfiguration.class, "queueSize");
        try {
            this.queueSize = config37.getValue(name38, converter39);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        sb.setLength(length0);

        /*
         * caching
         */

        if (sb.length() != 0) {
            sb.append('.');
        }
        sb.append(mc.applyNamingStrategy("caching"));

        SmallRyeConfig config40;
        String name41;
        Converter<Boolean> converter42;

        config40 = mc.getConfig();
        name41 = sb.toString();
        converter42 = mc.getValueConverter(VertxConfiguration.class, "caching");
        try {
            this.caching = config40.getValue(name41, converter42);
        } catch (RuntimeException rx) {
            mc.reportProblem(rx);
        }

        // Leaves the builder exactly as the caller passed it, so an enclosing mapping can keep
        // building sibling keys on it.
        sb.setLength(length0);
    }

    /**
     * Only fetches the context's builder and assigns nothing. Every member, including the
     * OptionalInt ones, already received its value in the constructor.
     */
    public void fillInOptionals(final ConfigMappingContext mc) {
        mc.getStringBuilder();
    }

    public boolean classpathResolving() {
        return this.classpathResolving;
    }

    /**
     * Returns null, not an empty OptionalInt, when reading this member failed during construction.
     */
    public OptionalInt eventLoopsPoolSize() {
        return this.eventLoopsPoolSize;
    }

    public Duration maxEventLoopExecuteTime() {
        return this.maxEventLoopExecuteTime;
    }

    public Duration warningExceptionTime() {
        return this.warningExceptionTime;
    }

    public int workerPoolSize() {
        return this.workerPoolSize;
    }

    public Duration maxWorkerExecuteTime() {
        return this.maxWorkerExecuteTime;
    }

    public int internalBlockingPoolSize() {
        return this.internalBlockingPoolSize;
    }

    public float growthResistance() {
        return this.growthResistance;
    }

    public boolean prefill() {
        return this.prefill;
    }

    public boolean useAsyncDNS() {
        return this.useAsyncDNS;
    }

    /**
     * Returns the group instance made by the context during construction, the same object on every
     * call.
     */
    public EventBusConfiguration eventbus() {
        return this.eventbus;
    }

    public ClusterConfiguration cluster() {
        return this.cluster;
    }

    public boolean preferNativeTransport() {
        return this.preferNativeTransport;
    }

    public AddressResolverConfiguration resolver() {
        return this.resolver;
    }

    public Duration keepAliveTime() {
        return this.keepAliveTime;
    }

    public OptionalInt queueSize() {
        return this.queueSize;
    }

    public boolean caching() {
        return this.caching;
    }

}
