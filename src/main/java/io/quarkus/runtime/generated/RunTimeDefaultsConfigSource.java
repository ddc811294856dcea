/*
 * Provides default runtime configuration values as one config source. Most entries are logging
 * settings and message filters for several libraries; the rest set the profile, the banner switch
 * and a native builder image. The ordinal sits near the bottom of the int range, so almost any
 * other source overrides these values.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DefaultsConfigSource;

import java.util.HashMap;
import java.util.Map;

public final class RunTimeDefaultsConfigSource extends DefaultsConfigSource {

    static final Map properties = new HashMap();

    static {
        // A quoted key segment keeps a dotted logger name together as one name element. Each
        // quoted logger below gets an if-starts-with prefix. Two of them,
        // DnsServerAddressStreamProviders and PlatformDependent0, also get a target-level under
        // the same quoted name.
        properties.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level",
                "WARN");
        properties.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with",
                "You have disabled TCCL checks");
        properties.put("quarkus.log.console.darken", "0");
        properties.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with",
                "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        properties.put("quarkus.banner.enabled", "false");
        properties.put("quarkus.profile", "prod");
        properties.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with",
                "Failed to load and parse hosts file");
        properties.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        properties.put("quarkus.log.level", "WARNING");
        properties.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with",
                "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        properties.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        properties.put("platform.quarkus.native.builder-image", "mandrel");
        properties.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
    }

    public RunTimeDefaultsConfigSource() {
        // Integer.MIN_VALUE + 100 is -2147483548. That leaves exactly 100 ordinals, from
        // -2147483648 to -2147483549, for sources meant to rank below this one.
        super(properties, "RunTime Defaults", Integer.MIN_VALUE + 100);
    }

}
