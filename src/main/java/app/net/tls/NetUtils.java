/*
 * Holds one shared, precompiled pattern for telling IP address literals from host names; the
 * private constructor keeps the class from being instantiated.
 */
package app.net.tls;

import java.util.regex.Pattern;

public final class NetUtils {
    /**
     * An IP address literal: IPv6 (hex digits and colons, with an optional dotted IPv4 tail) or IPv4
     * (digits and dots). A host name never matches, since it has letters beyond a-f or no colon.
     */
    public static final Pattern IP_ADDRESS_PATTERN =
            Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private NetUtils() {
    }
}
